// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType SOUL_FIRE_FLAME = new SimpleParticleType();
}
