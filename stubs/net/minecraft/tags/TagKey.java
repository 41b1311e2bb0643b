// Stand-in for Minecraft's TagKey. Host data: the tag table below stands in for loaded tag files.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    private static final Map<TagKey<?>, Set<Object>> TABLE = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { // create
        return new TagKey<>(registry, id);
    }

    /** Host data: sets the members of a tag (as loading the tag files would). */
    public static <T> void bind(TagKey<T> tag, Collection<? extends T> members) {
        TABLE.put(tag, new LinkedHashSet<>(members));
    }

    /** Host data: the members of a tag, in insertion order (empty when unbound). */
    @SuppressWarnings("unchecked")
    public Set<T> members() {
        return (Set<T>) TABLE.getOrDefault(this, Set.of());
    }

    public boolean contains(Object value) {
        return TABLE.getOrDefault(this, Set.of()).contains(value);
    }
}
