/*
 * Generates recipe data for a mortar-and-pestle grinding mechanic. It makes a shaped crafting
 * recipe for the stone mortar and one for the stone pestle, anvil recipes for metal pestles, and
 * mortar recipes that turn one ingredient into an item, a fluid or both after a set number of
 * grinds. build is the entry point: it calls pestles and save, which wrap each recipe's data in an
 * AnvilResult or Result record and hand it to the consumer. Each record writes its own JSON and
 * names its serializer. The only shared state is the two constants.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.ExtraDelightTFC;
import com.qualanex.extradelighttfc.registry.EDTFCItems;
import com.qualanex.extradelighttfc.registry.EDTFCRecipeSerializers;
import com.qualanex.survivorsdelight.data.recipe.builder.SDJsonAdapters;

import java.util.EnumSet;
import java.util.Locale;
import java.util.function.Consumer;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.crop.Crop;
import net.dries007.tfc.common.blocks.rock.Ore;
import net.dries007.tfc.common.capabilities.forge.ForgeRule;
import net.dries007.tfc.common.fluids.SimpleFluid;
import net.dries007.tfc.common.fluids.TFCFluids;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.Powder;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.TFCRecipeSerializers;
import net.dries007.tfc.common.recipes.ingredients.NotRottenIngredient;
import net.dries007.tfc.common.recipes.outputs.CopyFoodModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.dries007.tfc.util.Metal;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public final class EDTFCMortarRecipes {
    /**
     * Tag tfc:rock/hardened. It is the key ingredient of both the stone mortar and the stone
     * pestle, and it also unlocks the pestle.
     */
    private static final TagKey<Item> HARDENED_ROCK = ItemTags.create(
            ResourceLocation.fromNamespaceAndPath("tfc", "rock/hardened"));

    /**
     * Each crop here yields two mortar recipes in build, seed to oil and grain to flour.
     * Food.valueOf throws if no constant matches, so each entry needs both <CROP>_GRAIN and
     * <CROP>_FLOUR in Food (for example, WHEAT needs WHEAT_GRAIN and WHEAT_FLOUR).
     */
    private static final Crop[] GRAINS = {
            Crop.BARLEY, Crop.MAIZE, Crop.OAT, Crop.RYE, Crop.RICE, Crop.WHEAT
    };

    private EDTFCMortarRecipes() {
    }

    public static void build(Consumer<FinishedRecipe> consumer) {
        // Unlocks the mortar from the knapping-rock tag, a different tag from the hardened rock
        // the pattern uses.
        InventoryChangeTrigger.TriggerInstance hasRock = InventoryChangeTrigger.TriggerInstance.m_43197_(
                ItemPredicate.Builder.m_45068_().m_204145_(TFCTags.Items.ROCK_KNAPPING).m_45077_());
        // Three hardened-rock slots across two rows, saved under the id crafting/mortar_stone.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, ExtraDelightItems.MORTAR_STONE.get())
                .m_126130_("R R")
                .m_126130_(" R ")
                .m_206416_('R', HARDENED_ROCK)
                .m_126132_("has_rock", hasRock)
                .m_126140_(consumer, ExtraDelightTFC.modLoc("crafting/mortar_stone"));

        pestles(consumer);
        for (Crop crop : GRAINS) {
            // Locale.ROOT keeps ids the same under any default locale, so RICE becomes "rice",
            // giving mortar/oil/rice and mortar/flour/rice.
            String name = crop.name().toLowerCase(Locale.ROOT);
            // Seeds give no item, only 50 of the oil fluid after 4 grinds.
            // ItemStackProvider.empty() has no modifiers, so Result omits "result" for these.
            save(consumer, "oil/" + name,
                    Ingredient.m_43929_(TFCItems.CROP_SEEDS.get(crop).get()),
                    ItemStackProvider.empty(),
                    new FluidStack(ExtraDelightFluids.OIL.FLUID.get(), 50),
                    4);

            Food grain = Food.valueOf(crop.name() + "_GRAIN");
            Food flour = Food.valueOf(crop.name() + "_FLOUR");
            // NotRottenIngredient keeps rotten grain out, and CopyFoodModifier carries the input's
            // food data over to the flour.
            save(consumer, "flour/" + name,
                    NotRottenIngredient.of(Ingredient.m_43929_(TFCItems.FOOD.get(grain).get())),
                    ItemStackProvider.of(new ItemStack(TFCItems.FOOD.get(flour).get()), CopyFoodModifier.INSTANCE),
                    FluidStack.EMPTY,
                    8);
        }

        // The only recipe here with both outputs: 2 olive paste plus 100 of the olive-oil-water
        // source fluid, so Result writes both "result" and "fluid_output".
        save(consumer, "olive",
                NotRottenIngredient.of(Ingredient.m_43929_(TFCItems.FOOD.get(Food.OLIVE).get())),
                ItemStackProvider.of(new ItemStack(TFCItems.OLIVE_PASTE.get(), 2)),
                new FluidStack(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.OLIVE_OIL_WATER).source().get(), 100),
                4);

        // One halite ore grinds into 4 salt powder over 8 grinds.
        save(consumer, "salt",
                Ingredient.m_43929_(TFCItems.ORES.get(Ore.HALITE).get()),
                ItemStackProvider.of(new ItemStack(TFCItems.POWDERS.get(Powder.SALT).get(), 4)),
                FluidStack.EMPTY,
                8);
        save(consumer, "bone_meal",
                Ingredient.m_43929_(Items.f_42500_),
                ItemStackProvider.of(new ItemStack(Items.f_42499_, 3)),
                FluidStack.EMPTY,
                8);
        save(consumer, "blaze_powder",
                Ingredient.m_43929_(Items.f_42585_),
                ItemStackProvider.of(new ItemStack(Items.f_42593_, 3)),
                FluidStack.EMPTY,
                8);
        save(consumer, "agar_agar",
                Ingredient.m_43929_(ExtraDelightItems.AGAR_SHEETS.get()),
                ItemStackProvider.of(new ItemStack(ExtraDelightItems.AGAR_AGAR.get())),
                FluidStack.EMPTY,
                8);

        // Every DyeColor except the three listed gets a recipe. Its input is the tag
        // tfc:makes_<color>_dye, and it gives 2 dye after 4 grinds.
        for (DyeColor color : EnumSet.complementOf(EnumSet.of(DyeColor.BLACK, DyeColor.CYAN, DyeColor.GRAY))) {
            save(consumer, "dye/" + color.m_41065_(),
                    Ingredient.m_204132_(ItemTags.create(
                            ResourceLocation.fromNamespaceAndPath("tfc", "makes_" + color.m_41065_() + "_dye"))),
                    ItemStackProvider.of(new ItemStack(DyeItem.m_41082_(color), 2)),
                    FluidStack.EMPTY,
                    4);
        }
    }

    /**
     * Makes the stone pestle from a shaped recipe, then one anvil recipe for each metal pestle.
     */
    private static void pestles(Consumer<FinishedRecipe> consumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, EDTFCItems.STONE_PESTLE.get())
                .m_126130_("R ")
                .m_126130_(" S")
                .m_206416_('R', HARDENED_ROCK)
                .m_126127_('S', Items.f_42398_)
                .m_126132_("has_hardened_rock", InventoryChangeTrigger.TriggerInstance.m_43197_(
                        ItemPredicate.Builder.m_45068_().m_204145_(HARDENED_ROCK).m_45077_()))
                .m_126140_(consumer, ExtraDelightTFC.modLoc("crafting/pestle_stone"));

        // Each map entry becomes its own AnvilResult. Its id, anvil/pestle/<metal name>, comes
        // from the metal, so two entries for one metal would share an id.
        EDTFCItems.METAL_PESTLES.forEach((metal, item) -> consumer.accept(new AnvilResult(metal, item)));
    }

    /**
     * Only prefixes the id with "mortar/" (for example, "salt" becomes mortar/salt) and hands a
     * Result to the consumer.
     */
    private static void save(Consumer<FinishedRecipe> consumer, String name, Ingredient ingredient,
                             ItemStackProvider output, FluidStack fluid, int grinds) {
        consumer.accept(new Result(ExtraDelightTFC.modLoc("mortar/" + name),
                ingredient,
                output,
                fluid,
                grinds));
    }

    /**
     * Anvil recipe for one metal pestle, written for TFC's anvil serializer. The input is the
     * Forge ingot tag for the metal.
     */
    private record AnvilResult(Metal.Default metal, RegistryObject<Item> item) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            // Builds the tag forge:ingots/<name from m_7912_>. The same name also forms this
            // recipe's id below.
            TagKey<Item> ingots = ItemTags.create(ResourceLocation.fromNamespaceAndPath("forge",
                    "ingots/" + metal.m_7912_()));
            json.add("input", Ingredient.m_204132_(ingots).m_43942_());
            JsonObject result = new JsonObject();
            result.addProperty("item", item.getId().toString());
            json.add("result", result);
            // Written as the ordinal of metalTier(), so reordering that enum changes the tier
            // every pestle needs.
            json.addProperty("tier", metal.metalTier().ordinal());
            // Rules are written as lower-case enum names, giving "punch_last" and
            // "shrink_not_last".
            JsonArray rules = new JsonArray();
            rules.add(ForgeRule.PUNCH_LAST.name().toLowerCase(Locale.ROOT));
            rules.add(ForgeRule.SHRINK_NOT_LAST.name().toLowerCase(Locale.ROOT));
            json.add("rules", rules);
            json.addProperty("apply_forging_bonus", true);
        }

        @Override
        public ResourceLocation m_6445_() {
            return ExtraDelightTFC.modLoc("anvil/pestle/" + metal.m_7912_());
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return TFCRecipeSerializers.ANVIL.get();
        }

        /**
         * Both members return null, so only the recipe JSON above is supplied for anvil pestles.
         */
        @Nullable
        @Override public JsonObject m_5860_() {return null;}
        @Nullable
        @Override public ResourceLocation m_6448_() {return null;}
    }

    /**
     * One mortar recipe. The id arrives already prefixed by save, and grinds is the count passed
     * there (4 or 8 in build).
     */
    private record Result(ResourceLocation id,
                          Ingredient ingredient,
                          ItemStackProvider output,
                          FluidStack fluid,
                          int grinds) implements FinishedRecipe {
        @Override
        public void m_7917_(JsonObject json) {
            json.add("ingredient", ingredient.m_43942_());
            // "result" is left out only when the provider's stack check fails and there are no
            // modifiers. The flour recipes always write it, since they carry CopyFoodModifier.
            if (!output.stack().get().m_41619_() || output.modifiers().length > 0) {
                json.add("result", SDJsonAdapters.writeISP(output));
            }
            // Recipes built with FluidStack.EMPTY, such as flour, salt and dye, get no
            // "fluid_output". The fluid's id is looked up in the Forge fluid registry, and amount
            // is the stack's raw amount.
            if (!fluid.isEmpty()) {
                JsonObject fluidJson = new JsonObject();
                fluidJson.addProperty("fluid", ForgeRegistries.FLUIDS.getKey(fluid.getFluid()).toString());
                fluidJson.addProperty("amount", fluid.getAmount());
                json.add("fluid_output", fluidJson);
            }
            // Written for every recipe, whatever its outputs.
            json.addProperty("grinds", grinds);
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return EDTFCRecipeSerializers.MORTAR.get();
        }

        /**
         * As in AnvilResult, both members return null, so nothing beyond the recipe JSON is
         * supplied.
         */
        @Nullable
        @Override public JsonObject m_5860_() {return null;}
        @Nullable
        @Override public ResourceLocation m_6448_() {return null;}
    }
}
