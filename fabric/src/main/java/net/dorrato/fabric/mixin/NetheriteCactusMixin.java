/*
 * Makes a dropped item whose stack has the DAMAGE_RESISTANT component ignore cactus damage. It
 * does this by cancelling hurtServer at its start with false. Any other damage type, or an item
 * without the component, goes through vanilla handling.
 */
package net.dorrato.fabric.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemEntity.class)
public class NetheriteCactusMixin {
    /**
     * This key matches the vanilla minecraft:cactus damage type; source.is compares against this
     * key.
     */
    private static final ResourceKey<DamageType> CACTUS = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace("cactus"));

    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void dorrato$netheriteCactusImmunity(ServerLevel level, DamageSource source, float damage, CallbackInfoReturnable<Boolean> cir) {
        if (!source.is(CACTUS)) return;

        ItemEntity self = (ItemEntity) (Object) this;
        // The check looks only at the component, so any damage-resistant stack is protected,
        // whatever its item.
        if (self.getItem().has(DataComponents.DAMAGE_RESISTANT)) {
            cir.setReturnValue(false);
        }
    }
}
