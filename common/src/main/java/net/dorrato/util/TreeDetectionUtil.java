package net.dorrato.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Finds the logs of a tree, tells natural trees from log buildings, and decays a felled tree's leaves.
 */
public class TreeDetectionUtil {

    /** Leaves with no log within this many blocks decay, as in vanilla. */
    private static final int LEAF_DECAY_DISTANCE = 6;

    /**
     * Breadth-first search through logs; branches may touch only at edges or corners. The start
     * is included unchecked, since it is already broken.
     */
    public static List<BlockPos> findConnectedLogs(ServerLevel level, BlockPos start, int max) {
        List<BlockPos> found = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        queue.add(start);
        visited.add(start);

        while (!queue.isEmpty() && found.size() < max) {
            BlockPos current = queue.poll();
            found.add(current);
            for (BlockPos neighbor : around(current, 1, false)) {
                if (visited.add(neighbor) && level.getBlockState(neighbor).is(BlockTags.LOGS)) {
                    queue.add(neighbor);
                }
            }
        }
        return found;
    }

    /** A tree has natural (non-persistent) leaves next to its logs; player-placed ones do not count. */
    public static boolean isTreeStructure(ServerLevel level, List<BlockPos> logs) {
        for (BlockPos log : logs) {
            for (BlockPos neighbor : around(log, 1, false)) {
                if (isNaturalLeaves(level.getBlockState(neighbor))) return true;
            }
        }
        return false;
    }

    /** Breaks the natural leaves around the felled logs that no remaining log keeps alive. */
    public static void accelerateLeaves(ServerLevel level, List<BlockPos> logs, ServerPlayer player) {
        Set<BlockPos> leaves = new HashSet<>();
        for (BlockPos log : logs) {
            for (BlockPos pos : around(log, LEAF_DECAY_DISTANCE, true)) {
                if (isNaturalLeaves(level.getBlockState(pos))) leaves.add(pos);
            }
        }
        for (BlockPos leaf : leaves) {
            if (!hasLogWithinDecayDistance(level, leaf)) level.destroyBlock(leaf, true, player);
        }
    }

    private static boolean hasLogWithinDecayDistance(ServerLevel level, BlockPos leaf) {
        for (BlockPos pos : around(leaf, LEAF_DECAY_DISTANCE, true)) {
            if (level.getBlockState(pos).is(BlockTags.LOGS)) return true;
        }
        return false;
    }

    private static boolean isNaturalLeaves(BlockState state) {
        return state.is(BlockTags.LEAVES) && !state.getValue(LeavesBlock.PERSISTENT);
    }

    /** The cube of the radius around the centre, or with {@code walking} the positions within that many steps. */
    private static List<BlockPos> around(BlockPos center, int radius, boolean walking) {
        List<BlockPos> positions = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    int steps = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                    if (steps == 0 || (walking && steps > radius)) continue;
                    positions.add(center.offset(dx, dy, dz));
                }
            }
        }
        return positions;
    }
}
