// Stand-in for Minecraft's BlockAndLightGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAndLightGetter {
    BlockState getBlockState(BlockPos pos);

    int getBlockLight(BlockPos pos);

    int getSkyLight(BlockPos pos);
}
