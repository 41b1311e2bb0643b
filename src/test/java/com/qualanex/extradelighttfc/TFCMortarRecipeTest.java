/*
 * Tests the mod's mortar recipe read from JSON. The recipe has an olive ingredient, an optional
 * item result, an optional fluid output and a grind count. boot registers a probe modifier under
 * test:probe that copies the crafting input into the static seen, so the first test can see what
 * the provider is given while it runs.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualanex.extradelighttfc.common.recipe.TFCMortarRecipe;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.RecipeHelpers;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifiers;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TFCMortarRecipeTest {
    static String seen;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        // Probe: records the crafting input seen while the provider runs.
        ItemStackModifiers.register(ResourceLocation.fromNamespaceAndPath("test", "probe"), (stack, input) -> {
            seen = RecipeHelpers.getCraftingInput().toString();
            return stack;
        });
    }

    /**
     * Every JSON shares the olive ingredient, and callers add the result, fluid and grinds fields.
     */
    static TFCMortarRecipe read(String json) {
        return (TFCMortarRecipe) RecipeManager.m_44045_(ExtraDelightTFC.modLoc("mortar/olive"), JsonParser.parseString(
                "{'type':'extradelighttfc:mortar','ingredient':{'item':'tfc:food/olive'}," + json + "}").getAsJsonObject());
    }

    // A mortar recipe from JSON grinds olives into paste and oil water, and survives the network.
    @Test
    void readsGrindsAndSyncs() {
        TFCMortarRecipe recipe = read("'result':{'stack':{'item':'tfc:olive_paste','count':2},'modifiers':['test:probe']},"
                + "'fluid_output':{'fluid':'tfc:olive_oil_water','amount':100,'nbt':'{pressed:1b}'}");
        assertEquals("100mB tfc:olive_oil_water", recipe.getFluid().toString());
        assertEquals(1, recipe.getFluid().getTag().m_128445_("pressed"));
        ItemStack olives = new ItemStack(TFCItems.FOOD.get(Food.OLIVE).get(), 5);
        // Five olives give two paste, which is the result's count, not one per olive.
        assertEquals("2 " + TFCItems.OLIVE_PASTE.get(), recipe.createOutput(olives).toString());
        // While the provider ran, the crafting input held one olive rather than the stack of five.
        // It is empty again once createOutput returns.
        assertEquals("[1 " + olives.m_41720_() + "]", seen);
        assertEquals(List.of(), RecipeHelpers.getCraftingInput());

        FriendlyByteBuf buf = new FriendlyByteBuf();
        var serializer = (RecipeSerializer<TFCMortarRecipe>) recipe.m_7707_();
        serializer.m_6178_(buf, recipe);
        TFCMortarRecipe back = serializer.m_8005_(recipe.m_6423_(), buf);
        assertTrue(recipe.getFluid().isFluidStackIdentical(back.getFluid()));
        // Grinds were not in the JSON, so 4 is the value read back after the round trip.
        assertEquals(4, back.getGrinds());
        assertEquals(recipe.getOutputProvider().toJson(), back.getOutputProvider().toJson());
    }

    // A fluid-only recipe, a provider of modifiers only, and every rejected output.
    @Test
    void outputRules() {
        TFCMortarRecipe oil = read("'fluid_output':{'fluid':'tfc:olive_oil','amount':50},'grinds':2");
        assertEquals(2, oil.getGrinds());
        // A recipe with only a fluid output gives an empty item output.
        assertTrue(oil.createOutput(new ItemStack(TFCItems.FOOD.get(Food.OLIVE).get())).m_41619_());
        // A result made of modifiers alone is accepted and leaves the fluid empty.
        assertTrue(read("'result':{'modifiers':['tfc:copy_food']}").getFluid().isEmpty());
        // Having neither a result nor a fluid output is an error, and so is a grinds value of 0.
        assertThrows(JsonSyntaxException.class, () -> read("'grinds':4"));
        assertThrows(JsonSyntaxException.class, () -> read("'result':{'item':'tfc:olive_paste'},'grinds':0"));
        // Each entry closes the fluid id's quote itself and adds the remaining fields, so the
        // first one builds {'fluid':'tfc:no_such_fluid','amount':50}. The cases are an unknown
        // fluid, the empty fluid, an invalid id, a zero amount and broken nbt.
        for (String bad : List.of("tfc:no_such_fluid','amount':50", "minecraft:empty','amount':50", "Not A Fluid','amount':50",
                "tfc:olive_oil','amount':0", "tfc:olive_oil','amount':50,'nbt':'{pressed:'")) {
            assertThrows(JsonSyntaxException.class, () -> read("'fluid_output':{'fluid':'" + bad + "}"), bad);
        }
    }
}
