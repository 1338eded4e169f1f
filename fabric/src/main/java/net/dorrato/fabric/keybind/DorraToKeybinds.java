/*
 * Declares two key mappings under one mod category and registers them. On every client tick it
 * copies whether each key is held into static flags on TreeMineHelper and VeinMineHelper, then
 * ticks DynamicLightManager with the current player and level.
 */
package net.dorrato.fabric.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.dorrato.DynamicLightManager;
import net.dorrato.TreeMineHelper;
import net.dorrato.VeinMineHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

/**
 * Registers Fabric keybindings and per-tick handling for full tree mine and vein mine.
 */
public class DorraToKeybinds {

    public static final KeyMapping.Category CATEGORY =
            KeyMapping.Category.register(Identifier.fromNamespaceAndPath("dorrato", "keys"));

    /**
     * InputConstants.UNKNOWN gives no default key, so the player must bind it in the controls menu
     * before it can ever read as down.
     */
    public static final KeyMapping FULL_TREE_MINE = new KeyMapping(
            "key.dorrato.full_tree_mine",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    );

    public static final KeyMapping VEIN_MINE = new KeyMapping(
            "key.dorrato.vein_mine",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    );

    public static void register() {
        KeyMappingHelper.registerKeyMapping(FULL_TREE_MINE);
        KeyMappingHelper.registerKeyMapping(VEIN_MINE);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The flags are overwritten each tick, so they reflect the key state as of the last
            // client tick.
            TreeMineHelper.fullTreeKeyHeld = FULL_TREE_MINE.isDown();
            VeinMineHelper.veinMineKeyHeld = VEIN_MINE.isDown();
            DynamicLightManager.tick(client.player, client.level);
        });
    }
}
