// Stand-in for Forge's ModelBuilder: a generated model file (host not served here; see README, stubs/).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps a parent, render type and textures, writing each only when set; Forge's builder also
 * writes elements and display transforms.
 */
public abstract class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private ResourceLocation parent;
    private String renderType;
    private final Map<String, String> textures = new LinkedHashMap<>();

    protected ModelBuilder(ResourceLocation location) { super(location); }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
    public T parent(ResourceLocation parent) { this.parent = parent; return self(); }
    public T texture(String key, ResourceLocation texture) { textures.put(key, texture.toString()); return self(); }
    public T renderType(String renderType) { this.renderType = renderType; return self(); }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (parent != null) json.addProperty("parent", parent.toString());
        if (renderType != null) json.addProperty("render_type", renderType);
        if (!textures.isEmpty()) {
            JsonObject map = new JsonObject();
            textures.forEach(map::addProperty);
            json.add("textures", map);
        }
        return json;
    }
}
