// Stand-in for Minecraft's ItemParticleOption (host not served here; see README, stubs/).
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) implements ParticleOptions {
}
