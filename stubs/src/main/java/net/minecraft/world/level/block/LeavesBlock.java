// Stand-in for Minecraft's LeavesBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class LeavesBlock extends Block {
    public static final Property<Boolean> PERSISTENT = new Property<>("persistent");

    public LeavesBlock(Properties properties) {
        super(properties);
        // Only PERSISTENT is set, while the game's leaves also carry distance and waterlogged.
        registerDefaultState(defaultBlockState().setValue(PERSISTENT, false));
    }
}
