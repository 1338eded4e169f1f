// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component append(Component sibling) {
        text += sibling.text;
        return this;
    }

    public Component withStyle(ChatFormatting format) {
        // The format is ignored here; Minecraft applies it to the style.
        return this;
    }

    public Component copy() {
        return literal(text);
    }

    public String getString() {
        return text;
    }
}
