/*
 * Registers each data provider for this mod's generation run. Every provider is gated by
 * event.includeClient() or event.includeServer(). Client assets are block states, item models and
 * two languages. Server data covers tags, recipes, loot, fluid tags, drinkables, dough processing,
 * heat and food. The item tag provider reads the block tag provider's lookup. The loot provider
 * gathers four sub-providers: a one-salt table keyed by EVAPORATOR_SALT_LOOT, the two maize
 * tables, and the decoration block drops.
 */
package com.qualanex.extradelighttfc.data;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.dries007.tfc.common.items.Powder;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

public class EDTFCDataGenerator {
    /**
     * Only registers providers; the generator runs them after the event is handled.
     */
    public static void gather(GatherDataEvent event){
        // The output, lookup and file helper are fetched once and shared by all the providers
        // below.
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        // Block States
        generator.addProvider(event.includeClient(),
                new EDTFCDecorationBlockStateProvider(packOutput, existingFileHelper));

        // Block Tag
        EDTFCBlockTagProvider blockTagGenerator = new EDTFCBlockTagProvider(
                packOutput, lookupProvider, "extradelighttfc", existingFileHelper);
        // The block tag provider is kept in a variable because the item tag provider needs its
        // contents lookup.
        generator.addProvider(event.includeServer(), blockTagGenerator);

        // Item Tag
        generator.addProvider(event.includeServer(),
                new EDTFCItemTagProvider(packOutput, lookupProvider,
                        blockTagGenerator.m_274426_(), "extradelighttfc", existingFileHelper));

        // Recipe
        generator.addProvider(event.includeServer(),
                new EDTFCRecipeProvider(packOutput));

        // Loot
        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(
                        new LootTableProvider.SubProviderEntry(
                                () -> consumer -> consumer.accept(
                                        EDTFCRecipeProvider.EVAPORATOR_SALT_LOOT,
                                        LootTable.m_79147_()
                                                .m_79161_(LootPool.m_79043_()
                                                        .m_165133_(ConstantValue.m_165692_(1.0F))
                                                        .m_79076_(LootItem.m_79579_(TFCItems.POWDERS.get(Powder.SALT).get()))
                                                )
                                        ),
                                LootContextParamSets.f_271368_
                        ),
                        new LootTableProvider.SubProviderEntry(
                                () -> EDTFCCornLoot::crop, LootContextParamSets.f_81421_
                        ),
                        new LootTableProvider.SubProviderEntry(
                                () -> EDTFCCornLoot::shucking, LootContextParamSets.f_81410_
                        ),
                        new LootTableProvider.SubProviderEntry(
                                EDTFCDecorationBlockLoot::new, LootContextParamSets.f_81421_
                        )
                )
        ));

        // Item Model
        generator.addProvider(event.includeClient(),
                new EDTFCItemModelProvider(packOutput, existingFileHelper));

        // Localization
        generator.addProvider(event.includeClient(),
                new EDTFCLanguageProvider(packOutput, "en_us"));
        // Each locale needs its own provider instance; this one writes zh_tw alongside en_us.
        generator.addProvider(event.includeClient(),
                new EDTFCLanguageProvider(packOutput, "zh_tw"));

        // Fluid Tags
        generator.addProvider(event.includeServer(),
                new EDTFCFluidTagProvider(packOutput, lookupProvider,
                        "extradelighttfc", existingFileHelper));

        // Drinkables
        generator.addProvider(event.includeServer(),
                new EDTFCDrinkableProvider(packOutput));

        generator.addProvider(event.includeServer(), new DoughProcessingData(packOutput));

        // Heat properties
        generator.addProvider(event.includeServer(),
                new EDTFCHeatDataProvider(packOutput));

        // Food properties
        EDTFCFoodDataProvider food = new EDTFCFoodDataProvider(packOutput);
        // save() runs here at gather time, before the provider is registered or run by the
        // generator.
        food.save();
        generator.addProvider(event.includeServer(), food);
    }
}
