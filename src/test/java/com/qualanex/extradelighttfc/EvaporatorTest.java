package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualanex.extradelight.common.complex.workstations.evaporator.EvaporatorBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.evaporator.recipes.EvaporatorRecipe;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.items.Powder;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.climate.Climate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EvaporatorTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    Level level;
    EvaporatorBlockEntity evaporator;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
    }

    @BeforeEach
    void place() {
        Climate.clear();
        Calendars.SERVER.setTicks(100_000);
        level = new ServerLevel();
        evaporator = place(level);
    }

    // An evaporator holding 1000 mB of water, which evaporates 250 mB into salt over 1000 ticks.
    static EvaporatorBlockEntity place(Level level) {
        level.m_7465_().m_44024_(List.of(new EvaporatorRecipe(ExtraDelightTFC.modLoc("evaporator/salt"),
                new FluidStack(Fluids.f_76193_, 250), new ItemStack(TFCItems.POWDERS.get(Powder.SALT).get()), 1000)));
        level.m_46597_(POS, ExtraDelightBlocks.EVAPORATOR.get().m_49966_());
        EvaporatorBlockEntity evaporator = (EvaporatorBlockEntity) level.m_7702_(POS);
        evaporator.getFluidTank().fill(new FluidStack(Fluids.f_76193_, 1000), IFluidHandler.FluidAction.EXECUTE);
        return evaporator;
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    // The calendar jumps so that the world's next tick sees a gap of ticks; returns the cook time.
    int jump(long ticks) {
        Calendars.SERVER.setTicks(Calendars.SERVER.getTicks() + ticks - 1);
        level.tick();
        return evaporator.m_187482_().m_128451_("CookTime");
    }

    // In a warm climate water evaporates into salt, then the evaporator waits for the salt to be taken.
    @Test
    void evaporatesWaterIntoSalt() {
        tick(999);
        assertTrue(evaporator.isInventoryEmpty());
        tick(1);
        assertEquals(TFCItems.POWDERS.get(Powder.SALT).get(), evaporator.getItemHandler().getStackInSlot(0).m_41720_());
        tick(2000);
        assertEquals(750, evaporator.getFluidTank().getFluidAmount());
        assertEquals(1, evaporator.getItemHandler().getStackInSlot(0).m_41613_());
    }

    // TFC's climate gates it; jumps of 600+ credit (jump - 1) x min(1, temperature), capped at what the
    // recipe needs; shorter or backward jumps credit nothing.
    @Test
    void calendarJumpsCreditCookTime() {
        Climate.setTemperature(POS, 0.04F);
        tick(10);
        assertEquals(0, jump(10_000));
        Climate.setTemperature(POS, 0.5F);
        tick(10);
        assertEquals(310, jump(600));
        jump(599);
        assertEquals(312, jump(-5000));
        Climate.setTemperature(POS, 2F);
        assertEquals(913, jump(601));
        assertTrue(evaporator.isInventoryEmpty());
        assertEquals(0, jump(600));
        assertFalse(evaporator.isInventoryEmpty());
    }

    // Time spent holding output or before a progress reset is never credited; the client does nothing.
    @Test
    void waitsAndRestarts() {
        tick(1000);
        jump(5000);
        evaporator.getItemHandler().extractItem(0, 64, false);
        assertEquals(1, jump(0));
        Calendars.SERVER.setTicks(Calendars.SERVER.getTicks() + 5000);
        evaporator.zeroProgress();
        assertEquals(1, jump(0));
        level = new Level(true);
        evaporator = place(level);
        for (int i = 0; i < 2000; i++) level.tick();
        assertTrue(evaporator.isInventoryEmpty());
    }

    // The calendar base survives save and load.
    @Test
    void calendarBaseSurvivesSaveAndLoad() {
        tick(10);
        var tag = evaporator.m_187482_();
        level = new ServerLevel();
        evaporator = place(level);
        evaporator.m_142466_(tag);
        assertEquals(811, jump(1001));
    }
}
