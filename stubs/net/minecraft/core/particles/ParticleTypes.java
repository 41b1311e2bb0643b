// Stand-in for Minecraft's ParticleTypes (host not served here; see README, stubs/).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<ItemParticleOption> f_123752_ = new ParticleType<>(); // ITEM
}
