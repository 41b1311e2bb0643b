// Stand-in for Minecraft's (Forge-patched) ItemTagsProvider (host not served here; see README, stubs/).
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagsProvider.TagLookup<Block>> blockTags;
    private final Map<TagKey<Block>, TagKey<Item>> tagsToCopy = new LinkedHashMap<>();

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                            CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, String modId,
                            ExistingFileHelper existingFileHelper) {
        super(output, "items", lookupProvider, ForgeRegistries.ITEMS::getKey, modId, existingFileHelper);
        this.blockTags = blockTags;
    }

    // copy: the item tag gets the block tag's entries (a block item has its block's id).
    protected void m_206421_(TagKey<Block> blockTag, TagKey<Item> itemTag) { tagsToCopy.put(blockTag, itemTag); }

    @Override
    protected CompletableFuture<HolderLookup.Provider> createContentsProvider() {
        // Vanilla combines these futures with thenCombineAsync, so the copy runs off the
        // completing thread; here it runs on whichever thread completes the second future.
        return super.createContentsProvider().thenCombine(blockTags, (provider, lookup) -> {
            tagsToCopy.forEach((blockTag, itemTag) -> {
                var entries = lookup.apply(blockTag)
                        .orElseThrow(() -> new IllegalStateException("Missing block tag " + blockTag.f_203868_()));
                getOrCreateRawBuilder(itemTag).addAll(entries);
            });
            return provider;
        });
    }
}
