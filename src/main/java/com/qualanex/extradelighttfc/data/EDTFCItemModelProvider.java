/*
 * Generates item models: pestles first, then one per decoration block, then spoons. Most models
 * point at an existing parent, either an Extra Delight model or the block's own model, while the
 * stone spoon head and metal spoons become flat generated items.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelighttfc.registry.EDTFCDecorations;
import com.qualanex.extradelighttfc.registry.EDTFCItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public final class EDTFCItemModelProvider extends ItemModelProvider {

    public EDTFCItemModelProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "extradelighttfc", helper);
    }

    @Override
    protected void registerModels() {
        // Tools

        pestles();

        // Decorations

        EDTFCDecorations.BLOCKS.getEntries().forEach(block ->
            withExistingParent(block.getId().m_135815_(), block.getId().m_246208_("block/")));

        // Utensils

        withExistingParent("item/" + EDTFCItems.STONE_SPOON.getId().m_135815_(), ResourceLocation.fromNamespaceAndPath("extradelight", "item/stone_spoon"));
        // Flat item models whose layer0 texture lives in this mod's item/ folder under the item's
        // own id; each texture must exist for the file helper's check to pass.
        withExistingParent("item/" + EDTFCItems.STONE_SPOON_HEAD.getId().m_135815_(), mcLoc("item/generated"))
            .texture("layer0", modLoc("item/" + EDTFCItems.STONE_SPOON_HEAD.getId().m_135815_()));
        EDTFCItems.METAL_SPOONS.values().forEach(item -> withExistingParent("item/" + item.getId().m_135815_(), mcLoc("item/generated"))
            .texture("layer0", modLoc("item/" + item.getId().m_135815_())));
    }

    private void pestles() {
        // Pestle
        withExistingParent("item/" + EDTFCItems.STONE_PESTLE.getId().m_135815_(), ResourceLocation.fromNamespaceAndPath("extradelight", "item/pestle_stone"));
        EDTFCItems.METAL_PESTLES.forEach((metal, item) -> {
            // Metal pestles reuse Extra Delight's pestle parent and replace its 0 and particle
            // textures with TFC's smooth metal block texture, whose name comes from
            // metal.m_7912_().
            var texture = ResourceLocation.fromNamespaceAndPath("tfc", "block/metal/smooth/" + metal.m_7912_());
            withExistingParent("item/" + item.getId().m_135815_(), ResourceLocation.fromNamespaceAndPath("extradelight", "item/pestle"))
                .texture("0", texture)
                .texture("particle", texture);
        });
    }
}
