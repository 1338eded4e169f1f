package net.dorrato;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Gives players Regeneration when they are near a lit campfire.
 * <p>
 * Every 40 ticks (2 seconds), the blocks within 5 blocks of each player are checked
 * for a lit block in the {@code CAMPFIRES} tag.
 */
public class CampfireHealingHandler {

    /**
     * One counter is shared by all players, so every player is scanned on the same tick.
     */
    private static int tickCounter = 0;

    /** Called every server tick. */
    public static void onServerTick(MinecraftServer server) {
        tickCounter++;
        if (tickCounter % 40 != 0) return; // only scan every 2 seconds

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            checkAndHeal(player);
        }
    }

    private static void checkAndHeal(ServerPlayer player) {
        Level level = player.level();
        BlockPos playerPos = player.blockPosition();

        // A radius of 5 covers an 11×11×11 cube, which is 1331 block reads per player on each
        // scan.
        int radius = 5;
        for (BlockPos pos : BlockPos.betweenClosed(
                playerPos.getX() - radius, playerPos.getY() - radius, playerPos.getZ() - radius,
                playerPos.getX() + radius, playerPos.getY() + radius, playerPos.getZ() + radius)) {

            BlockState state = level.getBlockState(pos);

            // The tag check has to come first, because getValue throws for a state without LIT.
            // The 100-tick effect outlasts the 40-tick scan interval, so it is renewed before it
            // ends while the player stays in range.
            if (state.is(BlockTags.CAMPFIRES) && state.getValue(CampfireBlock.LIT)) {
                // Apply Regeneration I for 100 ticks, without particles
                player.addEffect(new MobEffectInstance(
                        MobEffects.REGENERATION, 100, 0, false, false, true));
                return; // only need to find one lit campfire
            }
        }
    }
}
