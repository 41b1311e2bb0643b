/*
 * Exercises the ExtraDelight oven block entity under TFC rules. setUp loads one oven recipe that
 * bakes sugar cookie dough into four cookies on a sheet, and two heating recipes: beef at 200 and
 * pork at 500, both giving cooked beef. It then places a single oven at POS and keeps that oven's
 * inventory in a static field shared by every test. clear runs before each test, and again inside
 * tests, to empty slots 0 to 11 and switch the sheet requirement back on, so each case starts from
 * empty slots with the sheet required.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.TerraFirmaCraft;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.heat.HeatCapability;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OvenTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static ServerLevel level = new ServerLevel();
    static ItemStackHandler inv;
    static Item dough, sheet, beef, cookedBeef, pork;

    @BeforeAll
    static void setUp() throws Exception {
        Launcher.boot(false, false);
        dough = ExtraDelightItems.SUGAR_COOKIE_DOUGH.get();
        sheet = ExtraDelightItems.SHEET.get();
        beef = HeatingNutrientsTest.food(Food.BEEF);
        cookedBeef = HeatingNutrientsTest.food(Food.COOKED_BEEF);
        pork = HeatingNutrientsTest.food(Food.PORK);
        HeatingNutrientsTest.defineDough();
        RecipeManager recipes = new RecipeManager();
        recipes.m_44024_(List.of(new OvenRecipe(ExtraDelightTFC.modLoc("baking/ed_oven/sugar_1"),
                NonNullList.m_122783_(Ingredient.f_43901_, Ingredient.m_43929_(dough)), new ItemStack(ExtraDelightItems.SUGAR_COOKIE.get(), 4),
                new ItemStack(sheet), false, 800), HeatingNutrientsTest.heating(beef, 200, new ItemStack(cookedBeef)),
                HeatingNutrientsTest.heating(pork, 500, new ItemStack(cookedBeef))));
        TerraFirmaCraft.reloadCaches(recipes);
        level.setRecipeManager(recipes);
        level.m_46597_(POS, ExtraDelightBlocks.OVEN.get().m_49966_());
        inv = ((OvenBlockEntity) level.m_7702_(POS)).getInventory();
    }

    @BeforeEach
    void clear() {
        // As the tests use them, slots 0 to 9 take ingredients, slot 10 the container and slot 11
        // the result.
        for (int i = 0; i < 12; i++) set(i, ItemStack.f_41583_);
        ExtraDelightTFCConfig.OVEN_REQUIRES_SHEET.set(true);
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    static float temp(int slot) {
        return HeatCapability.getTemperature(at(slot));
    }

    static ItemStack at(int slot) {
        return inv.getStackInSlot(slot);
    }

    static void set(int slot, ItemStack stack) {
        inv.setStackInSlot(slot, stack);
    }

    // Flour dough on a sheet bakes into four cookies: bread's gain, no balance penalty, dough's age.
    @Test
    void bakesCookies() {
        set(0, HeatingNutrientsTest.dough(2, HeatingNutrientsTest.food(Food.WHEAT_FLOUR)));
        set(10, new ItemStack(sheet));
        // The calendar is set to 12000 so the cookies' creation date can be compared with it. A
        // date below 12000 means the date came from the dough rather than from the moment of
        // baking.
        Calendars.SERVER.setTicks(12000);
        // 800 ticks is the cooking time given to the oven recipe in setUp.
        tick(800);
        ItemStack meal = at(11);
        assertTrue(meal.m_150930_(ExtraDelightItems.SUGAR_COOKIE.get()));
        FoodHandler.Dynamic food = (FoodHandler.Dynamic) FoodCapability.get(meal);
        assertEquals(0.75F, food.getData().grain(), 1e-5);
        assertTrue(food.getIngredients().get(0).m_150930_(dough));
        assertTrue(food.getCreationDate() < 12000);
    }

    // CanCook refuses a wrong container, a rotten item anywhere, another meal, and a meal past its limit.
    @Test
    void canCookRefuses() {
        ItemStack no = ItemStack.f_41583_, beefs = new ItemStack(cookedBeef), sheets = new ItemStack(sheet);
        // There are three refusal cases, each given as container, slot 9 and output: cooked beef
        // instead of a sheet, a rotten dough among the ingredients, and cooked beef already in the
        // output. The dough count staying at 1 after a full cook time shows that nothing was
        // baked.
        for (ItemStack[] c : new ItemStack[][] {{beefs, no, no}, {sheets, FoodCapability.setRotten(new ItemStack(dough)), no}, {sheets, no, beefs}}) {
            clear();
            set(0, new ItemStack(dough));
            set(10, c[0].m_41777_());
            set(9, c[1]);
            set(11, c[2].m_41777_());
            tick(800);
            assertEquals(1, at(0).m_41613_());
        }
        clear();
        set(10, new ItemStack(sheet));
        set(0, new ItemStack(dough, 3));
        tick(800);
        // Stack limit, worked through: the first bake uses one of the three doughs and puts 4
        // cookies in slot 11. At 61 cookies, 61 + 4 = 65 exceeds 64, so the next bake is refused
        // and 2 doughs remain. At 60, 60 + 4 = 64 fits exactly.
        at(11).m_41764_(61);
        tick(800);
        assertEquals(2, at(0).m_41613_());
        at(11).m_41764_(60);
        tick(800);
        assertEquals(64, at(11).m_41613_());
    }

    // With no oven recipe, raw beef on a sheet heats in bulk into cooked beef; the rest restarts cold.
    @Test
    void heatsBeef() {
        set(0, new ItemStack(beef, 2));
        set(3, new ItemStack(beef));
        set(10, new ItemStack(sheet));
        // Beef rises 2 degrees per tick, so 99 ticks give 198 and the 100th tick reaches the 200
        // set on the beef heating recipe.
        tick(99);
        assertEquals(198, temp(0));
        tick(1);
        assertTrue(at(11).m_150930_(cookedBeef));
        // Three raw beef yield two cooked beef. Slot 0 drops from two to one, and its remaining
        // item is back at 0 degrees.
        assertEquals(2, at(11).m_41613_());
        assertEquals(1, at(0).m_41613_());
        assertEquals(0, temp(0));
    }

    // Heating needs the sheet (unless configured off) and one item kind; targets cap at 400; no room throws out.
    @Test
    void heatingRules() {
        set(0, new ItemStack(beef));
        // Without a sheet the oven does not heat at all. With the requirement switched off, one
        // tick gives 2 degrees.
        tick(1);
        assertEquals(0, temp(0));
        ExtraDelightTFCConfig.OVEN_REQUIRES_SHEET.set(false);
        tick(1);
        assertEquals(2, temp(0));
        set(1, new ItemStack(pork));
        // Adding pork beside the beef makes two item kinds, so the temperature holds at 2.
        tick(1);
        assertEquals(2, temp(0));

        clear();
        set(10, new ItemStack(sheet));
        set(0, new ItemStack(pork));
        // 300 ticks at 2 per tick would reach 600, and pork's recipe asks for 500, yet the reading
        // stops at 400.
        tick(300);
        assertEquals(400, temp(0));

        clear();
        set(10, new ItemStack(sheet));
        set(11, new ItemStack(dough));
        set(0, new ItemStack(beef));
        // Slot 11 already holds dough, so the cooked beef has no room and is dropped into the
        // level as an item entity; 0.25 is its asserted x position.
        tick(100);
        assertTrue(at(0).m_41619_());
        ItemEntity thrown = (ItemEntity) level.entities.get(0);
        assertTrue(thrown.m_32055_().m_150930_(cookedBeef));
        assertEquals(0.25, thrown.m_20185_(), 1e-9);
    }
}
