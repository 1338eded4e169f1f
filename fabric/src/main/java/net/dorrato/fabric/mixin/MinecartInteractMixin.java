/*
 * Lets a sneaking player link two minecarts on the server side. The first sneak-click on a cart
 * stores that cart's UUID under the player's UUID in selectedCarts. Clicking the same cart again
 * clears the selection. Clicking a different cart adds the first cart's UUID to the second cart's
 * follow list through MinecartChainAccessor. Both maps are static, so every cart instance shares
 * them and they are keyed per player. Each handled click cancels vanilla interaction with SUCCESS.
 */
package net.dorrato.fabric.mixin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.dorrato.accessor.MinecartChainAccessor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.minecart.Minecart;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecart.class)
public class MinecartInteractMixin {
    /**
     * Holds one pending first cart per player; the entry is removed on deselect and after any
     * second-cart click.
     */
    private static final Map<UUID, UUID> selectedCarts = new HashMap<>();
    /**
     * Holds the time in milliseconds of each player's last accepted click; entries are overwritten
     * but never removed here.
     */
    private static final Map<UUID, Long> lastClicks = new HashMap<>();

    @Inject(method = "interact", at = @At("HEAD"), cancellable = true)
    private void dorrato$link(Player player, InteractionHand hand, Vec3 hitPos,
                                    CallbackInfoReturnable<InteractionResult> cir) {
        Minecart self = (Minecart) (Object) this;

        // Only sneak clicks link carts; any other click falls through to vanilla interaction, such
        // as riding.
        if (!player.isSecondaryUseActive()) return;

        // Selection state is kept only on the server; on the client the method returns without
        // cancelling.
        if (self.level().isClientSide()) return;

        if (self.isVehicle()) return;

        // Ignore repeated clicks from the same player within 500 ms
        long now = System.currentTimeMillis();
        Long prev = lastClicks.get(player.getUUID());
        // A throttled click returns without a return value, so vanilla handling still runs. Only
        // accepted clicks update the time: with clicks at 1000, 1400 and 1600 ms, the click at
        // 1400 is ignored and the one at 1600 is accepted.
        if (prev != null && now - prev < 500) return;
        lastClicks.put(player.getUUID(), now);

        UUID myId = self.getUUID();
        UUID selected = selectedCarts.get(player.getUUID());

        if (selected == null) {
            selectedCarts.put(player.getUUID(), myId);
            player.sendSystemMessage(Component.literal("+ First cart selected"));
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        if (selected.equals(myId)) {
            selectedCarts.remove(player.getUUID());
            player.sendSystemMessage(Component.literal("- Deselected"));
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        // Second cart clicked: make it follow the previously selected one
        Entity other = self.level().getEntity(selected);
        // If the selected cart is not found in this level or is not a Minecart, nothing is linked,
        // but the selection is still cleared below.
        if (other instanceof Minecart leadCart) {
            MinecartChainAccessor follower = (MinecartChainAccessor) self;
            // The contains check keeps a repeated link from adding the same leader twice.
            if (!follower.dorrato$getFollows().contains(selected)) follower.dorrato$getFollows().add(selected);
            player.sendSystemMessage(Component.literal("> Now following #" + selected.toString().substring(0, 8)));
        }

        selectedCarts.remove(player.getUUID());
        cir.setReturnValue(InteractionResult.SUCCESS);
    }
}
