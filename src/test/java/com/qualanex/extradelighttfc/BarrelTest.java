/*
 * Tests how a TFC oak barrel handles juice bottles put into its item slots. Before each test,
 * place sets up a fresh level with a new barrel and fetches the barrel's item handler and fluid
 * tank. Each test then puts stacks into slot 0 or inserts them there, and reads the outcome from
 * slot 1 and the tank. state takes a snapshot of the two slots and the tank so one assertion
 * covers all three.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.blockentities.BarrelBlockEntity;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.wood.Wood;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BarrelTest {
    /**
     * Set in boot after Launcher.boot has run, and shared by both tests.
     */
    static Item juice;
    /**
     * Replaced before every test by place, so a sealed barrel or leftover fluid from one test
     * never reaches the next.
     */
    BarrelBlockEntity barrel;
    IItemHandlerModifiable items;
    IFluidHandler tank;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        juice = ExtraDelightItems.ORANGE_JUICE.get();
    }

    @BeforeEach
    void place() {
        // A new level per test keeps each barrel alone at the same position.
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, TFCBlocks.WOODS.get(Wood.OAK).get(Wood.BlockType.BARREL).get().m_49966_());
        // The cast relies on the block entity that the level holds at pos after the barrel block
        // is set there.
        barrel = (BarrelBlockEntity) level.m_7702_(pos);
        // The cast is needed for the setStackInSlot calls below. orElse(null) means a missing
        // capability shows up as a NullPointerException in the test, not as a silent skip.
        items = (IItemHandlerModifiable) barrel.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        tank = barrel.getCapability(ForgeCapabilities.FLUID_HANDLER, null).orElse(null);
    }

    List<String> state() {
        // Each element is the toString form, such as "3 glass_bottle" or "1500mB
        // extradelight:orange_juice", so a list compare checks both slots and the tank together.
        return List.of(items.getStackInSlot(0).toString(), items.getStackInSlot(1).toString(), tank.getFluidInTank(0).toString());
    }

    // Juice bottles put in pour into the tank; glass bottles fill from it, 500 mB each.
    @Test
    void bottlesPourInAndFillOut() {
        // The stack that insertItem returns is the part not taken, and it must be down to zero.
        assertEquals(0, items.insertItem(0, new ItemStack(juice, 3), false).m_41613_());
        // Three bottles at 500 mB each give 3 × 500 = 1500 mB, and the emptied bottles land in
        // slot 1.
        assertEquals(List.of("0 air", "3 glass_bottle", "1500mB extradelight:orange_juice"), state());
        items.setStackInSlot(1, ItemStack.f_41583_);
        // Raises the tank from 1500 to 1700 mB, so a remainder is left after whole bottles are
        // drawn.
        tank.fill(new FluidStack(ExtraDelightFluids.ORANGE_JUICE.FLUID.get(), 200), FluidAction.EXECUTE);
        items.setStackInSlot(0, new ItemStack(Items.f_42590_, 5));
        // Three of the five empties fill at 500 mB each: 1700 − 1500 = 200 mB left, and two
        // empties stay in slot 0.
        assertEquals(List.of("2 glass_bottle", "3 orange_juice", "200mB extradelight:orange_juice"), state());
    }

    // A full output slot, another fluid, a nearly full tank or a sealed barrel limit the pour.
    @Test
    void pourStopsAtOutputFluidAndRoom() {
        items.setStackInSlot(1, new ItemStack(Items.f_42590_));
        items.setStackInSlot(0, new ItemStack(juice, 3));
        // With slot 1 already holding a glass bottle, nothing is poured: the juice stays in slot 0
        // and the tank stays empty.
        assertEquals(List.of("3 orange_juice", "1 glass_bottle", "0mB minecraft:empty"), state());
        items.setStackInSlot(1, ItemStack.f_41583_);
        tank.fill(new FluidStack(ExtraDelightFluids.LEMON_JUICE.FLUID.get(), 9200), FluidAction.EXECUTE);
        items.setStackInSlot(0, new ItemStack(juice, 3));
        // Lemon juice in the tank is a different fluid, so the orange juice stays in slot 0
        // untouched.
        assertEquals("3 orange_juice", items.getStackInSlot(0).toString());
        tank.drain(9200, FluidAction.EXECUTE);
        tank.fill(new FluidStack(ExtraDelightFluids.ORANGE_JUICE.FLUID.get(), 9200), FluidAction.EXECUTE);
        items.setStackInSlot(0, new ItemStack(juice, 3));
        // One bottle pours: 9200 + 500 = 9700 mB. The other two stay in slot 0.
        assertEquals(List.of("2 orange_juice", "1 glass_bottle", "9700mB extradelight:orange_juice"), state());
        items.setStackInSlot(1, ItemStack.f_41583_);
        tank.drain(9700, FluidAction.EXECUTE);
        // Sealing the barrel stops the pour, so the third snapshot shows all three bottles kept
        // and the tank empty.
        barrel.setSealed(true);
        items.setStackInSlot(0, new ItemStack(juice, 3));
        assertEquals(List.of("3 orange_juice", "0 air", "0mB minecraft:empty"), state());
    }
}
