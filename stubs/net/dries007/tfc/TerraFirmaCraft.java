// Stand-in for TFC's main class: registers TFC's content and attaches its capabilities (host not served here; see README, stubs/).
package net.dries007.tfc;

import net.dries007.tfc.common.blockentities.TFCBlockEntities;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.fluids.TFCFluids;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.common.recipes.TFCRecipeTypes;
import net.dries007.tfc.common.recipes.ingredients.NotRottenIngredient;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public final class TerraFirmaCraft {
    public static final String MOD_ID = "tfc";
    private static boolean gameWide;

    private TerraFirmaCraft() {}

    public static void register(IEventBus modBus) {
        TFCBlocks.BLOCKS.register(modBus);
        TFCFluids.FLUIDS.register(modBus);
        TFCItems.ITEMS.register(modBus);
        TFCBlockEntities.BLOCK_ENTITIES.register(modBus);
        TFCRecipeTypes.RECIPE_TYPES.register(modBus);
        TFCRecipeSerializers.RECIPE_SERIALIZERS.register(modBus);
        if (gameWide) return; // the Forge bus and ingredient types live for the whole run
        gameWide = true;
        MinecraftForge.EVENT_BUS.addListener(TerraFirmaCraft::attachCapabilities);
        MinecraftForge.EVENT_BUS.addListener(TerraFirmaCraft::onLevelTick);
        Ingredient.registerType(ResourceLocation.fromNamespaceAndPath(MOD_ID, "not_rotten"),
                json -> NotRottenIngredient.of(Ingredient.m_43917_(json.get("ingredient"))));
    }

    // Host: stands in for TFC rebuilding its recipe caches when recipes load (HeatingRecipe.getRecipe).
    public static void reloadCaches(RecipeManager manager) {
        HeatingRecipe.reloadCache(manager);
    }

    // The calendar of the level's side advances a tick as the level ticks.
    private static void onLevelTick(TickEvent.LevelTickEvent event) {
        Calendars.get(event.level).tick();
    }

    // Food and heat handlers on stacks whose item the host data defines (FoodCapability.define, HeatCapability.define).
    private static void attachCapabilities(AttachCapabilitiesEvent<?> event) {
        if (event.getObject() instanceof ItemStack stack) {
            FoodHandler food = FoodCapability.create(stack);
            if (food != null) event.addCapability(FoodCapability.KEY, food);
            HeatCapability.Handler heat = HeatCapability.create(stack);
            if (heat != null) event.addCapability(HeatCapability.KEY, heat);
        }
    }
}
