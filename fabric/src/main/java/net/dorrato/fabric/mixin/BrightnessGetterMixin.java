/*
 * Raises the block light value returned by the renderer's brightness lookup for non-solid blocks
 * within 8 blocks of the player, but only while DynamicLightManager reports itself active.
 */
package net.dorrato.fabric.mixin;

import net.dorrato.DynamicLightManager;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.level.BlockAndLightGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts the vanilla brightness lookup used by LevelRenderer for all blocks
 * (including translucent ones like glass and leaves).
 */
@Mixin(LevelRenderer.BrightnessGetter.class)
public interface BrightnessGetterMixin {

    @Inject(method = "lambda$static$0", at = @At("RETURN"), cancellable = true, remap = false)
    private static void onGetBrightness(BlockAndLightGetter level, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
        if (!DynamicLightManager.isActive()) return;

        // Skip fully solid blocks; only non-solid ones receive dynamic light
        if (level.getBlockState(pos).isSolidRender()) return;

        double distSqr = DynamicLightManager.distToPlayerSqr(pos);
        // 64 is 8 squared, so only positions within 8 blocks are touched.
        if (distSqr > 64.0) return;

        int lightmap = cir.getReturnValue();
        int blockLight = LightCoordsUtil.block(lightmap);
        // Distance is truncated, so light falls by one per whole block: distSqr 20 gives dist 4
        // and level 11, and distSqr 64 gives level 7.
        int dist = (int) Math.sqrt(distSqr);
        int dynamicLevel = 15 - dist;

        // A block light already higher than the dynamic level is kept, so this hook only ever
        // raises the light.
        if (dynamicLevel > blockLight) {
            cir.setReturnValue(LightCoordsUtil.withBlock(lightmap, dynamicLevel));
        }
    }
}
