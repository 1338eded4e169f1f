/*
 * Runs on the client after vanilla fills a minecart's render state. It appends one slack leash
 * from this cart to each entity in its follow list, so linked carts are drawn tied together.
 */
package net.dorrato.fabric.mixin;

import java.util.ArrayList;
import java.util.UUID;

import net.dorrato.accessor.MinecartChainAccessor;
import net.minecraft.client.renderer.entity.AbstractMinecartRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.MinecartRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractMinecartRenderer.class)
public class MinecartRendererMixin {

    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/vehicle/minecart/AbstractMinecart;Lnet/minecraft/client/renderer/entity/state/MinecartRenderState;F)V",
            at = @At("TAIL"))
    private void dorrato$extractChainData(AbstractMinecart entity, MinecartRenderState state, float partialTicks, CallbackInfo ci) {
        MinecartChainAccessor linkedAccess = (MinecartChainAccessor) entity;
        // An empty follow list leaves the render state exactly as vanilla built it.
        if (linkedAccess.dorrato$getFollows().isEmpty()) return;

        // Draw a leash from this cart to each cart it follows
        for (UUID uuid : linkedAccess.dorrato$getFollows()) {
            Entity target = entity.level().getEntity(uuid);
            // Followed carts that are not loaded in this level are skipped, so no leash is drawn
            // to them.
            if (target == null) continue;

            EntityRenderState.LeashState leashState = new EntityRenderState.LeashState();
            leashState.offset = Vec3.ZERO;
            // The start uses the position interpolated at partialTicks, but the end uses the
            // target's current position. Both ends are raised one block, so a cart at y=64 gets a
            // leash at y=65.
            leashState.start = entity.getPosition(partialTicks).add(0.0, 1.0, 0.0);
            leashState.end = target.position().add(0.0, 1.0, 0.0);
            // All four light values are fixed at 15, so the leash is drawn fully lit whatever the
            // surrounding light is.
            leashState.startBlockLight = 15;
            leashState.endBlockLight = 15;
            leashState.startSkyLight = 15;
            leashState.endSkyLight = 15;
            leashState.slack = true;

            // The list is created only when vanilla left it null, so any leashes vanilla already
            // added are kept and ours are appended.
            if (state.leashStates == null) {
                state.leashStates = new ArrayList<>();
            }
            state.leashStates.add(leashState);
        }
    }
}
