/*
 * Runs the mod's dried and portion_food item stack modifiers by naming them in TFC provider JSON
 * and resolving one stack against an input. cookieDough builds the shared input: dynamic food with
 * known values, one flour ingredient, a creation date and the dried trait. Each of these copied
 * fields can then be checked on the result.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemStackModifiersTest {
    static ItemStack flour;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        // Dough and cookies carry dynamic food by the mod's data (dynamic_food.json).
        flour = new ItemStack(TFCItems.FOOD.get(Food.WHEAT_FLOUR).get());
    }

    static ItemStack make(String stack, String modifier, ItemStack input) {
        // Only the modifier's path is passed in; the extradelighttfc namespace is added here, and
        // getSingleStack applies the modifier against the input.
        return ItemStackProvider.fromJson(JsonParser.parseString("{'stack':" + stack + ",'modifiers':['extradelighttfc:"
                + modifier + "']}").getAsJsonObject()).getSingleStack(input);
    }

    static ItemStack cookieDough() {
        ItemStack dough = new ItemStack(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get());
        var food = (FoodHandler.Dynamic) FoodCapability.get(dough);
        // Portioning into 4 divides each value in the expected data: 8 becomes 2, 2 becomes 0.5,
        // and nutrients 4 and 2 become 1 and 0.5. The last argument, 1, stays 1.
        food.setFood(FoodData.create(8, 0, 2, new float[] {4, 0, 0, 0, 2}, 1));
        food.setIngredients(List.of(flour));
        food.setCreationDate(3000);
        food.getTraits().add(EDTFCFoodTraits.DRIED);
        return dough;
    }

    // Dried and portion_food named in provider JSON dry a tomato and split a dough into cookies.
    @Test
    void providerJsonAppliesModifiers() {
        assertEquals(List.of(EDTFCFoodTraits.DRIED), FoodCapability.get(make("{'item':'tfc:food/tomato'}", "dried", flour)).getTraits());

        ItemStack cookies = make("{'item':'extradelight:sugar_cookie','count':4}", "portion_food", cookieDough());
        var food = (FoodHandler.Dynamic) FoodCapability.get(cookies);
        assertEquals(FoodData.create(2, 0, 0.5F, new float[] {1, 0, 0, 0, 0.5F}, 1), food.getData());
        // The count-4 output lists the dough's flour ingredient once, as a single item.
        assertEquals("[1 " + flour.m_41720_() + "]", food.getIngredients().toString());
        assertEquals(List.of(EDTFCFoodTraits.DRIED), food.getTraits());
        assertEquals(3000, food.getCreationDate());
    }

    // Portion_food leaves a non-dynamic result alone, empties on a rotten input, and lists a static input as the ingredient.
    @Test
    void portionRules() {
        // A tomato result keeps none of the dough's traits, dried included, because it is not
        // dynamic food.
        assertEquals(List.of(), FoodCapability.get(make("{'item':'tfc:food/tomato'}", "portion_food", cookieDough())).getTraits());
        String cookies = "{'item':'extradelight:sugar_cookie','count':2}";
        assertTrue(make(cookies, "portion_food", FoodCapability.setRotten(cookieDough())).m_41619_());
        ItemStack wheatDough = new ItemStack(TFCItems.FOOD.get(Food.WHEAT_DOUGH).get(), 3);
        var food = (FoodHandler.Dynamic) FoodCapability.get(make(cookies, "portion_food", wheatDough));
        // Three static wheat doughs in are listed as a single ingredient of count 1.
        assertEquals("[1 " + wheatDough.m_41720_() + "]", food.getIngredients().toString());
    }
}
