// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public Component overlayMessageString;
    private int overlayMessageTime;

    public void tick() {
        if (overlayMessageTime > 0 && --overlayMessageTime == 0) overlayMessageString = null;
    }

    /**
     * Ignores animate, which Minecraft uses to cycle colours.
     */
    public void setOverlayMessage(Component message, boolean animate) {
        overlayMessageString = message;
        overlayMessageTime = 60;
    }
}
