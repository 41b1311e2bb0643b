/*
 * Generates the mixing bowl recipes as JSON data, one recipe per save call in build. save turns
 * the ingredient list, the fluid entries made by fluid and fluidTag, the result and container
 * stacks made by stack, the stir count, the utensil and an optional Firmalife load condition into
 * one JsonObject. It then wraps that object in a Result record with the id mixing/<name> and
 * passes it to the consumer. Result copies the prebuilt keys into whatever object it is asked to
 * fill and names MIXING_BOWL_SERIALIZER as its serializer. No mutable state is shared between
 * calls, but build resolves registered items and fluids through get() and registry keys, so it can
 * only run once those registries are filled.
 */
package com.qualanex.extradelighttfc.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;
import com.qualanex.extradelight.registry.Fermentation;
import com.qualanex.extradelight.registry.SummerCitrus;
import com.qualanex.extradelighttfc.ExtraDelightTFC;

import java.util.List;
import java.util.function.Consumer;

import net.dries007.tfc.common.fluids.SimpleFluid;
import net.dries007.tfc.common.fluids.TFCFluids;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.Powder;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import vectorwing.farmersdelight.common.registry.ModItems;

/**
 * Holds only static helpers, static tag constants and a nested record, so nothing here keeps
 * per-instance state; build is the only public member and the only way in.
 */
public final class EDTFCMixingRecipes {

    /**
     * Private and empty so no instance can be made from outside the class; every member is static,
     * so an instance would have nothing to hold.
     */
    private EDTFCMixingRecipes() {}

    /**
     * Emits each recipe by calling save in a fixed order. The arguments are always, in turn: name,
     * result stack, container stack, stirs, utensil, fluid list, Firmalife flag, then any number
     * of item ingredients. Each name becomes the id mixing/<name>, so names must stay distinct.
     * Two calls with one name would pass the consumer two recipes with the same id.
     */
    public static void build(Consumer<FinishedRecipe> consumer) {
        // A worked case of the argument layout: 250 mb from the extradelighttfc:mixing_oils fluid
        // tag, four item ingredients (two fixed items and two tags), 2 stirs and the spoons tag as
        // utensil. The result is 1 AGLIO_E_OLIO, returned with a container stack of count 1.
        save(consumer, "aglio_e_olio_mixing", new ItemStack(ExtraDelightItems.AGLIO_E_OLIO.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250)), null,
                Ingredient.m_43929_(ExtraDelightItems.COOKED_PASTA.get()),
                Ingredient.m_43929_(ExtraDelightItems.ROASTED_GARLIC.get()),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CHILI),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CHEESE));

        // One of two recipes for AIOLI, told apart only by name. This one starts from ready MAYO
        // fluid plus one garlic-tag entry, with the WHISK item as utensil, so only that exact item
        // matches rather than a tag.
        save(consumer, "aioli_cheaty", new ItemStack(ExtraDelightItems.AIOLI.get(), 1), new ItemStack(Items.f_42590_, 1), 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluid(ExtraDelightFluids.MAYO.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GARLIC));

        // The scratch route to the same AIOLI. Vinegar is taken as the source() form of the TFC
        // simple fluid, whose registry key fluid() writes. The two TAG_MIXING_EGG_OR_YOLK
        // arguments become two separate array elements, so the recipe lists two egg-or-yolk slots
        // plus one garlic, next to 250 mb each of vinegar and oil.
        save(consumer, "aioli_from_scratch", new ItemStack(ExtraDelightItems.AIOLI.get(), 1), new ItemStack(Items.f_42590_, 1), 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250), fluidTag("extradelighttfc:mixing_oils", 250)), null,
                Ingredient.m_204132_(TAG_MIXING_EGG_OR_YOLK), Ingredient.m_204132_(TAG_MIXING_EGG_OR_YOLK), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GARLIC));

        // Passes List.of() for fluids, which still writes an empty "fluids" array, and passes
        // ItemStack.f_41583_ as container. save writes a container key only when m_41619_ is false
        // for the container stack, which decides whether this recipe gets one. Six item entries:
        // flour, sweetener, butter, eggs, apple and ground cinnamon.
        save(consumer, "apple_cookie_dough", new ItemStack(ExtraDelightItems.APPLE_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_FLOUR), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_APPLE), Ingredient.m_204132_(TAG_FORGE_CINNAMON_GROUND));

        // A shortcut to the same APPLE_COOKIE_DOUGH that starts from SUGAR_COOKIE_DOUGH, so three
        // entries replace the six of the recipe above. The _sugar suffix keeps the ids apart;
        // gingerbread, nut butter, pumpkin and sweet berry doughs follow the same pairing further
        // down.
        save(consumer, "apple_cookie_dough_sugar", new ItemStack(ExtraDelightItems.APPLE_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get()), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_APPLE),
                Ingredient.m_204132_(TAG_FORGE_CINNAMON_GROUND));

        // Two fluids of 250 mb each; the fluids array keeps list order, mayo first and vinegar
        // second. SLICED_APPLE is a single fixed item, while cabbage is any member of its mixing
        // tag.
        save(consumer, "apple_slaw", new ItemStack(ExtraDelightItems.APPLE_SLAW.get(), 1), new ItemStack(Items.f_42399_, 1), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.MAYO.FLUID.get(), 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CABBAGE),
                Ingredient.m_43929_(ExtraDelightItems.SLICED_APPLE.get()));

        // Makes 2 salads and returns a container stack of 2. In every recipe here that has a
        // container, the container count equals the result count. The two beetroot-tag arguments
        // are written as two slots, so two beetroots are listed.
        save(consumer, "beet_mint_salad", new ItemStack(ExtraDelightItems.BEET_MINT_SALAD.get(), 2), new ItemStack(Items.f_42399_, 2), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BEETROOT), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BEETROOT),
                Ingredient.m_204132_(TAG_FORGE_MINT), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER));

        // No fluids and only two entries, COOKED_PASTA and a butter-tag slot; 2 stirs, the lowest
        // stir count used in build.
        save(consumer, "buttered_pasta", new ItemStack(ExtraDelightItems.BUTTERED_PASTA.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ExtraDelightItems.COOKED_PASTA.get()),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER));

        // Cooked cactus comes from the forge:cactus/cooked tag while the other three entries use
        // extradelighttfc mixing tags. Any item carrying those tags fills the slot.
        save(consumer, "cactus_salad", new ItemStack(ExtraDelightItems.CACTUS_SALAD.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_FORGE_CACTUS_COOKED),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_TOMATO),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CHEESE));

        // GRATED_CARROT is passed twice as a fixed item, not a tag, so two of that exact item are
        // listed. These sit next to one apple-tag slot and 250 mb of MAYO, with 8 stirs.
        save(consumer, "carrot_salad", new ItemStack(ExtraDelightItems.CARROT_SALAD.get(), 1), new ItemStack(Items.f_42399_, 1), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.MAYO.FLUID.get(), 250)), null,
                Ingredient.m_43929_(ExtraDelightItems.GRATED_CARROT.get()), Ingredient.m_43929_(ExtraDelightItems.GRATED_CARROT.get()),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_APPLE));

        // The chicken is the specific TFC COOKED_CHICKEN food item fetched from TFCItems.FOOD, not
        // a tag. Only that item matches the slot.
        save(consumer, "chicken_alfredo", new ItemStack(ExtraDelightItems.CHICKEN_ALFREDO.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_FORGE_ALFREDO_SAUCE),
                Ingredient.m_43929_(ExtraDelightItems.COOKED_PASTA.get()),
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.COOKED_CHICKEN).get()));

        // Three fluids of 250 mb each, 750 mb in all: the oils tag, vinegar and ORANGE_JUICE.
        // There are six item entries, one of them the plain item constant Items.f_42787_. The
        // recipe yields 3 salads with a container count of 3.
        save(consumer, "citrus_onion_salad_mixing", new ItemStack(SummerCitrus.CITRUS_ONION_SALAD.get(), 3), new ItemStack(Items.f_42399_, 3), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250), fluid(ExtraDelightFluids.ORANGE_JUICE.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GRAPEFRUIT), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ORANGE),
                Ingredient.m_43929_(Items.f_42787_),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION),
                Ingredient.m_204132_(TAG_FORGE_MINT), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_LIME));

        // Two fluids, COFFEE and WHIPPED_CREAM at 250 mb each, plus gelatin and sweetener tags; 2
        // jellies with matching containers and 4 stirs.
        save(consumer, "coffee_jelly", new ItemStack(ExtraDelightItems.COFFEE_JELLY.get(), 2), new ItemStack(Items.f_42590_, 2), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.COFFEE.FLUID.get(), 250), fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_FORGE_GELATIN), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER));

        // Uses the oils tag and vinegar at 250 mb each. Four tag slots: cucumber, garlic, ginger
        // and the forge soy sauce condiment tag.
        save(consumer, "cucumber_salad_mixing", new ItemStack(Fermentation.CUCUMBER_SALAD.get(), 2), new ItemStack(Items.f_42399_, 2), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CUCUMBER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GARLIC),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GINGER),
                Ingredient.m_204132_(TAG_FORGE_CONDIMENTS_SOY_SAUCE));

        // The fluids mix a single fluid and a tag: 50 mb of Fluids.f_76193_ plus 250 mb from the
        // tfc:milks tag, 300 mb in all. The utensil is the WHISK item, with 8 stirs.
        save(consumer, "dalgona_coffee_mixing", new ItemStack(SummerCitrus.DALGONA_COFFEE.get(), 1), new ItemStack(Items.f_42590_, 1), 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluid(Fluids.f_76193_, 50), fluidTag("tfc:milks", 250)), null,
                Ingredient.m_204132_(TAG_FORGE_CROPS_COFFEE_GROUND),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER));

        // Two egg-tag slots and 250 mb from tfc:milks give one EGG_MIX. Milk is named by tag
        // string, so any fluid in that tag is written as acceptable.
        save(consumer, "egg_mix", new ItemStack(ExtraDelightItems.EGG_MIX.get(), 1), new ItemStack(Items.f_42399_, 1), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("tfc:milks", 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS));

        // Two boiled-egg tag slots and 250 mb MAYO make one EGG_SALAD, with 8 stirs.
        save(consumer, "egg_salad", new ItemStack(ExtraDelightItems.EGG_SALAD.get(), 1), new ItemStack(Items.f_42399_, 1), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.MAYO.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BOILED_EGGS), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BOILED_EGGS));

        // MERINGUE is passed twice but not side by side; the ingredients array keeps this
        // interleaved order exactly. That gives six entries in all: two meringues, sweetener,
        // berries, LEMON_ZEST and an orange-tag slot.
        save(consumer, "eton_mess_mixing", new ItemStack(SummerCitrus.ETON_MESS.get(), 1), new ItemStack(Items.f_42590_, 1), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_43929_(SummerCitrus.MERINGUE.get()), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_43929_(SummerCitrus.MERINGUE.get()), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BERRIES),
                Ingredient.m_43929_(SummerCitrus.LEMON_ZEST.get()), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ORANGE));

        // Two cooked-fish tag slots plus 250 mb MAYO give 2 FISH_SALAD with a container count of
        // 2.
        save(consumer, "fish_salad", new ItemStack(ExtraDelightItems.FISH_SALAD.get(), 2), new ItemStack(Items.f_42399_, 2), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.MAYO.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_COOKED_FISH), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_COOKED_FISH));

        // First of sixteen frosting recipes that differ only in the result item and the colour dye
        // tag. Each takes 250 mb WHIPPED_CREAM, a butter slot, a sweetener slot and one dye, stirs
        // 2 times and yields 4 frostings with no container. A new colour needs its own call,
        // result item and dye tag constant.
        save(consumer, "frosting_black", new ItemStack(ExtraDelightItems.FROSTING_BLACK.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_BLACK));

        save(consumer, "frosting_blue", new ItemStack(ExtraDelightItems.FROSTING_BLUE.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_BLUE));

        save(consumer, "frosting_brown", new ItemStack(ExtraDelightItems.FROSTING_BROWN.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_BROWN));

        save(consumer, "frosting_cyan", new ItemStack(ExtraDelightItems.FROSTING_CYAN.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_CYAN));

        save(consumer, "frosting_gray", new ItemStack(ExtraDelightItems.FROSTING_GRAY.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_GRAY));

        save(consumer, "frosting_green", new ItemStack(ExtraDelightItems.FROSTING_GREEN.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_GREEN));

        save(consumer, "frosting_light_blue", new ItemStack(ExtraDelightItems.FROSTING_LIGHT_BLUE.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_LIGHT_BLUE));

        save(consumer, "frosting_light_gray", new ItemStack(ExtraDelightItems.FROSTING_LIGHT_GRAY.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_LIGHT_GRAY));

        save(consumer, "frosting_lime", new ItemStack(ExtraDelightItems.FROSTING_LIME.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_LIME));

        save(consumer, "frosting_magenta", new ItemStack(ExtraDelightItems.FROSTING_MAGENTA.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_MAGENTA));

        save(consumer, "frosting_orange", new ItemStack(ExtraDelightItems.FROSTING_ORANGE.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_ORANGE));

        save(consumer, "frosting_pink", new ItemStack(ExtraDelightItems.FROSTING_PINK.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_PINK));

        save(consumer, "frosting_purple", new ItemStack(ExtraDelightItems.FROSTING_PURPLE.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_PURPLE));

        save(consumer, "frosting_red", new ItemStack(ExtraDelightItems.FROSTING_RED.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_RED));

        save(consumer, "frosting_white", new ItemStack(ExtraDelightItems.FROSTING_WHITE.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_WHITE));

        // Last of the frosting block; like the other fifteen it passes ItemStack.f_41583_ as
        // container, so whether a container key is written rests on save's m_41619_ test.
        save(consumer, "frosting_yellow", new ItemStack(ExtraDelightItems.FROSTING_YELLOW.get(), 4), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_DYES_YELLOW));

        // No fluids. Two FRESH_SEAWEED items from TFCItems.FOOD plus two fish-flake tag slots give
        // 4 FURIKAKE, with a container count of 4.
        save(consumer, "furikake_rice", new ItemStack(ExtraDelightItems.FURIKAKE.get(), 4), new ItemStack(Items.f_42399_, 4), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.FRESH_SEAWEED).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.FRESH_SEAWEED).get()),
                Ingredient.m_204132_(TAG_FORGE_FISH_FLAKES), Ingredient.m_204132_(TAG_FORGE_FISH_FLAKES));

        // Oil and vinegar at 250 mb each, tomato and cucumber tag slots and the fixed BREAD_CRUMBS
        // item; 8 stirs for one GAZPACHO.
        save(consumer, "gazpacho_mixing", new ItemStack(Fermentation.GAZPACHO.get(), 1), new ItemStack(Items.f_42399_, 1), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_TOMATO),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CUCUMBER),
                Ingredient.m_43929_(ExtraDelightItems.BREAD_CRUMBS.get()));

        // Same four base entries as sugar cookie dough, flour, sweetener, butter and eggs,
        // followed by the fixed GRATED_GINGER item and a ground-cinnamon tag slot.
        save(consumer, "gingerbread_cookie_dough", new ItemStack(ExtraDelightItems.GINGERBREAD_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_FLOUR), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS),
                Ingredient.m_43929_(ExtraDelightItems.GRATED_GINGER.get()),
                Ingredient.m_204132_(TAG_FORGE_CINNAMON_GROUND));

        // Sugar-dough shortcut to GINGERBREAD_COOKIE_DOUGH. Its three entries drop the four base
        // ingredients in favour of SUGAR_COOKIE_DOUGH.
        save(consumer, "gingerbread_cookie_dough_sugar", new ItemStack(ExtraDelightItems.GINGERBREAD_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get()),
                Ingredient.m_43929_(ExtraDelightItems.GRATED_GINGER.get()),
                Ingredient.m_204132_(TAG_FORGE_CINNAMON_GROUND));

        // Salt is the TFC SALT powder item fetched from TFCItems.POWDERS, a fixed item rather than
        // a tag. It sits with grapefruit and beetroot tag slots, the Items.f_42787_ item and 250
        // mb of the oils tag.
        save(consumer, "grapefruit_beetroot_salad_mixing", new ItemStack(SummerCitrus.GRAPEFRUIT_BEETROOT_SALAD.get(), 2), new ItemStack(Items.f_42399_, 2), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GRAPEFRUIT), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BEETROOT),
                Ingredient.m_43929_(TFCItems.POWDERS.get(Powder.SALT).get()),
                Ingredient.m_43929_(Items.f_42787_));

        // Uses the general forge:dyes tag twice rather than a colour tag, so any dye fills either
        // slot. The six entries form three pairs: sweetener, gelatin and dye. Only 100 mb of
        // Fluids.f_76193_ is needed, and the recipe yields 4 GUMMIES with no container.
        save(consumer, "gummies", new ItemStack(ExtraDelightItems.GUMMIES.get(), 4), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 100)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_FORGE_GELATIN), Ingredient.m_204132_(TAG_FORGE_GELATIN),
                Ingredient.m_204132_(TAG_FORGE_DYES), Ingredient.m_204132_(TAG_FORGE_DYES));

        // No fluids and no container. Cooked wing, butter and hot sauce tag slots make one
        // HOT_WINGS in 2 stirs.
        save(consumer, "hot_wings_mixing", new ItemStack(Fermentation.HOT_WINGS.get(), 1), ItemStack.f_41583_, 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_FORGE_CHICKEN_WING_COOKED),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER),
                Ingredient.m_204132_(TAG_FORGE_CONDIMENTS_HOT_SAUCE));

        // Fluids total 1000 mb: 750 of Fluids.f_76193_ and 250 of LEMON_JUICE. The five item slots
        // are three sweeteners and two lemons, and the result is 4 LEMONADE with 4 containers
        // after 8 stirs.
        save(consumer, "lemonade_mixing", new ItemStack(SummerCitrus.LEMONADE.get(), 4), new ItemStack(Items.f_42590_, 4), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 750), fluid(ExtraDelightFluids.LEMON_JUICE.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_LEMON),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_LEMON));

        // Same shape as lemonade with LIME_JUICE and the lime tag swapped in: 750 plus 250 mb,
        // three sweeteners, two limes, and 4 results with 4 containers.
        save(consumer, "limeade_mixing", new ItemStack(SummerCitrus.LIMEADE.get(), 4), new ItemStack(Items.f_42590_, 4), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 750), fluid(ExtraDelightFluids.LIME_JUICE.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_LIME),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_LIME));

        // 250 mb of Fluids.f_76193_ with mallowroot powder, two sweetener slots and an egg slot
        // gives 4 MARSHMALLOW and no container.
        save(consumer, "marshmallow", new ItemStack(ExtraDelightItems.MARSHMALLOW.get(), 4), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 250)), null,
                Ingredient.m_204132_(TAG_FORGE_MALLOWROOT_POWDER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS));

        // Whisk recipe using 500 mb in all, 250 each of oil and vinegar, plus two egg-or-yolk
        // slots. Its result, MAYO, is an item here, while other recipes consume the MAYO fluid.
        save(consumer, "mayo", new ItemStack(ExtraDelightItems.MAYO.get(), 1), new ItemStack(Items.f_42590_, 1), 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_MIXING_EGG_OR_YOLK), Ingredient.m_204132_(TAG_MIXING_EGG_OR_YOLK));

        // Uses a different container item from the other salads, the melon block, still at a count
        // matching the result.
        save(consumer, "melon_fruit_salad_mixing", new ItemStack(SummerCitrus.MELON_FRUIT_SALAD_ITEM.get(), 1), new ItemStack(Items.f_42028_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelight:lemon_or_lime_juice", 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_APPLE),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_MELON),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ORANGE),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BERRIES),
                Ingredient.m_43929_(Items.f_42787_), Ingredient.m_204132_(TAG_FORGE_MINT));

        // The largest ingredient list in build, with eight entries: melon, tomato, cucumber,
        // onion, garlic, mint, TFC salt and BREAD_CRUMBS. The result is 4 MELON_GAZPACHO with a
        // container count of 4.
        save(consumer, "melon_gazpacho_mixing", new ItemStack(SummerCitrus.MELON_GAZPACHO.get(), 4), new ItemStack(Items.f_42399_, 4), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_MELON),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_TOMATO),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CUCUMBER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GARLIC), Ingredient.m_204132_(TAG_FORGE_MINT),
                Ingredient.m_43929_(TFCItems.POWDERS.get(Powder.SALT).get()),
                Ingredient.m_43929_(ExtraDelightItems.BREAD_CRUMBS.get()));

        // Carrot, garlic, chili powder and salt with oil and vinegar give 3 MORKOVCHA and a
        // container count of 3.
        save(consumer, "morkovcha_mixing", new ItemStack(Fermentation.MORKOVCHA.get(), 3), new ItemStack(Items.f_42399_, 3), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CARROT),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GARLIC),
                Ingredient.m_204132_(TAG_FORGE_CHILI_POWDER),
                Ingredient.m_43929_(TFCItems.POWDERS.get(Powder.SALT).get()));

        // 250 mb of Fluids.f_76193_, two sweeteners, butter, eggs and cooked nuts; 4 NOUGAT, no
        // container.
        save(consumer, "nougat", new ItemStack(ExtraDelightItems.NOUGAT.get(), 4), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS),
                Ingredient.m_204132_(TAG_FORGE_NUTS_COOKED));

        // The only cookie dough with a fluid: 250 mb of NUT_BUTTER on top of the four base
        // entries.
        save(consumer, "nut_butter_cookie_dough", new ItemStack(ExtraDelightItems.NUT_BUTTER_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.NUT_BUTTER.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_FLOUR),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS));

        // Sugar shortcut with a single item entry, SUGAR_COOKIE_DOUGH, while the 250 mb NUT_BUTTER
        // fluid stays.
        save(consumer, "nut_butter_cookie_dough_sugar", new ItemStack(ExtraDelightItems.NUT_BUTTER_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.NUT_BUTTER.FLUID.get(), 250)), null,
                Ingredient.m_43929_(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get()));

        // Splits its 1000 mb evenly, 500 of Fluids.f_76193_ and 500 of ORANGE_JUICE, unlike
        // lemonade's 750/250. Otherwise it matches: three sweeteners, two orange slots and 4
        // results.
        save(consumer, "orangeade_mixing", new ItemStack(SummerCitrus.ORANGEADE.get(), 4), new ItemStack(Items.f_42590_, 4), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 500), fluid(ExtraDelightFluids.ORANGE_JUICE.FLUID.get(), 500)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ORANGE),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ORANGE));

        // Alfredo sauce comes from a forge tag while the pasta is the fixed COOKED_PASTA item.
        // This differs from chicken_alfredo only by lacking the chicken.
        save(consumer, "pasta_alfredo", new ItemStack(ExtraDelightItems.PASTA_ALFREDO.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_FORGE_ALFREDO_SAUCE), Ingredient.m_43929_(ExtraDelightItems.COOKED_PASTA.get()));

        // Its result and two of its inputs come from ModItems, TOMATO_SAUCE and BEEF_PATTY, next
        // to ExtraDelight's COOKED_PASTA. All three are fixed items.
        save(consumer, "pasta_meatballs", new ItemStack(ModItems.PASTA_WITH_MEATBALLS.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ModItems.TOMATO_SAUCE.get()), Ingredient.m_43929_(ExtraDelightItems.COOKED_PASTA.get()), Ingredient.m_43929_(ModItems.BEEF_PATTY.get()));

        // Same as pasta_meatballs with TFC's COOKED_MUTTON food item in place of the patty, and a
        // ModItems result.
        save(consumer, "pasta_mutton", new ItemStack(ModItems.PASTA_WITH_MUTTON_CHOP.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ModItems.TOMATO_SAUCE.get()), Ingredient.m_43929_(ExtraDelightItems.COOKED_PASTA.get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.COOKED_MUTTON).get()));

        // Just TOMATO_SAUCE and COOKED_PASTA, no meat, for ExtraDelight's PASTA_TOMATO.
        save(consumer, "pasta_tomato", new ItemStack(ExtraDelightItems.PASTA_TOMATO.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ModItems.TOMATO_SAUCE.get()), Ingredient.m_43929_(ExtraDelightItems.COOKED_PASTA.get()));

        // Two fixed BAKED_POTATO items from TFCItems.FOOD, one onion slot and 250 mb MAYO give 2
        // POTATO_SALAD.
        save(consumer, "potato_salad", new ItemStack(ExtraDelightItems.POTATO_SALAD.get(), 2), new ItemStack(Items.f_42399_, 2), 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.MAYO.FLUID.get(), 250)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.BAKED_POTATO).get()),
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.BAKED_POTATO).get()),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION));

        // Four identical cooked pork-scrap tag slots, written as four array elements, plus 250 mb
        // BBQ give one PULLED_PORK_FEAST_ITEM.
        save(consumer, "pulled_pork", new ItemStack(ExtraDelightItems.PULLED_PORK_FEAST_ITEM.get(), 1), new ItemStack(Items.f_42399_, 1), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.BBQ.FLUID.get(), 250)), null,
                Ingredient.m_204132_(TAG_FORGE_PORK_SCRAP_COOKED),
                Ingredient.m_204132_(TAG_FORGE_PORK_SCRAP_COOKED),
                Ingredient.m_204132_(TAG_FORGE_PORK_SCRAP_COOKED),
                Ingredient.m_204132_(TAG_FORGE_PORK_SCRAP_COOKED));

        // The four base dough entries plus the fixed TFC PUMPKIN_CHUNKS food item.
        save(consumer, "pumpkin_cookie_dough", new ItemStack(ExtraDelightItems.PUMPKIN_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_FLOUR),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS),
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.PUMPKIN_CHUNKS).get()));

        // Sugar shortcut: SUGAR_COOKIE_DOUGH and PUMPKIN_CHUNKS only.
        save(consumer, "pumpkin_cookie_dough_sugar", new ItemStack(ExtraDelightItems.PUMPKIN_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get()),
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.PUMPKIN_CHUNKS).get()));

        // One of two recipes for SALAD_FEAST_ITEM. This one uses the forge croutons tag and a
        // cooked-meat slot, seven entries in all, with oil and vinegar.
        save(consumer, "salad_meat", new ItemStack(ExtraDelightItems.SALAD_FEAST_ITEM.get(), 1), new ItemStack(Items.f_42399_, 1), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CABBAGE),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CARROT),
                Ingredient.m_204132_(TAG_FORGE_CROUTONS),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CHEESE),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BOILED_EGGS),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_COOKED_MEAT));

        // The vegetable route to the same SALAD_FEAST_ITEM. It uses the fixed CROUTONS item
        // instead of the croutons tag and a vegetables tag slot instead of meat; the names keep
        // the two ids apart.
        save(consumer, "salad_veg", new ItemStack(ExtraDelightItems.SALAD_FEAST_ITEM.get(), 1), new ItemStack(Items.f_42399_, 1), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CABBAGE),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CARROT),
                Ingredient.m_43929_(ExtraDelightItems.CROUTONS.get()),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CHEESE),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BOILED_EGGS),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_VEGETABLES));

        // Yields 8 SALAMI_MIX, the largest result count in build, from only three slots: ground
        // beef, fat and garlic. There is no container.
        save(consumer, "salami_mix", new ItemStack(Fermentation.SALAMI_MIX.get(), 8), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_FORGE_BEEF_GROUND), Ingredient.m_204132_(TAG_FORGE_FAT), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GARLIC));

        // 250 mb vinegar, two FRESH_SEAWEED items and one GRATED_CARROT give 2 SEAWEED_SALAD.
        save(consumer, "seaweed_salad", new ItemStack(ExtraDelightItems.SEAWEED_SALAD.get(), 2), new ItemStack(Items.f_42399_, 2), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.FRESH_SEAWEED).get()),
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.FRESH_SEAWEED).get()),
                Ingredient.m_43929_(ExtraDelightItems.GRATED_CARROT.get()));

        // Uses two fluid tags, one per namespace: extradelighttfc:mixing_oils and
        // extradelight:lemon_or_lime_juice. Each is written as a "tag" entry, so one of several
        // juices can meet it.
        save(consumer, "shirazi_salad_mixing", new ItemStack(Fermentation.SHIRAZI_SALAD.get(), 1), new ItemStack(Items.f_42399_, 1), 2,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluidTag("extradelighttfc:mixing_oils", 250), fluidTag("extradelight:lemon_or_lime_juice", 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_TOMATO),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CUCUMBER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION), Ingredient.m_204132_(TAG_FORGE_MINT));

        // Passes no item ingredients, so the varargs array is empty and save writes "ingredients"
        // as an empty array. The flag is null, so no conditions key is added. 250 mb EGG_WHITE and
        // 8 whisk stirs make one STIFF_PEAKS.
        save(consumer, "stiff_peaks_mixing", new ItemStack(ExtraDelightItems.STIFF_PEAKS.get(), 1), new ItemStack(Items.f_42399_, 1), 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluid(ExtraDelightFluids.EGG_WHITE.FLUID.get(), 250)), null);

        // The base dough the _sugar recipes start from; it has only the four base entries, flour,
        // sweetener, butter and eggs.
        save(consumer, "sugar_cookie_dough", new ItemStack(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_FLOUR),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS));

        // Base four entries plus a berries tag slot.
        save(consumer, "sweet_berry_cookie_dough", new ItemStack(ExtraDelightItems.SWEET_BERRY_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_FLOUR),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BUTTER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_EGGS),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BERRIES));

        // Sugar shortcut: SUGAR_COOKIE_DOUGH and a berries slot.
        save(consumer, "sweet_berry_cookie_dough_sugar", new ItemStack(ExtraDelightItems.SWEET_BERRY_COOKIE_DOUGH.get(), 1), ItemStack.f_41583_, 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(), null,
                Ingredient.m_43929_(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get()), Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_BERRIES));

        // Eight item entries: melon, cooked peanut, cucumber, onion, ginger, mint, sweetener and
        // fish sauce. Two fluids, LIME_JUICE and vinegar at 250 mb each, give 4 THAI_MELON_SALAD.
        save(consumer, "thai_melon_salad_mixing", new ItemStack(SummerCitrus.THAI_MELON_SALAD.get(), 4), new ItemStack(Items.f_42399_, 4), 4,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(ExtraDelightFluids.LIME_JUICE.FLUID.get(), 250), fluid(TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.VINEGAR).source().get(), 250)), null,
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_MELON),
                Ingredient.m_204132_(TAG_FORGE_CROPS_PEANUT_COOKED),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_CUCUMBER),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_ONION),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_GINGER), Ingredient.m_204132_(TAG_FORGE_MINT),
                Ingredient.m_204132_(TAG_EXTRADELIGHTTFC_MIXING_SWEETENER), Ingredient.m_204132_(TAG_FORGE_FISH_SAUCE));

        // The slash in the name carries into the id: "dough/barley" becomes mixing/dough/barley
        // through save's "mixing/" prefix. Three BARLEY_FLOUR items and 100 mb of Fluids.f_76193_
        // give 6 BARLEY_DOUGH after 8 stirs, with no container.
        save(consumer, "dough/barley", new ItemStack(TFCItems.FOOD.get(Food.BARLEY_DOUGH).get(), 6), ItemStack.f_41583_, 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 100)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.BARLEY_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.BARLEY_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.BARLEY_FLOUR).get()));

        // Same 3 flour plus 100 mb to 6 dough pattern for maize.
        save(consumer, "dough/maize", new ItemStack(TFCItems.FOOD.get(Food.MAIZE_DOUGH).get(), 6), ItemStack.f_41583_, 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 100)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.MAIZE_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.MAIZE_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.MAIZE_FLOUR).get()));

        // Same pattern for oat.
        save(consumer, "dough/oat", new ItemStack(TFCItems.FOOD.get(Food.OAT_DOUGH).get(), 6), ItemStack.f_41583_, 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 100)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.OAT_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.OAT_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.OAT_FLOUR).get()));

        // Same pattern for rice.
        save(consumer, "dough/rice", new ItemStack(TFCItems.FOOD.get(Food.RICE_DOUGH).get(), 6), ItemStack.f_41583_, 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 100)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.RICE_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.RICE_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.RICE_FLOUR).get()));

        // Same pattern for rye.
        save(consumer, "dough/rye", new ItemStack(TFCItems.FOOD.get(Food.RYE_DOUGH).get(), 6), ItemStack.f_41583_, 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 100)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.RYE_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.RYE_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.RYE_FLOUR).get()));

        // Last of the six dough recipes, for wheat; all share 3 flours, 100 mb and 8 stirs.
        save(consumer, "dough/wheat", new ItemStack(TFCItems.FOOD.get(Food.WHEAT_DOUGH).get(), 6), ItemStack.f_41583_, 8,
                Ingredient.m_204132_(TAG_FORGE_SPOONS),
                List.of(fluid(Fluids.f_76193_, 100)), null,
                Ingredient.m_43929_(TFCItems.FOOD.get(Food.WHEAT_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.WHEAT_FLOUR).get()), Ingredient.m_43929_(TFCItems.FOOD.get(Food.WHEAT_FLOUR).get()));

        // Passes false, so save adds a forge:not around the firmalife mod_loaded check. This
        // recipe loads only when Firmalife is absent and pairs with the next one, which loads only
        // when it is present, so exactly one of the two is active.
        save(consumer, "whipped_cream", new ItemStack(ExtraDelightItems.WHIPPED_CREAM.get(), 1), new ItemStack(Items.f_42399_, 1), 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluidTag("tfc:milks", 250)), false);

        // Passes true, so it loads only with Firmalife. It swaps tfc:milks for the
        // extradelighttfc:mixing_cream fluid tag at the same 250 mb.
        save(consumer, "whipped_cream_firmalife", new ItemStack(ExtraDelightItems.WHIPPED_CREAM.get(), 1), new ItemStack(Items.f_42399_, 1), 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluidTag("extradelighttfc:mixing_cream", 250)), true);

        // The false flag ties this 250 mb WHIPPED_CREAM recipe to setups without Firmalife;
        // butter_firmalife below covers the other case.
        save(consumer, "butter", new ItemStack(ExtraDelightItems.BUTTER.get(), 1), ItemStack.f_41583_, 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluid(ExtraDelightFluids.WHIPPED_CREAM.FLUID.get(), 250)), false);

        // Loads only with Firmalife. Here 1000 mb of anything in the mixing_cream tag plus one
        // salt make one butter, four times the fluid the butter recipe above uses. The result id is
        // replaced inside save, so the BUTTER stack here only sets the count of 1.
        save(consumer, "butter_firmalife", new ItemStack(ExtraDelightItems.BUTTER.get(), 1), ItemStack.f_41583_, 8,
                Ingredient.m_43929_(ExtraDelightItems.WHISK.get()),
                List.of(fluidTag("extradelighttfc:mixing_cream", 1000)), true,
                Ingredient.m_43929_(TFCItems.POWDERS.get(Powder.SALT).get()));
    }

    /**
     * Builds the {"id", "count"} object that save uses for both the result and the container. Each
     * call returns a new object, so the result and container entries never share one.
     */
    private static JsonObject stack(ItemStack stack) {
        JsonObject json = new JsonObject();
        // The item must be registered when build runs, because its registry key is what goes under
        // "id". The "count" value is the stack's count.
        json.addProperty("id", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        json.addProperty("count", stack.m_41613_());
        return json;
    }

    /**
     * Writes a single fluid as {"fluid": registry key, "amount": mb}. The key comes from
     * ForgeRegistries.FLUIDS, so the fluid must already be registered.
     */
    private static JsonObject fluid(Fluid fluid, int mb) {
        JsonObject json = new JsonObject();
        // Example: the vinegar source fluid becomes its registry key string here, and its 250 goes
        // under "amount".
        json.addProperty("fluid", ForgeRegistries.FLUIDS.getKey(fluid).toString());
        json.addProperty("amount", mb);
        return json;
    }

    /**
     * Writes a fluid-tag entry as {"tag", "amount"}. The tag string is stored exactly as given and
     * never parsed, so a misspelled tag name is not caught here. Example: fluidTag("tfc:milks",
     * 250) gives {"tag":"tfc:milks","amount":250}.
     */
    private static JsonObject fluidTag(String tag, int mb) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag);
        json.addProperty("amount", mb);
        return json;
    }

    /**
     * Writes a mixing bowl recipe. A non-null {@code firmalife} adds a condition that
     * requires Firmalife to be loaded (true) or not loaded (false).
     */
    private static void save(Consumer<FinishedRecipe> consumer, String id, ItemStack result, ItemStack container, int stirs, Ingredient utensil, List<JsonObject> fluids, @Nullable Boolean firmalife, Ingredient... ingredients) {
        // A fresh root is built on every call. Keys go in as ingredients, fluids, result, optional
        // container, stirs, utensil and optional conditions, and Gson's JsonObject keeps insertion
        // order, so the written recipe follows this order.
        JsonObject root = new JsonObject();
        JsonArray ingredientArray = new JsonArray();
        for (Ingredient ingredient : ingredients) {
            // Each Ingredient is turned into its JSON by m_43942_. Tag and item ingredients each
            // keep their own shape, and repeated arguments stay as repeated elements.
            ingredientArray.add(ingredient.m_43942_());
        }
        root.add("ingredients", ingredientArray);

        JsonArray fluidArray = new JsonArray();
        // Copies the list in order; an empty List.of() still leaves an empty "fluids" array rather
        // than omitting the key.
        fluids.forEach(fluidArray::add);
        root.add("fluids", fluidArray);

        // stack(result) runs before the butter override, so the BUTTER stack passed in must
        // resolve to a registry key even for butter_firmalife.
        JsonObject out = stack(result);
        // Only butter_firmalife gets its result id overwritten, with "firmalife:food/butter" in
        // place of the key of the BUTTER stack passed from build; that stack still supplies the
        // count. The test is an exact string match on the id, so renaming that recipe in build
        // quietly drops the override and the recipe would then yield ExtraDelight's butter.
        if (id.equals("butter_firmalife")) {
            out.addProperty("id", "firmalife:food/butter");
        }
        root.add("result", out);

        // The container key is optional in the output and is added only when the container is not
        // empty.
        if (!container.m_41619_()) {
            // The container goes through stack too, so its count is written alongside its id.
            root.add("container", stack(container));
        }

        // Written as given, with no range check; build uses 2, 4 and 8.
        root.addProperty("stirs", stirs);
        // The utensil is written as one JSON element, not wrapped in an array like the
        // ingredients.
        root.add("utensil", utensil.m_43942_());

        // null writes no conditions key at all, so the recipe has no load condition. Only true and
        // false add one.
        if (firmalife != null) {
            JsonArray conditions = new JsonArray();
            JsonObject modLoaded = new JsonObject();
            // Starts out empty so the false branch can fill it; the true branch replaces it with
            // modLoaded outright.
            JsonObject conditionContent = new JsonObject();
            modLoaded.addProperty("type", "forge:mod_loaded");
            modLoaded.addProperty("modid", "firmalife");
            if (firmalife) {
                // Worked result for true: "conditions":
                // [{"type":"forge:mod_loaded","modid":"firmalife"}].
                conditionContent = modLoaded;
            } else {
                // Worked result for false: "conditions":
                // [{"type":"forge:not","value":{"type":"forge:mod_loaded","modid":"firmalife"}}],
                // where modLoaded is nested under "value".
                conditionContent.addProperty("type", "forge:not");
                conditionContent.add("value", modLoaded);
            }

            conditions.add(conditionContent);
            root.add("conditions", conditions);
        }

        // The id gets the "mixing/" prefix through ExtraDelightTFC.modLoc, so "dough/wheat"
        // becomes modLoc("mixing/dough/wheat"). The record keeps root itself rather than a copy.
        consumer.accept(new Result(ExtraDelightTFC.modLoc("mixing/" + id), root));
    }

    /**
     * Built with modLoc on a bare path, while every other item tag below spells out its full
     * namespace:path string. Like all these fields it is declared after build but initialized when
     * the class is initialized, before build's body can run.
     */
    private static final TagKey<Item> TAG_MIXING_EGG_OR_YOLK = ItemTags.create(ExtraDelightTFC.modLoc("mixing/egg_or_yolk"));
    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_APPLE =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/apple"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_BEETROOT =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/beetroot"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_BERRIES =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/berries"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_BOILED_EGGS =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/boiled_eggs"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_BUTTER =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/butter"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_CABBAGE =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/cabbage"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_CARROT =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/carrot"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_CHEESE =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/cheese"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_CHILI =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/chili"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_COOKED_FISH =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/cooked_fish"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_COOKED_MEAT =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/cooked_meat"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_CUCUMBER =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/cucumber"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_EGGS =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/eggs"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_FLOUR =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/flour"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_GARLIC =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/garlic"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_GINGER =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/ginger"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_GRAPEFRUIT =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/grapefruit"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_LEMON =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/lemon"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_LIME =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/lime"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_MELON =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/melon"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_ONION =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/onion"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_ORANGE =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/orange"));

    /**
     * The most reused tag in build: dough, frosting, drink and candy recipes all take sweetener
     * slots from it, some two or three times.
     */
    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_SWEETENER =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/sweetener"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_TOMATO =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/tomato"));

    private static final TagKey<Item> TAG_EXTRADELIGHTTFC_MIXING_VEGETABLES =
            ItemTags.create(ResourceLocation.m_135820_("extradelighttfc:mixing/vegetables"));

    // Forge tags
    private static final TagKey<Item> TAG_FORGE_ALFREDO_SAUCE =
            ItemTags.create(ResourceLocation.m_135820_("forge:alfredo_sauce"));

    /**
     * Start of the forge-namespace item tags, each built from its full "forge:..." string.
     */
    private static final TagKey<Item> TAG_FORGE_BEEF_GROUND =
            ItemTags.create(ResourceLocation.m_135820_("forge:beef/ground"));

    private static final TagKey<Item> TAG_FORGE_CACTUS_COOKED =
            ItemTags.create(ResourceLocation.m_135820_("forge:cactus/cooked"));

    private static final TagKey<Item> TAG_FORGE_CHICKEN_WING_COOKED =
            ItemTags.create(ResourceLocation.m_135820_("forge:chicken/wing/cooked"));

    private static final TagKey<Item> TAG_FORGE_CHILI_POWDER =
            ItemTags.create(ResourceLocation.m_135820_("forge:chili/powder"));

    private static final TagKey<Item> TAG_FORGE_CINNAMON_GROUND =
            ItemTags.create(ResourceLocation.m_135820_("forge:cinnamon/ground"));

    private static final TagKey<Item> TAG_FORGE_CONDIMENTS_HOT_SAUCE =
            ItemTags.create(ResourceLocation.m_135820_("forge:condiments/hot_sauce"));

    private static final TagKey<Item> TAG_FORGE_CONDIMENTS_SOY_SAUCE =
            ItemTags.create(ResourceLocation.m_135820_("forge:condiments/soy_sauce"));

    private static final TagKey<Item> TAG_FORGE_CROPS_COFFEE_GROUND =
            ItemTags.create(ResourceLocation.m_135820_("forge:crops/coffee/ground"));

    private static final TagKey<Item> TAG_FORGE_CROPS_PEANUT_COOKED =
            ItemTags.create(ResourceLocation.m_135820_("forge:crops/peanut/cooked"));

    private static final TagKey<Item> TAG_FORGE_CROUTONS =
            ItemTags.create(ResourceLocation.m_135820_("forge:croutons"));

    /**
     * The parent dyes tag; gummies take two slots from it, while the frostings each use one colour
     * sub-tag below.
     */
    private static final TagKey<Item> TAG_FORGE_DYES =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes"));

    private static final TagKey<Item> TAG_FORGE_DYES_BLACK =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/black"));

    private static final TagKey<Item> TAG_FORGE_DYES_BLUE =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/blue"));

    private static final TagKey<Item> TAG_FORGE_DYES_BROWN =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/brown"));

    private static final TagKey<Item> TAG_FORGE_DYES_CYAN =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/cyan"));

    private static final TagKey<Item> TAG_FORGE_DYES_GRAY =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/gray"));

    private static final TagKey<Item> TAG_FORGE_DYES_GREEN =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/green"));

    private static final TagKey<Item> TAG_FORGE_DYES_LIGHT_BLUE =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/light_blue"));

    private static final TagKey<Item> TAG_FORGE_DYES_LIGHT_GRAY =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/light_gray"));

    private static final TagKey<Item> TAG_FORGE_DYES_LIME =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/lime"));

    private static final TagKey<Item> TAG_FORGE_DYES_MAGENTA =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/magenta"));

    private static final TagKey<Item> TAG_FORGE_DYES_ORANGE =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/orange"));

    private static final TagKey<Item> TAG_FORGE_DYES_PINK =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/pink"));

    private static final TagKey<Item> TAG_FORGE_DYES_PURPLE =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/purple"));

    private static final TagKey<Item> TAG_FORGE_DYES_RED =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/red"));

    private static final TagKey<Item> TAG_FORGE_DYES_WHITE =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/white"));

    private static final TagKey<Item> TAG_FORGE_DYES_YELLOW =
            ItemTags.create(ResourceLocation.m_135820_("forge:dyes/yellow"));

    private static final TagKey<Item> TAG_FORGE_FAT =
            ItemTags.create(ResourceLocation.m_135820_("forge:fat"));

    private static final TagKey<Item> TAG_FORGE_FISH_FLAKES =
            ItemTags.create(ResourceLocation.m_135820_("forge:fish_flakes"));

    private static final TagKey<Item> TAG_FORGE_FISH_SAUCE =
            ItemTags.create(ResourceLocation.m_135820_("forge:fish_sauce"));

    private static final TagKey<Item> TAG_FORGE_FOODS_COOKED_CHICKEN =
            ItemTags.create(ResourceLocation.m_135820_("forge:foods/cooked_chicken"));

    private static final TagKey<Item> TAG_FORGE_GELATIN =
            ItemTags.create(ResourceLocation.m_135820_("forge:gelatin"));

    private static final TagKey<Item> TAG_FORGE_MALLOWROOT_POWDER =
            ItemTags.create(ResourceLocation.m_135820_("forge:mallowroot/powder"));

    private static final TagKey<Item> TAG_FORGE_MINT =
            ItemTags.create(ResourceLocation.m_135820_("forge:mint"));

    private static final TagKey<Item> TAG_FORGE_NUTS_COOKED =
            ItemTags.create(ResourceLocation.m_135820_("forge:nuts/cooked"));

    private static final TagKey<Item> TAG_FORGE_PORK_SCRAP_COOKED =
            ItemTags.create(ResourceLocation.m_135820_("forge:pork/scrap/cooked"));

    /**
     * The utensil for every recipe that does not use the WHISK item; as a tag, any item in
     * forge:spoons serves.
     */
    private static final TagKey<Item> TAG_FORGE_SPOONS =
            ItemTags.create(ResourceLocation.m_135820_("forge:spoons"));


    /**
     * Carries a recipe already built as JSON. Serializing copies its top-level entries into the
     * object it is handed, so data must hold every key by the time the recipe is emitted; nothing
     * is added afterwards.
     */
    private record Result(ResourceLocation id, JsonObject data) implements FinishedRecipe {
        /**
         * Copies each top-level entry of data into the object it is given. The JsonElement values
         * are added as they are, so both objects hold the same instances.
         */
        @Override
        public void m_7917_(JsonObject json) {
            data.entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        }

        @Override
        public ResourceLocation m_6445_() {
            // Returns the id save built with the "mixing/" prefix.
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            // Looks up MIXING_BOWL_SERIALIZER through get() on each call, so the serializer must
            // be registered by the time this is read.
            return ExtraDelightRecipes.MIXING_BOWL_SERIALIZER.get();
        }

        @Override
        @Nullable
        public JsonObject m_5860_() {
            // Returns null; the recipe's JSON comes wholly from data through the copy method
            // above.
            return null; // not needed for these json recipes
        }

        @Override
        @Nullable
        public ResourceLocation m_6448_() {
            // Also returns null, matching the method above.
            return null;
        }
    }
}
