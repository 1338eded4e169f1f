// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);

    public RegistryAccess() {
        Registry.register(enchantments, Enchantments.INFINITY.location(), new Enchantment());
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) {
        // Only enchantments, holding just INFINITY, resolve here; Minecraft's access resolves all
        // its registries.
        if (!key.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<T>) enchantments;
    }
}
