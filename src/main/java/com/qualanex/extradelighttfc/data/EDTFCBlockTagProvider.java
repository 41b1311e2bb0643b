/*
 * Puts every decoration block in BlockTags.f_144280_, then adds each wood's dried corn fence to
 * two more vanilla block tags and to Forge's wooden fence tag.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelighttfc.registry.EDTFCDecorations;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class EDTFCBlockTagProvider extends BlockTagsProvider {
    public EDTFCBlockTagProvider(
            PackOutput packOutput,
            CompletableFuture<HolderLookup.Provider> lookupProvider,
            String modID,
            @Nullable ExistingFileHelper existingFileHelper
    ) {
        super(packOutput, lookupProvider, modID, existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        EDTFCDecorations.BLOCKS.getEntries().forEach(block -> m_206424_(BlockTags.f_144280_).m_255245_(block.get()));
        // WOODS maps each wood to its blocks by kind. Every map must hold a DRIED_CORN_FENCE
        // entry, because a missing one returns null and the following get() call then fails.
        EDTFCDecorations.WOODS.values().forEach(byKind -> {
            var fence = byKind.get(EDTFCDecorations.Kind.DRIED_CORN_FENCE).get();
            this.m_206424_(BlockTags.f_13039_).m_255245_(fence);
            this.m_206424_(BlockTags.f_13098_).m_255245_(fence);
            this.m_206424_(Tags.Blocks.FENCES_WOODEN).m_255245_(fence);
        });
    }
}
