// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>();
    /** The damage types that the stack's item entity resists. */
    public static final DataComponentType<TagKey<DamageType>> DAMAGE_RESISTANT = new DataComponentType<>();
    public static final DataComponentType<Integer> REPAIR_COST = new DataComponentType<>();
}
