/*
 * Bootstraps the mod. The constructor registers decorations, food traits, item stack modifiers,
 * block entity types, recipe serializers and items, and attaches listeners to both the mod bus and
 * the Forge game bus. It also registers the common config. commonSetup then defers two
 * registrations through enqueueWork: a mixing bowl food modifier and the default extra-nutrient
 * heating rules.
 */
package com.qualanex.extradelighttfc;

import com.mojang.logging.LogUtils;
import com.qualanex.extradelighttfc.adapter.EDMixingBowlAdapter;
import com.qualanex.extradelighttfc.common.recipe.DriedModifier;
import com.qualanex.extradelighttfc.common.recipe.PortionFoodModifier;
import com.qualanex.extradelighttfc.data.EDTFCDataGenerator;
import com.qualanex.extradelighttfc.event.EDTFCForgeEvents;
import com.qualanex.extradelighttfc.registry.EDTFCBlockEntityTypes;
import com.qualanex.extradelighttfc.registry.EDTFCDecorations;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;
import com.qualanex.extradelighttfc.registry.EDTFCItems;
import com.qualanex.extradelighttfc.registry.EDTFCRecipeSerializers;
import com.qualanex.extradelighttfc.util.ExtraNutrientsAfterHeating;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifiers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(ExtraDelightTFC.MOD_ID)
public class ExtraDelightTFC{
    public static final String MOD_ID = "extradelighttfc";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Tag in the tfc namespace that commonSetup checks on mixing bowl ingredients that have no TFC
     * food capability.
     */
    private static final TagKey<Item> SWEETENER = ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "sweetener"));
    /**
     * Builds an id in this mod's namespace; for example, modLoc("dried") gives
     * extradelighttfc:dried, the key the dried modifier is registered under below.
     */
    public static ResourceLocation modLoc(String path) {return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);}

    public ExtraDelightTFC(FMLJavaModLoadingContext context){
        IEventBus modBus = context.getModEventBus();

        EDTFCDecorations.register(modBus);
        EDTFCFoodTraits.init();
        // At LOWEST priority, reloadDryingFoods runs after every other listener of its event on
        // the Forge bus.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, EDTFCFoodTraits::reloadDryingFoods);
        // Each id pairs with a single shared modifier instance in TFC's ItemStackModifiers table.
        ItemStackModifiers.register(modLoc("dried"), DriedModifier.INSTANCE);
        ItemStackModifiers.register(modLoc("portion_food"), PortionFoodModifier.INSTANCE);
        EDTFCBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modBus);
        EDTFCRecipeSerializers.SERIALIZERS.register(modBus);
        EDTFCItems.ITEMS.register(modBus);
        modBus.addListener(EDTFCItems::addCreativeItems);
        modBus.addListener(EDTFCDataGenerator::gather);
        modBus.addListener(this::commonSetup);
        // A game-event listener, unlike the lifecycle listeners above, which go on the mod bus.
        MinecraftForge.EVENT_BUS.addListener(EDTFCForgeEvents::onFinishUse);

        context.registerConfig(ModConfig.Type.COMMON, ExtraDelightTFCConfig.SPEC);
        // clientSetup is attached only on a client distribution, so a dedicated server never runs
        // it.
        if (FMLEnvironment.dist.isClient()) {
            modBus.addListener(this::clientSetup);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Ingredients without a TFC food capability that pass the m_204117_ check against
            // SWEETENER get hunger(2).saturation(0.5f) called on the food being built. Every other
            // ingredient returns the food unchanged.
            EDMixingBowlAdapter.registerIndividual((food, context) -> {
                if (FoodCapability.get(context.stack()) == null) {
                    if(context.stack().m_204117_(SWEETENER)) {
                        food.hunger(2).saturation(0.5f);
                    }
                }
                return food;
            });
            ExtraNutrientsAfterHeating.registerDefaults();
        });
    }

    public void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(()->{
        });
    }
}
