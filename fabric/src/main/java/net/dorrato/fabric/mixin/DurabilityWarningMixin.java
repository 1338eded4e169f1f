/*
 * On each client GUI tick, checks the player's hands and armor for an item with at most 10%
 * durability left. If one is found, it shows a red and yellow warning naming that item in the
 * overlay message area. Only the first low item found is named.
 */
package net.dorrato.fabric.mixin;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class DurabilityWarningMixin {
    
    @Inject(
            method = "tick",
            at = @At("TAIL")
    )
    private void dorrato$durabilityTick(CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        // There is nothing to check until a local player exists.
        if (mc.player == null) return;
        
        Player player = mc.player;
        ItemStack warningItem = findLowDurabilityItem(player);
        
        if (warningItem != null) {
            // The message is set again on every tick while the item stays low, so it stays up
            // until the item is repaired, swapped out or broken.
            Component msg = Component.literal("")
                    .append(Component.literal("⚠ ").withStyle(ChatFormatting.RED))
                    .append(warningItem.getDisplayName().copy().withStyle(ChatFormatting.YELLOW))
                    .append(Component.literal(" is about to break!").withStyle(ChatFormatting.RED));
            ((Gui) (Object) this).setOverlayMessage(msg, true);
        }
    }
    
    @Unique
    private ItemStack findLowDurabilityItem(Player player) {
        ItemStack mainHand = player.getMainHandItem();
        if (isLow(mainHand)) return mainHand;
        
        ItemStack offHand = player.getOffhandItem();
        if (isLow(offHand)) return offHand;
        
        // Slots are checked in this order: main hand, off hand, then head, chest, legs and feet.
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack armor = player.getItemBySlot(slot);
            if (isLow(armor)) return armor;
        }
        
        return null;
    }
    
    @Unique
    private boolean isLow(ItemStack stack) {
        if (stack.isEmpty() || !stack.isDamageableItem()) return false;
        
        int maxDamage = stack.getMaxDamage();
        // Guards the division below against a zero maximum.
        if (maxDamage <= 0) return false;
        
        int damage = stack.getDamageValue();
        // A remaining fraction at or below 0.10 counts as low. With maxDamage 250, damage 225
        // leaves 25/250 = 0.10 and warns, while damage 224 leaves 0.104 and does not.
        return (double)(maxDamage - damage) / maxDamage <= 0.10;
    }
}
