/*
 * When a player draws a bow enchanted with Infinity but has no arrows, the empty result of
 * getProjectile is replaced with a new one-arrow stack. The bow can then fire anyway. The hook
 * runs at RETURN, so any ammunition vanilla found is kept unchanged.
 */
package net.dorrato.fabric.mixin;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerMixin {

    @Inject(method = "getProjectile", at = @At("RETURN"), cancellable = true)
    private void dorrato$infinityNoArrow(ItemStack heldWeapon, CallbackInfoReturnable<ItemStack> cir) {
        // A non-empty result means vanilla found ammunition, which is kept as it is.
        if (!cir.getReturnValue().isEmpty()) return;
        // Only BowItem and its subclasses qualify, so other projectile weapons still get the empty
        // stack.
        if (!(heldWeapon.getItem() instanceof BowItem)) return;

        Player self = (Player) (Object) this;
        // Both lookups throw if the enchantment registry or its Infinity entry is missing.
        Holder<Enchantment> infinity = self.level().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.INFINITY);

        // A stack with no enchantments component falls back to EMPTY, where every level is 0, so
        // no arrow is supplied.
        ItemEnchantments enchantments = heldWeapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        if (enchantments.getLevel(infinity) > 0) {
            cir.setReturnValue(new ItemStack(Items.ARROW));
        }
    }
}
