// Stand-in for Minecraft's ResourceKey (host not served here; see README, stubs/).
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registryName, ResourceLocation location) {

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation id) { // createRegistryKey
        return new ResourceKey<>(new ResourceLocation("root"), id);
    }

    public ResourceLocation m_135782_() { return location; } // location
}
