// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags that take the elements themselves (host not served here; see README, stubs/).
package net.minecraft.data.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceLocation> keyExtractor;

    protected IntrinsicHolderTagsProvider(PackOutput output, String kind, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                          Function<T, ResourceLocation> keyExtractor, String modId,
                                          ExistingFileHelper existingFileHelper) {
        super(output, kind, lookupProvider, modId, existingFileHelper);
        this.keyExtractor = keyExtractor;
    }

    @Override
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor);
    }

    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        private final Function<T, ResourceLocation> keyExtractor;

        IntrinsicTagAppender(List<JsonElement> entries, Function<T, ResourceLocation> keyExtractor) {
            super(entries);
            this.keyExtractor = keyExtractor;
        }

        // add: the element by its registry id
        public IntrinsicTagAppender<T> m_255245_(T value) {
            entries.add(new JsonPrimitive(keyExtractor.apply(value).toString()));
            return this;
        }

        // add
        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) {
            for (T value : values) m_255245_(value);
            return this;
        }

        @Override public IntrinsicTagAppender<T> m_206428_(TagKey<T> tag) { super.m_206428_(tag); return this; }
        @Override public IntrinsicTagAppender<T> m_176839_(ResourceLocation id) { super.m_176839_(id); return this; }
        @Override public IntrinsicTagAppender<T> m_176841_(ResourceLocation id) { super.m_176841_(id); return this; }
    }
}
