/*
 * Verifies that baking a mixed dough adds the nutrients its ingredients gain from heating. Recipes
 * are built in code and loaded into TFC's caches. The mixed helper sets a dough's food data and
 * single child ingredient. Baking assembles the heating recipe, where the portion modifier splits
 * the food over the output count.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.common.recipe.PortionFoodModifier;
import com.qualanex.extradelighttfc.util.ExtraNutrientsAfterHeating;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.TerraFirmaCraft;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HeatingNutrientsTest {
    /**
     * Tag key on the output marking that the gain was already added; an input that carries it gets
     * no second gain.
     */
    static final String APPLIED = "extradelighttfc:heating_nutrients_applied";
    static final RegistryAccess ACCESS = RegistryAccess.f_243945_;
    static Item dough, cookie;
    static HeatingRecipe baking;

    /**
     * The id is built from the input item's hash code, so each input item gives its own recipe id.
     */
    static HeatingRecipe heating(Item in, float temperature, ItemStack out, ItemStackModifier... modifiers) {
        return new HeatingRecipe(ResourceLocation.fromNamespaceAndPath("tfc", "heating/" + in.hashCode()),
                Ingredient.m_43929_(in), ItemStackProvider.of(out, modifiers), temperature);
    }

    static Item food(Food food) {
        return TFCItems.FOOD.get(food).get();
    }

    @BeforeAll
    static void setUp() throws Exception {
        Launcher.boot(false, false);
        defineDough();
        dough = ExtraDelightItems.SUGAR_COOKIE_DOUGH.get();
        cookie = ExtraDelightItems.SUGAR_COOKIE.get();
        // The dough gives 4 cookies, so every food value checked below is a dough total divided by
        // 4.
        baking = heating(dough, 200, new ItemStack(cookie, 4), PortionFoodModifier.INSTANCE);
        RecipeManager recipes = new RecipeManager();
        // Beef's heating recipe is loaded next to the baking one so beef children have a heated
        // form to gain from. reloadCaches makes both recipes visible to TFC's lookups.
        recipes.m_44024_(List.of(baking, heating(food(Food.BEEF), 200, new ItemStack(food(Food.COOKED_BEEF)))));
        TerraFirmaCraft.reloadCaches(recipes);
    }

    // Host data: the dough heats (TFC's item heat). The mod's data makes dough and cookies dynamic food
    // and tags the dough extra_nutrient_after_heating.
    static void defineDough() {
        HeatCapability.define(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get(), 1F);
    }

    // Sugar cookie dough as a mixing bowl makes it: grain 2, from one child.
    static ItemStack dough(int count, Item child) {
        return mixed(new ItemStack(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get(), count), child);
    }

    static ItemStack mixed(ItemStack stack, Item child) {
        FoodHandler.Dynamic food = (FoodHandler.Dynamic) FoodCapability.get(stack);
        food.setFood(FoodData.create(1, 0, 1, new float[] {2, 0, 0, 0, 0}, 3));
        food.setIngredients(List.of(new ItemStack(child)));
        return stack;
    }

    static FoodData bake(ItemStack dough) {
        return FoodCapability.get(baking.assemble(new ItemStackInventory(dough), ACCESS)).getData();
    }

    // Baking flour dough gains flour->bread's grain, split over the cookies, via assemble and assembleStacked.
    @Test
    void bakedDoughGainsBreadNutrients() {
        ItemStack cookies = baking.assemble(new ItemStackInventory(dough(1, food(Food.WHEAT_FLOUR))), ACCESS);
        FoodHandler.Dynamic food = (FoodHandler.Dynamic) FoodCapability.get(cookies);
        // 0.75 per cookie is 3 grain over 4 cookies: the dough's own 2 plus a gain of 1.
        assertEquals(0.75F, food.getData().grain(), 1e-5);
        // The child flour is replaced by bread, the product whose nutrients were counted.
        assertTrue(food.getIngredients().get(0).m_150930_(food(Food.WHEAT_BREAD)));
        assertTrue(cookies.m_41783_().m_128471_(APPLIED));

        // Two dough items in still give the same per-cookie value, so assembleStacked does not
        // scale the gain by input count.
        ItemStack stacked = baking.assembleStacked(new ItemStackInventory(dough(2, food(Food.WHEAT_FLOUR))), 64);
        assertEquals(0.75F, FoodCapability.get(stacked).getData().grain(), 1e-5);
    }

    // Gain counted once, only for tagged inputs; newest registered rule first, then TFC heating; grains heat.
    @Test
    void nutrientRules() {
        Item beef = food(Food.BEEF);
        // The dough has no protein, so 0.125 per cookie is a gain of 0.5 from beef's heated form
        // split over 4.
        assertEquals(0.125F, bake(dough(1, beef)).protein(), 1e-5);
        ItemStack applied = dough(1, beef);
        // Presetting the flag makes the next assemble skip the gain: protein stays 0 and the flag
        // is kept.
        applied.m_41784_().m_128379_(APPLIED, true);
        ItemStack cookies = baking.assemble(new ItemStackInventory(applied), ACCESS);
        assertEquals(0F, FoodCapability.get(cookies).getData().protein());
        assertTrue(cookies.m_41783_().m_128471_(APPLIED));
        // The cookie is dynamic food but not in the mod's extra_nutrient_after_heating tag: no gain.
        ItemStack rebaked = heating(cookie, 200, new ItemStack(cookie)).assemble(new ItemStackInventory(mixed(new ItemStack(cookie), beef)), ACCESS);
        assertEquals(0F, FoodCapability.get(rebaked).getData().protein());

        ExtraNutrientsAfterHeating.register(s -> s.m_150930_(beef), (s, a) -> new ItemStack(food(Food.COOKED_BEEF), 2));
        ExtraNutrientsAfterHeating.register(s -> s.m_150930_(beef), (s, a) -> ItemStack.f_41583_);
        // The newer rule returns an empty stack, so this 0.625 (2.5 over 4 cookies) comes from the
        // older rule's two cooked beef. TFC's recipe gave only 0.125.
        assertEquals(0.625F, bake(dough(1, beef)).protein(), 1e-5);

        Item grain = food(Food.WHEAT_GRAIN);
        // Binding the grain into TFC's grains tag lets heatForCalculation heat it, and the
        // expected grain after heating is 1.5.
        TagKey.bind(ItemTags.create(ResourceLocation.fromNamespaceAndPath("tfc", "foods/grains")), List.of(grain));
        FoodData raw = FoodCapability.get(new ItemStack(grain)).getData();
        assertEquals(1.5F, ExtraNutrientsAfterHeating.heatForCalculation(new ItemStack(grain), raw, ACCESS).data().grain(), 1e-5);
    }
}
