/*
 * Checks vanilla behaviours that the mod changes, each test on a fresh game: anvil costs, crop
 * replanting, paired doors, endermen and blocks, damage-resistant item entities, and the Infinity
 * bow. Each test drives the vanilla class directly and reads the outcome from its state.
 */
package net.dorrato.fabric;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class MixinJobsTest {
    final Game game = new Game();

    @Test
    void anvilGivesResultsCosting40LevelsOrMoreAndKeepsItsOtherLimits() {
        AnvilMenu anvil = new AnvilMenu();
        anvil.left = new ItemStack(Items.BOW);
        // With a prior repair cost of 39, combining two bows is expected to cost 41 levels and
        // still give a result whose stored repair cost is 40.
        anvil.left.set(DataComponents.REPAIR_COST, 39);
        anvil.right = new ItemStack(Items.BOW);
        anvil.createResultInternal();
        assertEquals(41, anvil.cost);
        assertEquals(40, anvil.result.getOrDefault(DataComponents.REPAIR_COST, 0));
        // With no right item and only a rename, the cost is 39.
        anvil.right = ItemStack.EMPTY;
        anvil.rename = true;
        anvil.createResultInternal();
        assertEquals(39, anvil.cost);
    }

    @Test
    void ripeCropsReplantAtAgeZeroWhenBroken() {
        // Age 7, the ripe wheat age, is replanted at age 0; age 3 is not ripe and is only removed.
        for (int age : new int[] {7, 3}) {
            BlockPos pos = new BlockPos(age, 64, 0);
            game.level.setBlock(pos, Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, age), 3);
            game.player.gameMode.destroyBlock(pos);
        }
        assertEquals(Blocks.WHEAT.defaultBlockState(), game.level.getBlockState(new BlockPos(7, 64, 0)));
        assertTrue(game.level.getBlockState(new BlockPos(3, 64, 0)).isAir());
    }

    @Test
    void usingOneDoorOpensAndClosesItsSideNeighbourOfTheSameHalf() {
        // side is the east neighbour, front is the north one and upper is a top half to the west;
        // only side should follow the used door.
        BlockPos door = new BlockPos(0, 64, 0), side = door.east(), front = door.north(), upper = door.west();
        for (BlockPos pos : new BlockPos[] {door, side, front}) game.set(pos, Blocks.OAK_DOOR);
        game.level.setBlock(upper, Blocks.OAK_DOOR.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        for (boolean open : new boolean[] {true, false}) {
            // Each use toggles the door, first open and then closed, and the east neighbour must
            // match; the other two stay closed.
            game.level.getBlockState(door).useWithoutItem(game.level, game.player, new BlockHitResult(Vec3.ZERO, Direction.NORTH, door, false));
            assertEquals(open, game.level.getBlockState(side).getValue(DoorBlock.OPEN));
            assertFalse(game.level.getBlockState(front).getValue(DoorBlock.OPEN) || game.level.getBlockState(upper).getValue(DoorBlock.OPEN));
        }
    }

    @Test
    void endermenNeverTakeBlocks() {
        // The take-block goal of a new enderman reports that it cannot start.
        assertFalse(new EnderMan.EndermanTakeBlockGoal(new EnderMan(game.level)).canUse());
    }

    @Test
    void damageResistantItemsSurviveCactusOnly() {
        ItemEntity plain = new ItemEntity(game.level, 0, 64, 0, new ItemStack(Items.BOW));
        ItemEntity resistant = new ItemEntity(game.level, 0, 64, 0, new ItemStack(Items.BOW));
        // The resistant item must take 5 cactus damage and survive, while the plain one is
        // removed; lava still removes the resistant one.
        resistant.getItem().set(DataComponents.DAMAGE_RESISTANT, TagKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("is_fire")));
        assertFalse(resistant.hurtServer(game.level, damage("cactus"), 5) || resistant.isRemoved());
        assertTrue(plain.hurtServer(game.level, damage("cactus"), 5) && plain.isRemoved());
        resistant.hurtServer(game.level, damage("lava"), 5);
        assertTrue(resistant.isRemoved());
    }

    @Test
    void aBowWithInfinityShootsWithoutArrows() {
        // Enchantments are registry entries, so Infinity is looked up through the level's registry
        // access.
        var infinity = game.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.INFINITY);
        ItemStack bow = new ItemStack(Items.BOW), axe = new ItemStack(Items.DIAMOND_AXE), arrows = new ItemStack(Items.ARROW, 5);
        // With no arrows and no Infinity, the bow finds no projectile.
        assertTrue(game.player.getProjectile(bow).isEmpty());
        for (ItemStack weapon : new ItemStack[] {bow, axe}) weapon.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(infinity, 1)));
        assertTrue(game.player.getProjectile(bow).is(Items.ARROW));
        // Infinity on an axe gives no projectile.
        assertTrue(game.player.getProjectile(axe).isEmpty());
        game.player.getInventory().setItem(3, arrows);
        // Once arrows are in the inventory, that same stack is returned instead of a new arrow.
        assertSame(arrows, game.player.getProjectile(bow));
    }

    /**
     * Builds a damage source from a damage type in the default namespace.
     */
    private static DamageSource damage(String type) {
        return new DamageSource(ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(type)));
    }
}
