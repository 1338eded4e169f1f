/*
 * Checks the registered content end to end: the glow torch block, wall torch and item, with their
 * placement, light and creative tab slot, and then the air bottle's use. Blocks and items are
 * looked up in the built-in registries by their ids in the dorrato namespace.
 */
package net.dorrato.fabric;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.dorrato.ModRegistry;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class ModContentTest {
    final Game game = new Game();

    @Test
    void glowTorchIsRegisteredPlacesStandingOrOnAWallAndFollowsTheTorchInItsTab() {
        Block torch = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("dorrato", "glow_torch"));
        Block wallTorch = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("dorrato", "glow_wall_torch"));
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("dorrato", "glow_torch"));
        BlockPos ground = new BlockPos(0, 64, 0);
        game.set(ground, Blocks.STONE);
        // Two torches, one for each placement, so the hand is empty afterwards.
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));

        for (Direction face : List.of(Direction.UP, Direction.EAST)) {
            // Clicking the top face of the stone places a standing torch above it, and clicking
            // the east face places a wall torch east of it, facing east.
            item.useOn(new UseOnContext(game.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, face, ground, false)));
        }
        BlockState standing = game.level.getBlockState(ground.above());
        BlockState onWall = game.level.getBlockState(ground.east());
        assertEquals(torch.defaultBlockState(), standing);
        assertEquals(wallTorch.defaultBlockState().setValue(WallTorchBlock.FACING, Direction.EAST), onWall);
        // Both forms give off light level 15.
        assertEquals(15, standing.getLightEmission());
        assertEquals(15, onWall.getLightEmission());
        assertTrue(game.player.getMainHandItem().isEmpty());

        // The tab output starts as torch, then arrow; the modify event must put the glow torch
        // right after the torch.
        List<Item> tab = new ArrayList<>(List.of(Items.TORCH, Items.ARROW));
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS).invoker()
                .modifyOutput(new FabricCreativeModeTabOutput(tab));
        assertEquals(List.of(Items.TORCH, item, Items.ARROW), tab);
    }

    @Test
    void airBottleRefillsMissingAirAndLeavesAGlassBottle() {
        Item bottle = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("dorrato", "air_bottle"));
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bottle));
        // The air bottle stacks to 16.
        assertEquals(16, game.player.getMainHandItem().getMaxStackSize());

        // At full air the use passes and the bottle stays in the hand.
        assertEquals(InteractionResult.PASS, bottle.use(game.level, game.player, InteractionHand.MAIN_HAND));
        assertTrue(game.player.getMainHandItem().is(ModRegistry.AIR_BOTTLE));

        // From 20 air, a use fills the supply to the maximum of 300, and because the stack held
        // one bottle, the hand then holds a glass bottle.
        game.player.setAirSupply(20);
        assertEquals(InteractionResult.SUCCESS, bottle.use(game.level, game.player, InteractionHand.MAIN_HAND));
        assertEquals(300, game.player.getAirSupply());
        assertTrue(game.player.getMainHandItem().is(Items.GLASS_BOTTLE));
    }
}
