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

    /**
     * Host data: sets the entries of a tag (as loading the tag files would): values of T, or other
     * tags of the same registry (a tag file's "#" references), whose members are read when this is.
     */
    public static <T> void bind(TagKey<T> tag, Collection<?> entries) {
        TABLE.put(tag, new LinkedHashSet<>(entries));
    }

    /** Host data: the members of a tag, referenced tags' members in place, in order (empty when unbound). */
    @SuppressWarnings("unchecked")
    public Set<T> members() {
        Set<Object> members = new LinkedHashSet<>();
        for (Object entry : TABLE.getOrDefault(this, Set.of())) {
            if (entry instanceof TagKey<?> referenced) members.addAll(referenced.members());
            else members.add(entry);
        }
        return (Set<T>) members;
    }

    public boolean contains(Object value) {
        for (Object entry : TABLE.getOrDefault(this, Set.of())) {
            if (entry instanceof TagKey<?> referenced ? referenced.contains(value) : entry.equals(value)) return true;
        }
        return false;
    }
}
