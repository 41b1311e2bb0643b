/*
 * Checks the ExtraDelight oven when FirmaLife is present. setUp defines a FirmaLife oven recipe
 * that turns sugar cookie dough into four cookies through the portion modifier. It also defines a
 * TFC heating recipe and a FirmaLife oven recipe for raw beef, reloads both mods' caches from one
 * recipe manager and gives that manager to a shared level. The first test runs a placed oven and
 * the second assembles the cookie recipe directly, so both rely on setUp having run first.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.eerussianguy.firmalife.FirmaLife;
import com.eerussianguy.firmalife.common.recipes.OvenRecipe;
import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlockEntity;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.common.recipe.PortionFoodModifier;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.TerraFirmaCraft;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OvenFirmaLifeTest {
    static final ServerLevel level = new ServerLevel();
    static OvenRecipe flBaking;

    @BeforeAll
    static void setUp() throws Exception {
        // The second flag is true in this document's FirmaLife tests and false in all the others;
        // the FirmaLife caches are reloaded below.
        Launcher.boot(false, true);
        HeatingNutrientsTest.defineDough();
        Item beef = HeatingNutrientsTest.food(Food.BEEF), cooked = HeatingNutrientsTest.food(Food.COOKED_BEEF);
        flBaking = new OvenRecipe(ExtraDelightTFC.modLoc("baking/fl_oven/sugar"), Ingredient.m_43929_(ExtraDelightItems.SUGAR_COOKIE_DOUGH.get()),
                ItemStackProvider.of(new ItemStack(ExtraDelightItems.SUGAR_COOKIE.get(), 4), PortionFoodModifier.INSTANCE), 200);
        RecipeManager recipes = new RecipeManager();
        // Raw beef has both a heating recipe giving one cooked beef and a FirmaLife oven recipe
        // giving two, so the second test can tell which of them the dough's beef ingredient was
        // resolved through.
        recipes.m_44024_(List.of(flBaking, HeatingNutrientsTest.heating(beef, 200, new ItemStack(cooked)),
                new OvenRecipe(ExtraDelightTFC.modLoc("fl_beef"), Ingredient.m_43929_(beef), ItemStackProvider.of(new ItemStack(cooked, 2)), 200)));
        // Both caches are rebuilt from the same manager the level is given, so lookups by item and
        // lookups through the level see the same recipes.
        TerraFirmaCraft.reloadCaches(recipes);
        FirmaLife.reloadCaches(recipes);
        level.setRecipeManager(recipes);
    }

    // With FirmaLife, flour dough on a sheet bakes by its oven recipe into cookies with the bread gain.
    @Test
    void firmaLifeOvenBakesDough() {
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, ExtraDelightBlocks.OVEN.get().m_49966_());
        // Slot 0 holds the dough, slot 10 the sheet and slot 11 the result.
        ItemStackHandler inv = ((OvenBlockEntity) level.m_7702_(pos)).getInventory();
        inv.setStackInSlot(0, HeatingNutrientsTest.dough(2, HeatingNutrientsTest.food(Food.WHEAT_FLOUR)));
        inv.setStackInSlot(10, new ItemStack(ExtraDelightItems.SHEET.get()));
        // 100 ticks are enough here, while the oven's own recipe in OvenTest is given 800. One of
        // the two doughs is baked, and the other stays in slot 0 back at temperature 0.
        for (int i = 0; i < 100; i++) level.tick();
        ItemStack meal = inv.getStackInSlot(11);
        assertTrue(meal.m_150930_(ExtraDelightItems.SUGAR_COOKIE.get()));
        assertEquals(0.75F, FoodCapability.get(meal).getData().grain(), 1e-5);
        assertEquals(1, inv.getStackInSlot(0).m_41613_());
        assertEquals(0, HeatCapability.getTemperature(inv.getStackInSlot(0)));
    }

    // An ingredient's FirmaLife oven result counts before its TFC heating result.
    @Test
    void firmaLifeOvenBeforeHeating() {
        // The dough is made from beef instead of flour, and assembling runs the portion modifier
        // on it. The asserted 0.625 protein is the value expected when the beef counts through the
        // FirmaLife oven result.
        ItemStack cookies = flBaking.assemble(new ItemStackInventory(HeatingNutrientsTest.dough(1, HeatingNutrientsTest.food(Food.BEEF))), level.m_9598_());
        assertEquals(0.625F, FoodCapability.get(cookies).getData().protein(), 1e-5);
    }
}
