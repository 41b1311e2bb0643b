// Stand-in for Minecraft's ParticleType (host not served here; see README, stubs/).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
