// Stand-in for Minecraft's ParticleOptions (host not served here; see README, stubs/).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
