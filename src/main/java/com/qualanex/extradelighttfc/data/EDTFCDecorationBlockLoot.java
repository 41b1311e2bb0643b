/*
 * Gives each block in the EDTFCDecorations register a loot table through m_245724_.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelighttfc.registry.EDTFCDecorations;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public final class EDTFCDecorationBlockLoot extends BlockLootSubProvider {
    public EDTFCDecorationBlockLoot() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        this.getKnownBlocks().forEach(block -> this.m_245724_(block));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        return EDTFCDecorations.BLOCKS.getEntries().stream()
                .map(RegistryObject::get)
                .toList();
    }
}
