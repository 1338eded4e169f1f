/*
 * Lifts the block light level that an entity renderer reports for positions within 8 blocks of the
 * player while dynamic light is active, using the same distance falloff as the block brightness
 * hook.
 */
package net.dorrato.fabric.mixin;

import net.dorrato.DynamicLightManager;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Raises the block light level used for rendering entities near the player
 * while dynamic light is active.
 */
@Mixin(EntityRenderer.class)
public class EntityRendererMixin {

    @Inject(method = "getBlockLightLevel", at = @At("RETURN"), cancellable = true)
    private void onGetBlockLightLevel(Entity entity, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
        if (!DynamicLightManager.isActive()) return;

        double distSqr = DynamicLightManager.distToPlayerSqr(pos);
        if (distSqr > 64.0) return;

        // Falloff is per whole block: distSqr 10 gives dist 3 and level 12. A lower computed level
        // never replaces a higher returned one.
        int dist = (int) Math.sqrt(distSqr);
        int dynamicLevel = 15 - dist;

        if (dynamicLevel > cir.getReturnValue()) {
            cir.setReturnValue(dynamicLevel);
        }
    }
}
