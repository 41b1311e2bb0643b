/*
 * Builds two loot tables for maize and hands each to the given consumer, keeping no state. crop
 * keys a table to TFC's maize crop block: mature bottom halves give unshucked corn, and any bottom
 * half gives maize seeds. shucking fills the SHUCKED_CORN table with husks, silk and one TFC
 * maize.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelight.data.loot.MiscLootTables;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import java.util.function.BiConsumer;

import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.blocks.crop.CropBlock;
import net.dries007.tfc.common.blocks.crop.DoubleCropBlock;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.loot.CropYieldProvider;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public final class EDTFCCornLoot {
    private EDTFCCornLoot() {
    }

    public static void crop(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
        // The cast assumes the maize entry is a CropBlock, which supplies the age property and
        // maximum age used below.
        CropBlock corn = (CropBlock) TFCBlocks.CROPS.get(Crop.MAIZE).get();
        // bottom matches the lower half at any age, so seeds return even from an unripe crop. The
        // top half matches neither predicate and drops nothing from this table.
        StatePropertiesPredicate.Builder bottom = StatePropertiesPredicate.Builder.m_67693_()
                .m_67697_(DoubleCropBlock.PART, DoubleCropBlock.Part.BOTTOM);
        // Mature means the bottom half with the crop's age property at its maximum value.
        StatePropertiesPredicate.Builder mature = StatePropertiesPredicate.Builder.m_67693_()
                .m_67697_(DoubleCropBlock.PART, DoubleCropBlock.Part.BOTTOM)
                .m_67694_(corn.m_7959_(), corn.m_7419_());
        // Each pool rolls once and must pass the explosion check. The corn count comes from TFC's
        // CropYieldProvider, given a constant 0 and a uniform range of 6 to 10.
        consumer.accept(corn.m_60589_(), LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79080_(ExplosionCondition.m_81661_())
                        .m_79076_(LootItem.m_79579_(ExtraDelightItems.UNSHUCKED_CORN.get())
                                .m_79080_(LootItemBlockStatePropertyCondition.m_81769_(corn).m_81784_(mature))
                                .m_79078_(SetItemCountFunction.m_165412_(new CropYieldProvider(ConstantValue.m_165692_(0.0F), UniformGenerator.m_165780_(6.0F, 10.0F))))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79080_(ExplosionCondition.m_81661_())
                        .m_79076_(LootItem.m_79579_(TFCItems.CROP_SEEDS.get(Crop.MAIZE).get())
                                .m_79080_(LootItemBlockStatePropertyCondition.m_81769_(corn).m_81784_(bottom)))));
    }

    /**
     * Every pool rolls once with no conditions, so one shucking gives 2 to 3 husks, 1 to 2 silk
     * and exactly one TFC maize.
     */
    public static void shucking(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
        consumer.accept(MiscLootTables.SHUCKED_CORN, LootTable.m_79147_()
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ExtraDelightItems.CORN_HUSK.get()))
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 3.0F))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(ExtraDelightItems.CORN_SILK.get()))
                        .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(1.0F, 2.0F))))
                .m_79161_(LootPool.m_79043_()
                        .m_165133_(ConstantValue.m_165692_(1.0F))
                        .m_79076_(LootItem.m_79579_(TFCItems.FOOD.get(Food.MAIZE).get()))));
    }
}
