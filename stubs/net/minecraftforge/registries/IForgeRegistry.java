// Stand-in for Forge's IForgeRegistry (host not served here; see README, stubs/).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.Set;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceLocation getRegistryName();

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    // Host side: enters a value (vanilla content, the register step). A taken id throws.
    void register(ResourceLocation key, V value);
}
