package net.dorrato;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Tracks whether the player is holding a light source and where the player is.
 * <p>
 * Light source items are defined in the {@code dorrato:light_sources} tag.
 */
public class DynamicLightManager {

    /** Tag containing all items recognised as dynamic light sources. */
    public static final TagKey<Item> LIGHT_SOURCES =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("dorrato", "light_sources"));

    /**
     * Both fields are volatile for readers on another thread. They are written one after the
     * other, so a reader can see the new flag with the old position.
     */
    private static volatile boolean hasLightSource = false;
    private static volatile Vec3 playerPos = null;

    /** Returns {@code true} if the player is currently holding a light source. */
    public static boolean isActive() {
        return hasLightSource;
    }

    /**
     * Returns the squared distance from the last-known player position to the given block position.
     * Returns {@link Double#MAX_VALUE} if no player position has been set.
     */
    public static double distToPlayerSqr(BlockPos pos) {
        // If the field were read twice, it could turn null between the null check and the use.
        Vec3 p = playerPos; // local copy, the field may change concurrently
        if (p == null) return Double.MAX_VALUE;
        // The +0.5 measures to the block centre. A player at (0,64,0) and block (2,64,0) give 2.5²
        // + 0.5² + 0.5² = 6.75.
        return p.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
    }

    /**
     * Checks both hands for a light source and updates {@link #isActive()}.
     * Call with {@code null}/{@code null} to clear the state.
     */
    public static void tick(Player player, Level level) {
        tick(player, level, false);
    }

    /**
     * Overload that also accepts whether the player has a light-source item equipped in a trinket slot.
     * The caller scans trinket slots and passes the result here.
     */
    public static void tick(Player player, Level level, boolean hasTrinketLight) {
        // Clearing both fields makes isActive false and distToPlayerSqr return MAX_VALUE until the
        // next non-null tick.
        if (player == null || level == null) {
            hasLightSource = false;
            playerPos = null;
            return;
        }
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand  = player.getOffhandItem();
        hasLightSource = isLightSource(mainHand) || isLightSource(offHand) || hasTrinketLight;
        playerPos = player.position();
    }

    private static boolean isLightSource(ItemStack stack) {
        // Empty stacks are rejected before the tag lookup.
        return !stack.isEmpty() && stack.is(LIGHT_SOURCES);
    }
}
