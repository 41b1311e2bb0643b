/*
 * Exercises the multi-fluid tank and its GUI slots. Each tank is built by filling 1200 mB of each
 * given fluid, in argument order, into 4000 mB of capacity. The tests then drain by ingredient and
 * ask the in and out slots how many containers the contents fit.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;
import com.qualanex.extradelight.gui.FancyTankInSlot;
import com.qualanex.extradelight.gui.FancyTankOutSlot;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.util.BottleFluidRegistry;

import java.util.List;

import host.Launcher;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FancyTankTest {
    /**
     * Set in boot after the host has started, since the fluid registry objects are read there.
     */
    static Fluid orange, lemon;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        orange = ExtraDelightFluids.ORANGE_JUICE.FLUID.get();
        lemon = ExtraDelightFluids.LEMON_JUICE.FLUID.get();
    }

    static FancyTank tank(Fluid... fluids) {
        FancyTank tank = new FancyTank(4000);
        // Fills go in argument order, so the second fluid given sits at index 1, which is where
        // getFluidAmount(1) reads it.
        for (Fluid f : fluids) tank.fill(new FluidStack(f, 1200), FluidAction.EXECUTE);
        return tank;
    }

    // A bottle holds 500 mB; draining by ingredient takes its amount of the first tank it accepts, or nothing.
    @Test
    void bottleVolumeAndIngredientDrain() {
        assertEquals(500, BottleFluidRegistry.getFluidFromBottle(new ItemStack(ExtraDelightItems.MAYO.get())).getAmount());
        FancyTank tank = tank(Fluids.f_76193_, orange);
        assertEquals(new FluidStack(orange, 250).toString(), tank.drain(SizedFluidIngredient.of(orange, 250), FluidAction.EXECUTE).toString());
        // 1200 - 250 = 950 orange is left. The lemon drain below then removes nothing, leaving
        // 1200 + 950 = 2150 in all.
        assertEquals(950, tank.getFluidAmount(1));
        assertEquals(true, tank.drain(SizedFluidIngredient.of(lemon, 250), FluidAction.EXECUTE).isEmpty());
        assertEquals(2150, tank.getTotalAmount());
    }

    // Slot sizes count bottles of 500 and buckets of 1000; a glass bottle takes only fluids with a bottle.
    @Test
    void slotSizes() {
        FancyTank juice = tank(orange);
        // 1200 mB filled leaves 2800 mB of room, which holds 5 whole bottles of 500 mB.
        assertEquals(5, new FancyTankInSlot(juice).calcFluidInSlotSize(new ItemStack(ExtraDelightItems.ORANGE_JUICE.get())));
        FancyTankOutSlot out = new FancyTankOutSlot(juice);
        // Against 1200 mB, 2 is 1200 / 500 and 1 is 1200 / 1000, both rounded down.
        assertEquals(List.of(2, 1, 0), List.of(out.calcFluidOutSlotSize(new ItemStack(Items.f_42590_)),
                out.calcFluidOutSlotSize(new ItemStack(Items.f_42446_)), out.calcFluidOutSlotSize(new ItemStack(Items.f_42399_))));
        assertEquals(2, new FancyTankOutSlot(tank(Fluids.f_76193_)).calcFluidOutSlotSize(new ItemStack(Items.f_42590_)));
        // The same item with a different fluid expects 0, marking a fluid with no bottle form.
        assertEquals(0, new FancyTankOutSlot(tank(Fluids.f_76195_)).calcFluidOutSlotSize(new ItemStack(Items.f_42590_)));
    }
}
