/*
 * Replaces calcFluidOutSlotSize outright, without calling the original, and returns how many units
 * the output slot may produce from the tank's first fluid.
 */
package com.qualanex.extradelighttfc.mixin.fancy_tank;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.gui.FancyTankOutSlot;
import com.qualanex.extradelighttfc.adapter.FancyFluidHandlerAdapter;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = FancyTankOutSlot.class, remap = false)
public class FancyTankOutSlotMixin {

    @Shadow private FancyTank tank;

    @WrapMethod(method = "calcFluidOutSlotSize")
    private int edtfc$calcOutSlotSize(ItemStack stack, Operation<Integer> original) {
        // Fluid-handling items are capped at 1, unless the item is Items.f_42446_ or its crafting
        // remainder is Items.f_42446_.
        if (stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent() && !stack.m_150930_(Items.f_42446_) && !stack.getCraftingRemainingItem().m_150930_(Items.f_42446_)) {
            return 1;
        } else if (stack.m_41720_() == Items.f_42446_) {
            // Items.f_42446_ counts whole 1000 mB units, so 2500 mB in the tank gives 2.
            return tank.getFluidAmount(0) / 1000;
        } else if(FancyFluidHandlerAdapter.checkBottleAndSetContainer(stack, tank)) {
            // Bottles accepted by the adapter count 500 mB units, so 2500 mB gives 5.
            return tank.getFluidAmount(0) / 500;
        } else {
            // Otherwise a count is returned only if a simulated 500 mB drain yields
            // Fluids.f_76193_ and the stack is Items.f_42590_.
            return tank.drain(500, IFluidHandler.FluidAction.SIMULATE).getFluid().m_6212_(Fluids.f_76193_)&& stack.m_150930_(Items.f_42590_)? tank.getFluidAmount(0) / 500 : 0;
        }
    }
}
