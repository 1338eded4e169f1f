/*
 * Client entry point that only registers the mod's key mappings and their per-tick client
 * handling.
 */
package net.dorrato.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.dorrato.fabric.keybind.DorraToKeybinds;

/**
 * Client-side initializer for Fabric.
 */
public class DorraToFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        DorraToKeybinds.register();
    }
}
