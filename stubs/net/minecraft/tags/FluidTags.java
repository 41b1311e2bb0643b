// Stand-in for Minecraft's FluidTags (host not served here; see README, stubs/).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static TagKey<Fluid> create(ResourceLocation id) {
        return TagKey.m_203882_(Registries.f_256808_, id);
    }
}
