package net.dorrato;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Allows picking up vehicle entities (such as boats and minecarts)
 * by sneaking and right-clicking them.
 * <p>
 * The entity is converted back to its item representation via
 * {@link VehicleEntity#getPickResult()} and added to the player's
 * inventory, or dropped on the ground if the inventory is full.
 */
public class VehiclePickupHandler {

    /**
     * Handles an entity interaction for vehicle pickup.
     *
     * @param player the player right-clicking the entity
     * @param level the level the interaction occurs in
     * @param hand which hand was used
     * @param target entity the player clicked on
     * @return the result - {@link InteractionResult#CONSUME} for successful pickup,
     *         or {@link InteractionResult#PASS} to let vanilla handle the interaction
     */
    public static InteractionResult handle(Player player, Level level, InteractionHand hand, Entity target) {
        // Returning early on the client means only the server removes the vehicle and grants the
        // item.
        if (level.isClientSide()) return InteractionResult.PASS;

        if (target instanceof VehicleEntity vehicle) {
            // Require sneaking (shift + right-click)
            if (!player.isSecondaryUseActive()) return InteractionResult.PASS;
            // Don't pick up while riding the vehicle
            if (vehicle.hasPassenger(player)) return InteractionResult.PASS;

            ItemStack pickResult = vehicle.getPickResult();
            // Without a usable item, the vehicle is left in place and vanilla handling continues.
            if (pickResult != null && !pickResult.isEmpty()) {
                // discard removes the entity without its normal break drops, so a chest boat's or
                // storage minecart's contents are dropped here beside the item returned.
                if (vehicle instanceof Container container) Containers.dropContents(level, vehicle, container);
                vehicle.discard();
                // If the inventory cannot take the stack, the stack is dropped at the player.
                if (player instanceof ServerPlayer sp && !sp.getInventory().add(pickResult)) {
                    sp.drop(pickResult, false);
                }
                // CONSUME stops the click from also opening or mounting the vehicle.
                return InteractionResult.CONSUME;
            }
        }

        return InteractionResult.PASS;
    }
}
