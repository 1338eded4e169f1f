package net.dorrato;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.WallTorchBlock;

/**
 * Glow torch placed on the side of a block.
 */
public class GlowWallTorchBlock extends WallTorchBlock {
    public GlowWallTorchBlock(SimpleParticleType particle, Properties props) {
        super(particle, props);
    }
}
