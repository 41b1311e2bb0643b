/*
 * Tests the mod's drying recipe read from JSON: matching on a one-slot container, assembling,
 * syncing through a network buffer, and previewing. The constants are JSON fragments written with
 * single quotes. They hold a tomato ingredient, a tomato-or-stick list, and a result provider that
 * copies food data and adds the dried trait. read joins them, together with any extra fields, into
 * one recipe.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualanex.extradelighttfc.common.recipe.TFCDryingRecipe;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TFCDryingRecipeTest {
    static final String TOMATO = "{'item':'tfc:food/tomato'}", BOTH = "[" + TOMATO + ",{'item':'minecraft:stick'}]",
            DRIED = "{'stack':" + TOMATO + ",'modifiers':['tfc:copy_food','extradelighttfc:dried']}";
    static final Level level = new Level(false);

    @BeforeAll
    static void boot() throws Exception { Launcher.boot(false, false); }

    static TFCDryingRecipe read(String ingredient, String result, String extra) {
        return (TFCDryingRecipe) RecipeManager.m_44045_(ExtraDelightTFC.modLoc("drying/test"), JsonParser.parseString(
                "{'type':'extradelighttfc:drying','ingredient':" + ingredient + ",'result':" + result + extra + "}").getAsJsonObject());
    }

    static boolean matches(TFCDryingRecipe recipe, ItemStack stack) { return recipe.m_5818_(new SimpleContainer(stack), level); }

    static ItemStack tomato() { return new ItemStack(TFCItems.FOOD.get(Food.TOMATO).get()); }

    // A drying recipe read from JSON dries a tomato on the rack, survives the network and previews dried.
    @Test
    void driesTomato() {
        // The extra fields set a 600 cooking time and a group, and both are checked again after
        // the round trip.
        TFCDryingRecipe recipe = read(TOMATO, DRIED, ",'cookingtime':600,'group':'fruit'");
        SimpleContainer rack = new SimpleContainer(tomato());
        assertTrue(recipe.m_5818_(rack, level));
        ItemStack dried = recipe.m_5874_(rack, level.m_9598_());
        assertEquals(List.of(EDTFCFoodTraits.DRIED), FoodCapability.get(dried).getTraits());

        FriendlyByteBuf buf = new FriendlyByteBuf();
        var serializer = (RecipeSerializer<TFCDryingRecipe>) recipe.m_7707_();
        // Writing and then reading through the recipe's own serializer mirrors what a client
        // receives.
        serializer.m_6178_(buf, recipe);
        TFCDryingRecipe back = serializer.m_8005_(recipe.m_6423_(), buf);
        assertEquals("fruit", back.m_6076_());
        assertEquals(600, back.getCookingTime());

        ItemStack preview = back.m_8043_(level.m_9598_());
        // The preview is a single item of the same kind as the dried result, set never to decay
        // and marked as dried.
        assertEquals("1 " + dried.m_41720_(), preview.toString());
        assertEquals(FoodHandler.NEVER_DECAY, FoodCapability.get(preview).getCreationDate());
        assertTrue(EDTFCFoodTraits.isDried(preview));
    }

    // Cooking time rules, inputs a drying result refuses, recipes without the dried modifier.
    @Test
    void matchingRules() {
        // Without a cookingtime field the time is 1000, and an explicit 0 fails to parse.
        assertEquals(1000, read(TOMATO, DRIED, "").getCookingTime());
        assertThrows(JsonSyntaxException.class, () -> read(TOMATO, DRIED, ",'cookingtime':0"));

        TFCDryingRecipe recipe = read(BOTH, DRIED, "");
        // A recipe whose result adds the dried trait refuses a rotten tomato, a tomato that is
        // already dried, and the listed non-food item.
        assertFalse(matches(recipe, FoodCapability.setRotten(tomato())));
        assertFalse(matches(recipe, FoodCapability.applyTrait(tomato(), EDTFCFoodTraits.DRIED)));
        assertFalse(matches(recipe, new ItemStack(Items.f_42398_)));
        // A tag with no items gives an empty preview rather than failing.
        assertTrue(read("{'tag':'test:nothing'}", DRIED, "").m_8043_(level.m_9598_()).m_41619_());

        // With a plain result that adds no trait, the same non-food item matches, and the preview
        // is the result's two items.
        TFCDryingRecipe plain = read(BOTH, "{'item':'minecraft:bowl','count':2}", "");
        assertTrue(matches(plain, new ItemStack(Items.f_42398_)));
        assertEquals("2 " + Items.f_42399_, plain.m_8043_(level.m_9598_()).toString());
    }
}
