/*
 * Forwards each block a player finishes breaking on the server to the tree mine and vein mine
 * helpers, passing the level, position, broken state and player.
 */
package net.dorrato.fabric.event;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.dorrato.TreeMineHelper;
import net.dorrato.VeinMineHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Handles block break events for tree mining and vein mining on Fabric.
 */
public class BlockBreakHandler {

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register(BlockBreakHandler::afterBlockBreak);
    }

    private static void afterBlockBreak(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        // Client-side breaks are dropped, which is what lets the cast to ServerLevel below hold.
        if (level.isClientSide()) return;

        // Only server players are passed on; any other Player instance returns without effect.
        if (player instanceof ServerPlayer serverPlayer) {
            ServerLevel serverLevel = (ServerLevel) level;
            TreeMineHelper.onLogBroken(serverLevel, pos, state, serverPlayer);
            VeinMineHelper.onBlockBroken(serverLevel, pos, state, serverPlayer);
        }
    }
}
