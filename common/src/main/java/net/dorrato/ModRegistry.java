/*
 * Supplies the glow torch blocks and their item, built from one set of torch properties, with soul
 * fire flame particles on both standing and wall blocks. The four static fields start null and
 * nothing in this class assigns them, so they hold objects only after other code stores what these
 * factories return.
 */
package net.dorrato;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Version-specific objects for Just Tweaks.
 */
public class ModRegistry {
    public static Block   GLOW_TORCH;
    public static Block   GLOW_WALL_TORCH;
    public static Item    GLOW_TORCH_ITEM;
    public static Item    AIR_BOTTLE;

    /**
     * Shared by both torch blocks: light level 15 in every state, no collision, instant breaking,
     * wood sounds and no occlusion.
     */
    public static BlockBehaviour.Properties torchProperties() {
        return BlockBehaviour.Properties.of()
                .noCollision()
                .strength(0.0F)
                .lightLevel(state -> 15)
                .sound(SoundType.WOOD)
                .noOcclusion();
    }

    public static Block createGlowTorch(BlockBehaviour.Properties props) {
        return new GlowTorchBlock(ParticleTypes.SOUL_FIRE_FLAME, props);
    }

    public static Block createGlowWallTorch(BlockBehaviour.Properties props) {
        return new GlowWallTorchBlock(ParticleTypes.SOUL_FIRE_FLAME, props);
    }

    public static Item createGlowTorchItem(Block standing, Block wall, Item.Properties props) {
        return new StandingAndWallBlockItem(standing, wall, Direction.DOWN, props);
    }
}
