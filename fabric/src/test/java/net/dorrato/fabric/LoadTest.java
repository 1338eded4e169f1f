/*
 * Checks that loading the mods runs both the common and the client entrypoint and applies the
 * whole mixin config.
 */
package net.dorrato.fabric;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.dorrato.fabric.keybind.DorraToKeybinds;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.impl.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

class LoadTest {
    @Test
    void loaderCallsBothEntrypointsAndAppliesEveryMixin() throws Exception {
        Main.loadMods();
        // main registered the mod's items, client its key bindings
        assertNotNull(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("dorrato", "air_bottle")));
        // Registering the vein key a second time throws, which shows the client entrypoint has
        // already registered it.
        assertThrows(IllegalArgumentException.class, () -> KeyMappingHelper.registerKeyMapping(DorraToKeybinds.VEIN_MINE));

        List<String> applied = Main.appliedMixins().get("dorrato.mixins.json");
        // The config is expected to apply 14 mixins, and the applied list is printed if the count
        // differs.
        assertEquals(14, applied.size(), applied.toString());
    }
}
