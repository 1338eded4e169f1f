/*
 * Replaces the minecart's maximum speed with a value that ramps from 0.4 to 0.5 as the cart keeps
 * moving. Each tick adjusts dorrato$speedTicks, clamped to 0 to 100. getMaxSpeed maps that counter
 * linearly onto the range, discarding vanilla's value.
 */
package net.dorrato.fabric.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractMinecart.class)
public class MinecartSpeedMixin {
    @Unique
    private static final double BASE_SPEED = 0.4;

    @Unique
    private static final double MAX_SPEED = 0.5;

    @Unique
    private static final int ACCEL_TIME = 100;

    /**
     * This counter is kept per cart; the ramp goes from 0 (base speed) to ACCEL_TIME (full speed).
     */
    @Unique
    private int dorrato$speedTicks = 0;

    @Unique
    private double dorrato$lastSpeed = 0.0;

    @Inject(method = "tick", at = @At("HEAD"))
    private void dorrato$trackSpeed(CallbackInfo ci) {
        AbstractMinecart self = (AbstractMinecart) (Object) this;
        double currentSpeed = self.getDeltaMovement().horizontalDistance();

        // Build up acceleration while moving, decay twice as fast when stopped
        if (currentSpeed > 0.01) {
            // Above 0.01 blocks per tick the counter rises by 1, and below 0.001 it falls by 2.
            // Between those values it is left unchanged. A full ramp takes 100 moving ticks and
            // drains in 50 still ticks.
            dorrato$speedTicks = Math.min(dorrato$speedTicks + 1, ACCEL_TIME);
        } else if (currentSpeed < 0.001) {
            dorrato$speedTicks = Math.max(dorrato$speedTicks - 2, 0);
        }

        dorrato$lastSpeed = currentSpeed;
    }

    @Inject(method = "getMaxSpeed", at = @At("RETURN"), cancellable = true)
    private void dorrato$dynamicMaxSpeed(ServerLevel level, CallbackInfoReturnable<Double> cir) {
        // For example, 50 ticks gives t = 0.5, so the maximum speed is 0.4 + 0.1 × 0.5 = 0.45.
        double t = Math.min((double) dorrato$speedTicks / ACCEL_TIME, 1.0);
        cir.setReturnValue(BASE_SPEED + (MAX_SPEED - BASE_SPEED) * t);
    }
}
