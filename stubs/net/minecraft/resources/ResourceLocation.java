// Stand-in for Minecraft's ResourceLocation (host not served here; see README, stubs/).
package net.minecraft.resources;

import net.minecraft.ResourceLocationException;

public final class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*"))
            throw new ResourceLocationException("Non [a-z0-9/._-] character in resource location: " + namespace + ":" + path);
        // An empty namespace becomes minecraft here even through this two-argument constructor,
        // unlike Minecraft, where only the single-string form falls back to minecraft.
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation m_135820_(String id) { // tryParse
        try {
            return new ResourceLocation(id);
        } catch (ResourceLocationException e) {
            return null;
        }
    }

    public String m_135815_() { return path; } // getPath
    public String m_135827_() { return namespace; } // getNamespace
    public ResourceLocation m_246208_(String prefix) { return new ResourceLocation(namespace, prefix + path); } // withPrefix
    public ResourceLocation m_266382_(String suffix) { return new ResourceLocation(namespace, path + suffix); } // withSuffix

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
