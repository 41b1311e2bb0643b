// Stand-in for Forge's AttachCapabilitiesEvent (host not served here; see README, stubs/).
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.Event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Posted for every new capability provider; listeners check getObject()'s type (or getGenericType()).
public class AttachCapabilitiesEvent<T> extends Event {
    private final Class<T> type;
    private final T obj;
    private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T obj) {
        this.type = type;
        this.obj = obj;
    }

    public Class<T> getGenericType() { return type; }

    public T getObject() { return obj; }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.putIfAbsent(key, cap) != null) throw new IllegalStateException("Duplicate capability key " + key);
    }

    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return Collections.unmodifiableMap(caps); }
}
