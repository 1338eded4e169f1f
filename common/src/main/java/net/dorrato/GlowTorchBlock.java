package net.dorrato;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.block.TorchBlock;

/**
 * Standing glow torch. Light, collision and the rest come from {@link ModRegistry#torchProperties()}.
 */
public class GlowTorchBlock extends TorchBlock {
    public GlowTorchBlock(SimpleParticleType particle, Properties props) {
        super(particle, props);
    }
}
