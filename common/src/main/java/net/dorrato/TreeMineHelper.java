package net.dorrato;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import net.dorrato.util.TreeDetectionUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Breaks all logs of a tree, one per tick, when a player breaks one log block
 * while the "full tree mining" key is held. Only activates when the
 * connected logs are recognised as a tree structure.
 * <p>
 * After all logs are broken, {@link TreeDetectionUtil#accelerateLeaves} is called
 * for the logs of the finished tree.
 */
public class TreeMineHelper {

    /** Whether the full tree mining key is currently held. */
    public static volatile boolean fullTreeKeyHeld = false;

    private record PendingBreak(UUID playerId, BlockPos pos) {}

    private record PendingTree(UUID playerId, List<BlockPos> logs) {}

    /**
     * There is one queue per level, shared by every player. Each tick takes at most one log from
     * each level.
     */
    private static final Map<ServerLevel, Queue<PendingBreak>> pendingQueue = new HashMap<>();
    /**
     * This holds only one tree per level. Starting a second tree in the same level replaces the
     * first, so only the later tree gets leaf acceleration.
     */
    private static final Map<ServerLevel, PendingTree> pendingTrees = new HashMap<>();

    /**
     * Called when a block is broken server-side.
     */
    public static void onLogBroken(
            ServerLevel level, BlockPos pos, BlockState originalState, ServerPlayer player) {

        if (!originalState.is(BlockTags.LOGS)) return;

        // The search is capped at 200 logs.
        List<BlockPos> logs = TreeDetectionUtil.findConnectedLogs(level, pos, 200);
        if (!fullTreeKeyHeld) return;

        // Check whether this log structure is part of a natural tree
        if (!TreeDetectionUtil.isTreeStructure(level, logs)) return;

        Queue<PendingBreak> queue = pendingQueue.computeIfAbsent(level, k -> new LinkedList<>());
        for (BlockPos log : logs) {
            // The broken log is already gone, so it is left out of the queue.
            if (!log.equals(pos)) {
                queue.add(new PendingBreak(player.getUUID(), log));
            }
        }

        // Remember the tree for a later leaf‑acceleration pass
        pendingTrees.put(level, new PendingTree(player.getUUID(), logs));
    }

    /** Called once per server tick to drain the pending queue. */
    public static void onServerTick(MinecraftServer server) {
        if (pendingQueue.isEmpty()) return;

        Iterator<Map.Entry<ServerLevel, Queue<PendingBreak>>> it = pendingQueue.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<ServerLevel, Queue<PendingBreak>> entry = it.next();
            ServerLevel level = entry.getKey();
            Queue<PendingBreak> queue = entry.getValue();

            if (queue.isEmpty()) {
                it.remove();
                continue;
            }

            PendingBreak pending = queue.poll();
            BlockPos logPos = pending.pos;

            // Entries in unloaded chunks are dropped rather than retried, because poll has already
            // removed them.
            if (!level.hasChunkAt(logPos)) continue;
            BlockState state = level.getBlockState(logPos);
            // The log may have been broken by other means since it was queued.
            if (!state.is(BlockTags.LOGS)) continue;

            ServerPlayer player = server.getPlayerList().getPlayer(pending.playerId);
            // An offline player's remaining breaks are dropped one per tick.
            if (player == null) continue;

            ItemStack tool = player.getMainHandItem();
            if (tool.isDamageableItem()) {
                // Durability is charged once per log, before the break.
                tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            }
            // True means the block drops its items, and the player counts as the breaker.
            level.destroyBlock(logPos, true, player);

            // Leaf acceleration runs only when the log that empties the queue was actually broken
            // here.
            if (queue.isEmpty()) {
                it.remove();

                // Accelerate leaf decay for the finished tree
                PendingTree tree = pendingTrees.remove(level);
                if (tree != null) {
                    ServerPlayer treePlayer = server.getPlayerList().getPlayer(tree.playerId());
                    if (treePlayer != null) {
                        TreeDetectionUtil.accelerateLeaves(level, tree.logs(), treePlayer);
                    }
                }
            }
        }
    }

    /** Clears all pending work. */
    public static void clear() {
        // This drops queued breaks without breaking them or accelerating leaves.
        pendingQueue.clear();
        pendingTrees.clear();
    }
}
