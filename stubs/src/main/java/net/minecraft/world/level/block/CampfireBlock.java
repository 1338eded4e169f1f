// Stand-in for Minecraft's CampfireBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class CampfireBlock extends Block {
    public static final Property<Boolean> LIT = new Property<>("lit");

    public CampfireBlock(Properties properties) {
        super(properties);
        // Only LIT is set, while the game's campfire also has facing, signal fire and waterlogged.
        registerDefaultState(defaultBlockState().setValue(LIT, true));
    }
}
