/*
 * Vein mining for ore and for sand, gravel and clay. When a block breaks while veinMineKeyHeld is
 * set, its category is found, connected blocks of that category are collected by a face-to-face
 * breadth-first search, and then terrain is broken in the same call while ore positions are queued
 * per level. onServerTick drains those queues at one block per level per tick. Both paths drop
 * every item at the centre of the block the player broke. pendingQueue is static state shared by
 * onBlockBroken, onServerTick and clear.
 */
package net.dorrato;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Mines connected ore veins and patches of sand, gravel or clay at once.
 * Only activates when the vein mining key is held.
 */
public class VeinMineHelper {

    /**
     * A block in any one of these tags counts as ore in isOreBlock.
     */
    private static final List<TagKey<Block>> ORE_TAGS = List.of(
            BlockTags.GOLD_ORES,
            BlockTags.IRON_ORES,
            BlockTags.DIAMOND_ORES,
            BlockTags.REDSTONE_ORES,
            BlockTags.LAPIS_ORES,
            BlockTags.COAL_ORES,
            BlockTags.EMERALD_ORES,
            BlockTags.COPPER_ORES
    );

    /** Ore blocks that are not covered by the ore tags above. */
    private static final List<Block> EXTRA_ORE_BLOCKS = List.of(Blocks.NETHER_QUARTZ_ORE, Blocks.ANCIENT_DEBRIS);

    /**
     * Ore cap: a vein, counting the block the player broke, holds at most 200 positions.
     */
    private static final int MAX_BLOCKS = 200;
    /**
     * Sand, gravel and clay cap, which also counts the broken block.
     */
    private static final int MAX_TERRAIN_BLOCKS = 32;
    /**
     * Chebyshev limit for terrain: blocks stay inside the 9x9x9 cube centred on the broken block.
     */
    private static final int MAX_TERRAIN_DISTANCE = 4;

    /** Whether the vein mining key is currently held. */
    public static volatile boolean veinMineKeyHeld = false;

    /**
     * FIFO of ore positions for each level. Because one entry is polled per level per tick, a full
     * 200-block vein finishes 199 ticks after the first break.
     */
    private static final Map<ServerLevel, Queue<PendingBreak>> pendingQueue = new HashMap<>();

    public static void onBlockBroken(
            ServerLevel level, BlockPos pos, BlockState originalState, ServerPlayer player) {

        if (!veinMineKeyHeld) return;

        VeinCategory category = getCategory(originalState);
        if (category == null) return;

        List<BlockPos> blocks = findVeinBlocks(level, pos, category);

        // A size of 1 means only the broken block was found, so the normal break is left to stand
        // alone.
        if (blocks.size() <= 1) return;

        // Ores: one block per tick via pending queue
        // Sand, gravel, clay: instant break
        if (category == VeinCategory.ORE) {
            // A vein started in a level that already has a queue is appended behind the earlier
            // one. The broken block is skipped because the player has already mined it.
            Queue<PendingBreak> queue = pendingQueue.computeIfAbsent(level, k -> new LinkedList<>());
            for (BlockPos b : blocks) {
                if (!b.equals(pos)) {
                    queue.add(new PendingBreak(player.getUUID(), b, pos));
                }
            }
        } else {
            breakInstantly(level, pos, blocks, player);
        }
    }

    /**
     * Breaks blocks instantly, dropping their items at the original break position.
     */
    private static void breakInstantly(
            ServerLevel level, BlockPos origin, List<BlockPos> blocks, ServerPlayer player) {
        // The stack is read once. If hurtAndBreak breaks it partway through, later blocks get
        // their drops computed with the emptied stack and cause no further damage.
        ItemStack tool = player.getMainHandItem();
        double ox = origin.getX() + 0.5, oy = origin.getY() + 0.5, oz = origin.getZ() + 0.5;

        for (BlockPos b : blocks) {
            if (b.equals(origin)) continue;

            BlockState state = level.getBlockState(b);
            // Only blocks that still have a vein category are broken. Any category passes here,
            // not only the one that was searched.
            if (getCategory(state) == null) continue;

            BlockEntity blockEntity = level.getBlockEntity(b);
            // Drops are computed before the block is replaced, while its state and block entity
            // still exist.
            List<ItemStack> drops = Block.getDrops(state, level, b, blockEntity, player, tool);

            // Setting air makes the block drop nothing on its own, so its items appear only at the
            // origin. This path spawns no experience.
            level.setBlock(b, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

            if (tool.isDamageableItem()) {
                tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            }

            for (ItemStack stack : drops) {
                Containers.dropItemStack(level, ox, oy, oz, stack);
            }
        }
    }

    /**
     * Each call breaks at most one queued ore per level.
     */
    public static void onServerTick(MinecraftServer server) {
        if (pendingQueue.isEmpty()) return;

        Iterator<Map.Entry<ServerLevel, Queue<PendingBreak>>> it = pendingQueue.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<ServerLevel, Queue<PendingBreak>> entry = it.next();
            ServerLevel level = entry.getKey();
            Queue<PendingBreak> queue = entry.getValue();

            // A queue found empty is removed, so the map does not keep levels with no work.
            if (queue.isEmpty()) {
                it.remove();
                continue;
            }

            PendingBreak pending = queue.poll();
            BlockPos blockPos = pending.pos;
            BlockPos origin = pending.origin;

            // The entry has already been polled, so a position in an unloaded chunk is dropped and
            // never retried. The same happens to positions that are no longer ore and to positions
            // whose player is offline.
            if (!level.hasChunkAt(blockPos)) continue;
            BlockState state = level.getBlockState(blockPos);

            // Only break blocks that are still ores
            if (!isOreBlock(state)) continue;

            ServerPlayer player = server.getPlayerList().getPlayer(pending.playerId);
            if (player == null) continue;

            ItemStack tool = player.getMainHandItem();

            // Get drops at the mined position first; as in normal mining, a wrong tool gets none
            boolean canHarvest = player.hasCorrectToolForDrops(state);
            BlockEntity blockEntity = level.getBlockEntity(blockPos);
            // As in normal mining, a block broken with the wrong tool gives no items and no
            // experience.
            List<ItemStack> drops = canHarvest ? Block.getDrops(state, level, blockPos, blockEntity, player, tool) : List.of();

            // Remove the block
            level.setBlock(blockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);

            // Damage the tool once per block
            if (tool.isDamageableItem()) {
                // Durability is still used when canHarvest is false.
                tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            }

            // Drop items at the original broken position
            double ox = origin.getX() + 0.5, oy = origin.getY() + 0.5, oz = origin.getZ() + 0.5;
            for (ItemStack stack : drops) {
                Containers.dropItemStack(level, ox, oy, oz, stack);
            }
            // Experience is granted at the mined block
            if (canHarvest) state.spawnAfterBreak(level, blockPos, tool, true);

            // Removing a drained queue lets the early return at the top fire once every level is
            // done.
            if (queue.isEmpty()) {
                it.remove();
            }
        }
    }

    /** Clears all pending work. */
    public static void clear() {
        pendingQueue.clear();
    }

    /**
     * origin is the block the player broke, and it is where drops land.
     */
    private record PendingBreak(UUID playerId, BlockPos pos, BlockPos origin) {}

    private enum VeinCategory { ORE, SAND, GRAVEL, CLAY }

    /** Returns true if the block is any type of ore (by tag or by block identity). */
    private static boolean isOreBlock(BlockState state) {
        for (TagKey<Block> tag : ORE_TAGS) {
            if (state.is(tag)) return true;
        }
        for (Block block : EXTRA_ORE_BLOCKS) {
            if (state.is(block)) return true;
        }
        return false;
    }

    /**
     * Ore is checked first, so a block that matches both ore and a terrain test is treated as ore.
     * Null means vein mining does not apply.
     */
    private static VeinCategory getCategory(BlockState state) {
        if (isOreBlock(state)) return VeinCategory.ORE;
        if (state.is(BlockTags.SAND)) return VeinCategory.SAND;
        if (state.is(Blocks.GRAVEL)) return VeinCategory.GRAVEL;
        if (state.is(Blocks.CLAY)) return VeinCategory.CLAY;
        return null;
    }

    /**
     * Breadth-first flood fill from origin. The result always contains origin first, and the
     * number of entries never exceeds the category cap. For example, gravel in a straight line of
     * 10 blocks yields origin plus the 4 blocks on each side that fall within distance 4.
     */
    private static List<BlockPos> findVeinBlocks(ServerLevel level, BlockPos origin, VeinCategory category) {
        int maxBlocks = switch (category) {
            case ORE -> MAX_BLOCKS;
            case SAND, GRAVEL, CLAY -> MAX_TERRAIN_BLOCKS;
        };
        // 0 means no distance limit
        int maxDistance = switch (category) {
            case ORE -> 0;
            case SAND, GRAVEL, CLAY -> MAX_TERRAIN_DISTANCE;
        };

        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new ArrayDeque<>();
        List<BlockPos> found = new ArrayList<>();

        queue.add(origin);
        visited.add(origin);
        found.add(origin);

        // The cap is tested after each block found, so the total never passes it.
        while (!queue.isEmpty() && found.size() < maxBlocks) {
            // The cap check runs before each poll, so the search stops as soon as the cap is
            // reached, even if the queue is not empty.
            BlockPos current = queue.poll();

            for (BlockPos neighbor : getNeighbors(current)) {
                if (!visited.contains(neighbor)) {
                    visited.add(neighbor);

                    if (maxDistance > 0) {
                        int dx = Math.abs(neighbor.getX() - origin.getX());
                        int dy = Math.abs(neighbor.getY() - origin.getY());
                        int dz = Math.abs(neighbor.getZ() - origin.getZ());
                        // For example, a neighbour at offset (5,1,0) has a Chebyshev distance of
                        // 5, which is more than 4, so it is skipped. It stays in visited and is
                        // never examined again.
                        if (Math.max(dx, Math.max(dy, dz)) > maxDistance) continue;
                    }

                    if (isSameCategory(level, neighbor, category)) {
                        found.add(neighbor);
                        queue.add(neighbor);
                        // Stops scanning the rest of this block's neighbours once the cap is hit.
                        // The outer while condition then ends the search.
                        if (found.size() >= maxBlocks) break;
                    }
                }
            }
        }

        return found;
    }

    private static boolean isSameCategory(ServerLevel level, BlockPos pos, VeinCategory category) {
        BlockState state = level.getBlockState(pos);

        return switch (category) {
            case ORE -> isOreBlock(state);
            case SAND -> state.is(BlockTags.SAND);
            case GRAVEL -> state.is(Blocks.GRAVEL);
            case CLAY -> state.is(Blocks.CLAY);
        };
    }

    /**
     * Only the six face neighbours are used, so blocks that touch only at an edge or a corner are
     * not joined into the vein.
     */
    private static List<BlockPos> getNeighbors(BlockPos pos) {
        return List.of(
                pos.above(),
                pos.below(),
                pos.north(),
                pos.south(),
                pos.east(),
                pos.west()
        );
    }
}
