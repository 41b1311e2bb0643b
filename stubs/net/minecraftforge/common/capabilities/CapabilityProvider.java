// Stand-in for Forge's CapabilityProvider, the capability holder ItemStack and BlockEntity extend (host not served here; see README, stubs/).
package net.minecraftforge.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/*
 * Capabilities are gathered by posting AttachCapabilitiesEvent on MinecraftForge.EVENT_BUS. A subclass
 * calls gatherCapabilities(parent) at the end of its constructor (once its own fields are set; the
 * parent is e.g. what the item offers for the stack); otherwise they are gathered on first use.
 * Serializable ones (INBTSerializable) are saved under their ids by serializeCaps.
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private static final ResourceLocation PARENT = ResourceLocation.fromNamespaceAndPath("forge", "parent");
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps;

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    @SuppressWarnings("unchecked")
    protected final void gatherCapabilities(ICapabilityProvider parent) {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        Map<ResourceLocation, ICapabilityProvider> gathered = new LinkedHashMap<>();
        if (parent != null) gathered.put(PARENT, parent);
        caps = gathered;
        MinecraftForge.EVENT_BUS.post(event);
        gathered.putAll(event.getCapabilities());
    }

    private Map<ResourceLocation, ICapabilityProvider> caps() {
        if (caps == null) gatherCapabilities(null);
        return caps;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : caps().values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps().forEach((id, p) -> {
            if (p instanceof INBTSerializable s) tag.m_128365_(id.toString(), s.serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeCaps(CompoundTag tag) {
        caps().forEach((id, p) -> {
            Tag t = tag.m_128423_(id.toString());
            if (p instanceof INBTSerializable s && t != null) s.deserializeNBT(t);
        });
    }

    public final boolean areCapsCompatible(CapabilityProvider<B> other) {
        return Objects.equals(serializeCaps(), other.serializeCaps());
    }
}
