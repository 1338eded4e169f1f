package net.dorrato.fabric.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Disables enderman block pickup by cancelling their EndermanTakeBlockGoal.
 */
@Mixin(targets = "net.minecraft.world.entity.monster.EnderMan$EndermanTakeBlockGoal")
public class EnderManMixin {

    /** Cancel the enderman take-block goal entirely by making canUse() always return false. */
    @Inject(method = "canUse", at = @At("HEAD"), cancellable = true)
    private void dorrato$noBlockPickup(CallbackInfoReturnable<Boolean> cir) {
        // Returning at HEAD skips the vanilla check, so this goal never starts; only the
        // take-block goal is affected.
        cir.setReturnValue(false);
    }
}
