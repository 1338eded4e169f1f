/*
 * Checks that a light-giving item held in either hand raises the block light of nearby non-solid
 * positions, and the light of entities drawn there, and that the light goes when the item is put
 * away. Each hold sets the hand and then runs one client tick, and the test reads light only after
 * that tick.
 */
package net.dorrato.fabric;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.dorrato.ModRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class DynamicLightTest {
    final Game game = new Game();
    final BlockPos near = new BlockPos(2, 64, 0), far = new BlockPos(9, 64, 0), solid = new BlockPos(0, 64, 2);
    final ArmorStand stand = new ArmorStand(game.level);

    /**
     * Takes the block-light part of the packed brightness that the default renderer getter reports
     * for the position.
     */
    int light(BlockPos pos) {
        return LightCoordsUtil.block(LevelRenderer.BrightnessGetter.DEFAULT.packedBrightness(game.level, pos));
    }

    void hold(InteractionHand hand, ItemStack stack) {
        game.player.setItemInHand(hand, stack);
        Minecraft.getInstance().tick();
    }

    @Test
    void aHeldLightSourceLightsNonSolidBlocksAndEntitiesWithinEightBlocks() {
        // Anonymous renderer that only exposes getBlockLightLevel, so an entity's light can be
        // compared with the level value.
        var renderer = new EntityRenderer() {
            int light(Entity entity, BlockPos pos) {
                return getBlockLightLevel(entity, pos);
            }
        };
        game.player.setPos(0, 64, 0);
        game.set(solid, Blocks.STONE);
        // An arrow gives no light, so the block two away stays at 0.
        hold(InteractionHand.MAIN_HAND, new ItemStack(Items.ARROW));
        assertEquals(0, light(near));

        hold(InteractionHand.OFF_HAND, new ItemStack(Items.TORCH));
        // The block two away is expected at 13; the block nine away is outside the eight-block
        // range, and the stone stays at 0 because it is solid.
        assertEquals(13, light(near));
        assertEquals(13, renderer.light(stand, near));
        assertEquals(0, light(far));
        assertEquals(0, light(solid));

        // The off hand is emptied first, so the next 13 can only come from the glow torch in the
        // main hand.
        hold(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        hold(InteractionHand.MAIN_HAND, new ItemStack(ModRegistry.GLOW_TORCH_ITEM));
        assertEquals(13, light(near));
        hold(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        assertEquals(0, light(near));
        assertEquals(0, renderer.light(stand, near));
    }
}
