package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackBlockEntity;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.Arrays;
import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DryingRackTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final String CALENDAR = "edtfcDryingCalendarTicks";
    static final RecipeManager RECIPES = new RecipeManager();
    Level level;
    DryingRackBlockEntity rack;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        // A tomato dries in the default 1000 ticks into a dried tomato keeping its food data.
        RECIPES.m_44024_(List.of(RecipeManager.m_44045_(ExtraDelightTFC.modLoc("drying/tomato"), JsonParser.parseString(
                "{'type':'extradelighttfc:drying','ingredient':{'item':'tfc:food/tomato'},'result':{'stack':{'item':"
                + "'tfc:food/tomato'},'modifiers':['tfc:copy_food','extradelighttfc:dried']}}").getAsJsonObject())));
    }

    @BeforeEach
    void place() {
        Calendars.SERVER.setTicks(100_000);
        level = new ServerLevel();
        rack = place(level);
        tick(1);
    }

    static DryingRackBlockEntity place(Level level) {
        level.setRecipeManager(RECIPES);
        level.m_46597_(POS, ExtraDelightBlocks.DRYING_RACK.get().m_49966_());
        return (DryingRackBlockEntity) level.m_7702_(POS);
    }

    void insertTomato() {
        rack.getItemHandler().insertItem(0, new ItemStack(TFCItems.FOOD.get(Food.TOMATO).get()), false);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    // The calendar jumps (a player sleeps, the area was unloaded) so that the world's next tick sees a gap of ticks.
    int jump(long ticks) {
        Calendars.SERVER.setTicks(Calendars.SERVER.getTicks() + ticks - 1);
        level.tick();
        return rack.m_187482_().m_128465_("CookingTimes")[0];
    }

    ItemStack slot() {
        return rack.getItemHandler().getStackInSlot(0);
    }

    // A tomato on the rack dries over its recipe time into a dried tomato that keeps its food data, once.
    @Test
    void tomatoDriesOnRack() {
        insertTomato();
        long created = FoodCapability.get(slot()).getCreationDate();
        tick(999);
        assertFalse(EDTFCFoodTraits.isDried(slot()));
        tick(1);
        ItemStack dried = slot();
        assertTrue(EDTFCFoodTraits.isDried(dried));
        assertEquals(created, FoodCapability.get(dried).getCreationDate());
        tick(1000);
        assertSame(dried, slot());
    }

    // Jumps of 600+ ticks catch up, leaving the last tick to the rack; shorter or backward jumps give
    // nothing; an insert after a jump starts from the insert.
    @Test
    void calendarJumpsCatchUp() {
        Calendars.SERVER.setTicks(Calendars.SERVER.getTicks() + 5000);
        insertTomato();
        assertEquals(1, jump(0));
        tick(99);
        assertEquals(800, jump(700));
        assertEquals(801, jump(599));
        assertEquals(802, jump(-5000));
        assertFalse(EDTFCFoodTraits.isDried(slot()));
        jump(5000);
        assertTrue(EDTFCFoodTraits.isDried(slot()));
    }

    // A tomato that rots on the rack no longer matches: no catch-up and no result.
    @Test
    void rottenTomatoNeverDries() {
        insertTomato();
        FoodCapability.setRotten(slot());
        assertEquals(1, jump(5000));
        tick(1000);
        assertTrue(FoodCapability.isRotten(slot()));
        assertFalse(EDTFCFoodTraits.isDried(slot()));
    }

    // The slots' calendar ticks survive save and load; a stored array of another length loads fresh.
    @Test
    void calendarSurvivesSaveAndLoad() {
        insertTomato();
        tick(100);
        CompoundTag tag = rack.m_187482_();
        long saved = Calendars.SERVER.getTicks();
        CompoundTag wrong = tag.m_6426_();
        wrong.m_128388_(CALENDAR, Arrays.copyOf(tag.m_128467_(CALENDAR), 9));
        for (CompoundTag load : List.of(wrong, tag)) {
            Calendars.SERVER.setTicks(saved);
            level = new ServerLevel();
            rack = place(level);
            rack.m_142466_(load);
            assertEquals(load == tag ? 800 : 101, jump(700));
        }
    }

    // On the client the rack neither catches up nor yields.
    @Test
    void clientRackDoesNothing() {
        level = new Level(true);
        rack = place(level);
        insertTomato();
        Calendars.CLIENT.setTicks(Calendars.CLIENT.getTicks() + 20_000);
        for (int i = 0; i < 2000; i++) level.tick();
        assertFalse(EDTFCFoodTraits.isDried(slot()));
    }
}
