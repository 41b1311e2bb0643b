// Stand-in for ExtraDelight's FancyTankOutSlot: how many containers the tank can fill (host not served here; see README, stubs/).
package com.qualanex.extradelight.gui;

import com.qualanex.extradelight.common.complex.workstations.FancyTank;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FancyTankOutSlot {
    private FancyTank tank;

    public FancyTankOutSlot(FancyTank tank) {
        this.tank = tank;
    }

    // Buckets per 1000, glass bottles per bottle.
    public int calcFluidOutSlotSize(ItemStack stack) {
        if (stack.m_150930_(Items.f_42446_)) return tank.getFluidAmount(0) / 1000;
        return stack.m_150930_(Items.f_42590_) ? tank.getFluidAmount(0) / 250 : 0;
    }
}
