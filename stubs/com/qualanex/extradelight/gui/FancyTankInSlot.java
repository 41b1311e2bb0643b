// Stand-in for ExtraDelight's FancyTankInSlot: how many filled containers the tank can still take (host not served here; see README, stubs/).
package com.qualanex.extradelight.gui;

import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.util.BottleFluidRegistry;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class FancyTankInSlot {
    private final FancyTank tank;

    public FancyTankInSlot(FancyTank tank) {
        this.tank = tank;
    }

    // Fluid items one at a time, buckets per 1000, bottles per 250.
    public int calcFluidInSlotSize(ItemStack stack) {
        if (stack.m_150930_(Items.f_42446_) || stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent()) {
            return Math.min(1, tank.getVacancy() / 1000);
        }
        if (!BottleFluidRegistry.getFluidFromBottle(stack).isEmpty()) return tank.getVacancy() / 250;
        return 0;
    }
}
