// Stand-in for Minecraft's TagsProvider (host not served here; see README, stubs/).
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<Void> contentsDone = new CompletableFuture<>();
    protected final String modId;
    // Each tag's entries as written: "ns:id", "#ns:tag" or {"id", "required": false}.
    protected final Map<ResourceLocation, List<JsonElement>> builders = new LinkedHashMap<>();

    // kind is the registry's tag folder: "items", "blocks" or "fluids".
    protected TagsProvider(PackOutput output, String kind, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        // The existing file helper is ignored here, while Forge's TagsProvider keeps it to check
        // references to tags that are not generated in this run.
        this.paths = output.m_245269_(PackOutput.Target.DATA_PACK, "tags/" + kind);
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    // addTags
    protected abstract void m_6577_(HolderLookup.Provider provider);

    // tag
    protected TagAppender<T> m_206424_(TagKey<T> tag) { return new TagAppender<>(getOrCreateRawBuilder(tag)); }

    protected List<JsonElement> getOrCreateRawBuilder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag.f_203868_(), id -> new ArrayList<>());
    }

    // contentsGetter: the tags, once this provider has added them.
    public CompletableFuture<TagLookup<T>> m_274426_() {
        return contentsDone.thenApply(v -> tag -> Optional.ofNullable(builders.get(tag.f_203868_())));
    }

    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        return lookupProvider.thenApply(provider -> {
            builders.clear();
            m_6577_(provider);
            return provider;
        });
    }

    // Writes every tag added, whatever its namespace, under data/<ns>/tags/<kind>/<path>.json.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        // Unlike Minecraft, which fails the run when a tag refers to a required element or tag
        // that does not exist, this stub writes every entry unchecked.
        return createContentsProvider().thenCompose(provider -> {
            contentsDone.complete(null);
            List<CompletableFuture<?>> writes = new ArrayList<>();
            builders.forEach((id, entries) -> {
                JsonArray values = new JsonArray();
                entries.forEach(values::add);
                JsonObject json = new JsonObject();
                json.addProperty("replace", false);
                json.add("values", values);
                writes.add(DataProvider.m_253162_(output, json, paths.m_245731_(id)));
            });
            return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
        });
    }

    @Override public String m_6055_() { return "Tags for " + paths.kind() + " mod id " + modId; }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<JsonElement>>> {
    }

    public static class TagAppender<T> {
        protected final List<JsonElement> entries;

        TagAppender(List<JsonElement> entries) { this.entries = entries; }

        // addTag
        public TagAppender<T> m_206428_(TagKey<T> tag) {
            entries.add(new com.google.gson.JsonPrimitive("#" + tag.f_203868_()));
            return this;
        }

        // addOptional
        public TagAppender<T> m_176839_(ResourceLocation id) { entries.add(optional(id.toString())); return this; }

        // addOptionalTag
        public TagAppender<T> m_176841_(ResourceLocation id) { entries.add(optional("#" + id)); return this; }

        private static JsonObject optional(String id) {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("required", false);
            return json;
        }
    }
}
