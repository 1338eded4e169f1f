/*
 * Tests tree felling and vein mining on the server. With the full-tree key held, breaking a log
 * fells the rest of the tree one log per server tick and then breaks that tree's natural leaves.
 * With the vein key held, ore or sand joined to the broken block is removed as well. Key state
 * reaches the server through the client tick in Game.keys. Each test holds a diamond axe, whose
 * damage value counts the extra blocks broken.
 */
package net.dorrato.fabric;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;

class MiningTest {
    final Game game = new Game();
    final ItemStack axe = new ItemStack(Items.DIAMOND_AXE);
    final List<BlockPos> leaves = new ArrayList<>();

    MiningTest() {
        game.player.setItemInHand(InteractionHand.MAIN_HAND, axe);
    }

    /** Logs at x 0 from y 64 to 67, natural leaves around the top two; breaks the bottom log. */
    void fellTree() {
        for (int y = 64; y < 68; y++) game.set(new BlockPos(0, y, 0), Blocks.OAK_LOG);
        // The 5 by 3 by 5 box from y 66 to 68 holds 75 positions; the two logs inside it stay, and
        // the other 73 become leaves.
        for (BlockPos pos : BlockPos.betweenClosed(-2, 66, -2, 2, 68, 2)) {
            if (game.level.getBlockState(pos).isAir()) leaves.add(pos);
        }
        leaves.forEach(pos -> game.set(pos, Blocks.OAK_LEAVES));
        // Breaking the bottom log is what starts the felling when the full-tree key is held.
        game.player.gameMode.destroyBlock(new BlockPos(0, 64, 0));
    }

    /**
     * Counts matching blocks in the box from x1, y1, -z to x2, y2, z, so z is a half-width around
     * 0.
     */
    int count(int x1, int y1, int x2, int y2, int z, Block block) {
        int count = 0;
        for (BlockPos pos : BlockPos.betweenClosed(x1, y1, -z, x2, y2, z)) {
            if (game.level.getBlockState(pos).is(block)) count++;
        }
        return count;
    }

    int dropped(Item item) {
        return game.drops().stream().filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum();
    }

    @Test
    void fullTreeKeyFellsATreeOneLogPerTickThenItsOwnLeaves() {
        // This separate log is five blocks from the leaf at x 5, within the decay distance of 6,
        // so that leaf must survive the clean-up.
        game.set(new BlockPos(10, 66, 0), Blocks.OAK_LOG);
        game.set(new BlockPos(5, 66, 0), Blocks.OAK_LEAVES);
        game.keys(true, false);
        fellTree();
        // The three logs left fall one per tick, and after each tick the axe's damage equals the
        // number of ticks run.
        for (int tick = 1; tick <= 3; tick++) {
            game.ticks(1);
            assertEquals(3 - tick, count(0, 64, 0, 67, 0, Blocks.OAK_LOG));
            assertEquals(tick, axe.getDamageValue());
        }
        leaves.forEach(pos -> assertTrue(game.level.getBlockState(pos).isAir()));
        assertEquals(leaves.size(), dropped(Items.OAK_LEAVES));
        // Four logs drop: the one broken directly and the three felled ones.
        assertEquals(4, dropped(Items.OAK_LOG));
        assertTrue(game.level.getBlockState(new BlockPos(5, 66, 0)).is(Blocks.OAK_LEAVES), "a neighbour's leaf stays");
    }

    @Test
    void logBuildingsWithPlacedLeavesStayWhole() {
        game.keys(true, false);
        for (int y = 64; y < 68; y++) game.set(new BlockPos(0, y, 0), Blocks.OAK_LOG);
        game.level.setBlock(new BlockPos(1, 67, 0), Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true), 3);
        game.player.gameMode.destroyBlock(new BlockPos(0, 64, 0));
        game.ticks(5);
        assertEquals(3, count(0, 65, 0, 67, 0, Blocks.OAK_LOG));
    }

    @Test
    void withoutTheKeysOrAfterAServerStartNothingMoreBreaks() {
        // With no key held, breaking one ore leaves its neighbour, and breaking the bottom log
        // leaves the trunk.
        game.set(new BlockPos(0, 10, 0), Blocks.IRON_ORE);
        game.set(new BlockPos(1, 10, 0), Blocks.IRON_ORE);
        game.player.gameMode.destroyBlock(new BlockPos(0, 10, 0));
        fellTree();
        game.ticks(5);
        assertEquals(3, count(0, 65, 0, 67, 0, Blocks.OAK_LOG));
        assertEquals(1, count(1, 10, 1, 10, 0, Blocks.IRON_ORE));

        game.keys(true, false);
        game.player.gameMode.destroyBlock(new BlockPos(0, 65, 0));
        // Restarting the server after a break with the key held is expected to drop the pending
        // felling, so the two logs above stay.
        game.server.initServer();
        game.ticks(5);
        assertEquals(2, count(0, 66, 0, 67, 0, Blocks.OAK_LOG));
    }

    @Test
    void veinKeyBreaksAnOreVeinOnePerTickWithDropsAtTheFirstBlockOnlyForATool() {
        // Six iron ores at x 0 to 2, y 10 to 11, plus the quartz ore above the last one, form a
        // seven-block vein.
        for (BlockPos pos : BlockPos.betweenClosed(0, 10, 0, 2, 11, 0)) game.set(pos, Blocks.IRON_ORE);
        game.set(new BlockPos(2, 12, 0), Blocks.NETHER_QUARTZ_ORE);
        // This ore meets the quartz at (2,12,0) only at a corner and must stay, so corner contacts
        // do not join a vein.
        game.set(new BlockPos(3, 13, 1), Blocks.IRON_ORE);
        game.keys(false, true);
        game.player.gameMode.destroyBlock(new BlockPos(0, 10, 0));
        // One more block is gone before each tick: first the directly broken block, then one per
        // tick, each adding a point of axe damage.
        for (int tick = 1; tick <= 6; tick++) {
            assertEquals(7 - tick, count(0, 10, 2, 12, 0, Blocks.IRON_ORE) + count(0, 10, 2, 12, 0, Blocks.NETHER_QUARTZ_ORE));
            game.ticks(1);
            assertEquals(tick, axe.getDamageValue());
        }
        assertEquals(1, count(3, 13, 3, 13, 1, Blocks.IRON_ORE), "touching at a corner only");
        // Every drop lies at the centre of the first broken block, (0,10,0).
        game.drops().forEach(drop -> assertEquals(List.of(0.5, 10.5, 0.5), List.of(drop.position().x, drop.position().y, drop.position().z)));
        assertEquals(6, dropped(Items.IRON_ORE));

        game.set(new BlockPos(3, 14, 1), Blocks.IRON_ORE);
        // With an empty hand the two-ore vein still breaks, but it adds no drops, so the total
        // stays six.
        game.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        game.player.gameMode.destroyBlock(new BlockPos(3, 13, 1));
        game.ticks(1);
        assertEquals(0, count(3, 13, 3, 14, 1, Blocks.IRON_ORE));
        assertEquals(6, dropped(Items.IRON_ORE), "no ore by hand");
    }

    @Test
    void veinKeyBreaksAtMost32SandBlocksWithin4BlocksAtOnce() {
        // A 9 by 9 by 9 sand cube has 729 blocks; a single vein break removes 32 of them at once,
        // with no ticks run.
        for (BlockPos pos : BlockPos.betweenClosed(-4, 16, -4, 4, 24, 4)) game.set(pos, Blocks.SAND);
        // In a 13-block row, breaking the middle removes the 9 blocks within four (x -4 to 4) and
        // leaves the four at x -6, -5, 5 and 6.
        for (BlockPos pos : BlockPos.betweenClosed(-6, 30, 0, 6, 30, 0)) game.set(pos, Blocks.SAND);
        game.keys(false, true);
        game.player.gameMode.destroyBlock(new BlockPos(0, 20, 0));
        assertEquals(729 - 32, count(-4, 16, 4, 24, 4, Blocks.SAND));
        game.player.gameMode.destroyBlock(new BlockPos(0, 30, 0));
        assertEquals(4, count(-6, 30, -5, 30, 0, Blocks.SAND) + count(5, 30, 6, 30, 0, Blocks.SAND));
        assertEquals(4, count(-6, 30, 6, 30, 0, Blocks.SAND));
    }
}
