// Stand-in for Forge's registry implementation (host not served here; see README, stubs/).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.*;

// Ids in insertion order; a defaulted registry answers unknown ids with its default entry.
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation name, ResourceLocation defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey;
    }

    @Override
    public ResourceLocation getRegistryName() { return name; }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation key = byValue.get(value);
        return key == null ? defaultKey : key;
    }

    @Override
    public V getValue(ResourceLocation key) {
        V v = byKey.get(key);
        return v == null && defaultKey != null ? byKey.get(defaultKey) : v;
    }

    @Override
    public boolean containsKey(ResourceLocation key) { return byKey.containsKey(key); }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byKey.values()); }

    @Override
    public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(byKey.keySet()); }

    @Override
    public Iterator<V> iterator() { return getValues().iterator(); }

    /**
     * Unlike Forge's registry, this stub gives out no numeric ids and never locks, so entries can
     * still be added after the register step.
     */
    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        if (byValue.containsKey(value)) throw new IllegalStateException("Registered twice: " + key + " in " + name);
        byKey.put(key, value);
        byValue.put(value, key);
    }

    V getRaw(ResourceLocation key) { return byKey.get(key); }
}
