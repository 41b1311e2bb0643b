/*
 * Checks that the mod's dough shaping recipes pass a dough's food state on to the shaped items.
 * boot builds the recipes with DoughProcessingRecipes.build and keeps each one's JSON by id.
 * recipe parses one back through RecipeManager.m_44045_. sugarDough makes a dynamic sugar cookie
 * dough with known food data, two flour as ingredients, date 24000 and the dried trait. shape runs
 * a recipe on a one-slot container holding the input.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;
import com.qualanex.extradelighttfc.data.DoughProcessingRecipes;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DoughShapingTest {
    /**
     * Filled once in boot. recipe reads from it by id.
     */
    static final Map<ResourceLocation, JsonObject> RECIPES = new HashMap<>();
    /**
     * Worked against the cookie test: the first eight values are quartered for four cookies (8→2,
     * 4→1, 2→0.5, 1→0.25), and the last value, 2, is kept.
     */
    static final FoodData DOUGH = new FoodData(8, 4, 2, 2, 0, 0, 0, 1, 2);
    static Item dough, steve, flour;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, true);
        // Only the JSON is kept. Each test parses a new recipe object from it.
        DoughProcessingRecipes.build(r -> RECIPES.put(r.m_6445_(), r.m_125966_()));
        dough = ExtraDelightItems.SUGAR_COOKIE_DOUGH.get();
        steve = ExtraDelightItems.RAW_SUGAR_COOKIE_STEVE.get();
        flour = TFCItems.FOOD.get(Food.WHEAT_FLOUR).get();
        // The calendar is at 100000, far from the dough's date of 24000, so a copied date cannot
        // be confused with the current tick.
        Calendars.get().setTicks(100_000);
    }

    static ItemStack shape(SingleItemRecipe recipe, ItemStack input) {
        return recipe.m_5874_(new SimpleContainer(input), RegistryAccess.f_243945_);
    }

    static SingleItemRecipe recipe(String name) {
        ResourceLocation id = ExtraDelightTFC.modLoc("dough_shaping/" + name);
        // The name must match a generated id. An unknown name passes null JSON to the parser.
        return (SingleItemRecipe) RecipeManager.m_44045_(id, RECIPES.get(id));
    }

    static ItemStack sugarDough() {
        ItemStack stack = new ItemStack(dough);
        FoodHandler.Dynamic food = (FoodHandler.Dynamic) FoodCapability.get(stack);
        food.setFood(DOUGH);
        food.setIngredients(List.of(new ItemStack(flour, 2)));
        food.setCreationDate(24_000);
        food.getTraits().add(EDTFCFoodTraits.DRIED);
        return stack;
    }

    // Shaping a sugar cookie dough gives four cookies sharing its food, date, traits, ingredients.
    @Test
    void shapedCookiesSplitTheDough() {
        ItemStack cookies = shape(recipe("sugar_cookie_steve"), sugarDough());
        assertEquals(4, cookies.m_41613_());
        FoodHandler.Dynamic food = (FoodHandler.Dynamic) FoodCapability.get(cookies);
        assertEquals(new FoodData(2, 1, 0.5F, 0.5F, 0, 0, 0, 0.25F, 2), food.getData());
        assertEquals(24_000, food.getCreationDate());
        assertEquals(List.of(EDTFCFoodTraits.DRIED), food.getTraits());
        assertEquals(flour, food.getIngredients().get(0).m_41720_());
        assertEquals(2, food.getIngredients().get(0).m_41613_());
    }

    // A plain dough is the sole ingredient; a rotten one gives nothing; other single-item recipes are unchanged.
    @Test
    void sourcesRottenAndOtherRecipes() {
        // A stack of three plain wheat dough, to show that the count does not carry into the
        // ingredients.
        ItemStack wheatDough = new ItemStack(TFCItems.FOOD.get(Food.WHEAT_DOUGH).get(), 3);
        FoodHandler.Dynamic pasta = (FoodHandler.Dynamic) FoodCapability.get(shape(recipe("raw_pasta"), wheatDough));
        assertEquals(FoodCapability.get(wheatDough).getData(), pasta.getData());
        assertEquals(1, pasta.getIngredients().size());
        // The single ingredient has a count of 1 even though the input stack held 3.
        assertEquals(1, pasta.getIngredients().get(0).m_41613_());

        // Shaping a rotten dough is asserted to give nothing.
        assertTrue(shape(recipe("sugar_cookie_steve"), FoodCapability.setRotten(sugarDough())).m_41619_());

        // A recipe of the same type is built here instead of taken from the generated set, with id
        // "cutting". Its output is checked for empty food data and no traits.
        SingleItemRecipe other = new SingleItemRecipe(ExtraDelightRecipes.DOUGH_SHAPING.get(), null,
                ExtraDelightTFC.modLoc("cutting"), "", Ingredient.m_43929_(dough), new ItemStack(steve, 4)) {};
        FoodHandler.Dynamic cut = (FoodHandler.Dynamic) FoodCapability.get(shape(other, sugarDough()));
        assertEquals(FoodData.EMPTY, cut.getData());
        assertTrue(cut.getTraits().isEmpty());
    }
}
