// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    public enum Type { KEYSYM }

    /**
     * Minecraft's Key also holds an input type.
     */
    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
