// Stand-in for Minecraft's LightCoordsUtil.
package net.minecraft.util;

public class LightCoordsUtil {
    public static int pack(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public static int block(int packed) {
        return packed >>> 4 & 15;
    }

    public static int withBlock(int packed, int block) {
        return packed & ~(15 << 4) | block << 4;
    }
}
