// Stand-in for Minecraft's LevelRenderer.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.level.BlockAndLightGetter;

public class LevelRenderer {
    @FunctionalInterface
    public interface BrightnessGetter {
        /**
         * Raw light only; Minecraft also lifts emissive and light-emitting blocks.
         */
        BrightnessGetter DEFAULT = (level, pos) -> LightCoordsUtil.pack(level.getBlockLight(pos), level.getSkyLight(pos));

        int packedBrightness(BlockAndLightGetter level, BlockPos pos);
    }
}
