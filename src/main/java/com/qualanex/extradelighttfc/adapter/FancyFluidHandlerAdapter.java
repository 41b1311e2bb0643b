/*
 * Moves fluid between a FancyTank and items in one slot of an item handler, one item per loop
 * pass. Both loops return at once when the block entity has no level or its level's f_46443_ flag
 * is set. fillInternal empties items into the tank and drainInternal fills items from the tank;
 * each hands the leftover or filled container to give, which drops a copy at the block entity's
 * position. Items with a Forge fluid handler capability go through FluidUtil.tryFluidTransfer.
 * Other items go through BottleFluidRegistry in 500-unit amounts, with checkBottleAndSetContainer
 * deciding whether a held item can be the container for a given filled bottle.
 */
package com.qualanex.extradelighttfc.adapter;

import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.util.BlockEntityUtils;
import com.qualanex.extradelight.util.BottleFluidRegistry;
import com.qualanex.survivorsdelight.common.food.FoodContainerExpansion;
import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.items.IItemHandler;

public class FancyFluidHandlerAdapter<T extends BlockEntity>{
    public void fillInternal(T be, IItemHandler bottleInventory, FancyTank tank, int slot){
        if(be.m_58904_() == null || be.m_58904_().f_46443_) return;
        // The loop bound is the slot's count at the start. Each pass handles one item, and any
        // failure returns, leaving the remaining items in the slot.
        int limit = bottleInventory.getStackInSlot(slot).m_41613_();
        for(int i=0;i<limit;i++){
            ItemStack drinkItem = bottleInventory.getStackInSlot(slot).m_255036_(1);
            // A rotten item ends the whole fill, not just the current pass.
            if(drinkItem.m_41619_() || FoodCapability.isRotten(drinkItem)) return;
            IFluidHandlerItem fluidHandlerItem = drinkItem.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
            ItemStack result;
            if(fluidHandlerItem != null){
                // Moves at most the tank's current vacancy.
                FluidStack fluidStack = FluidUtil.tryFluidTransfer(tank, fluidHandlerItem, tank.getVacancy(), true);
                if(fluidStack.isEmpty()) return;
                result = fluidHandlerItem.getContainer();
            } else {
                FluidStack fluidStack = BottleFluidRegistry.getFluidFromBottle(drinkItem);
                // Without a capability, an item fills only if the tank accepts the bottle's whole
                // amount; the simulated fill checks this before anything changes.
                if(fluidStack.isEmpty() || tank.fill(fluidStack, IFluidHandler.FluidAction.SIMULATE) != fluidStack.getAmount())
                    return;
                // Items.f_42589_ yields a new Items.f_42590_ stack; any other item leaves its
                // crafting remainder.
                result = drinkItem.m_150930_(Items.f_42589_) ? new ItemStack(Items.f_42590_) : drinkItem.getCraftingRemainingItem();
                tank.fill(fluidStack, IFluidHandler.FluidAction.EXECUTE);
            }
            // The item is removed only after its fluid has moved, so the early returns above leave
            // the slot untouched.
            bottleInventory.extractItem(slot, 1, false);
            give(be, result);
        }
    }

    public static boolean checkBottleAndSetContainer(ItemStack bottleStackHolder, IFluidHandler fluidTank){
        // A simulated drain of 500 picks the filled bottle that the tank's fluid maps to, without
        // changing the tank.
        FluidStack fluidStack = fluidTank.drain(500, IFluidHandler.FluidAction.SIMULATE);
        return checkBottleAndSetContainer(bottleStackHolder, BottleFluidRegistry.getBottleFromFluid(fluidStack));
    }

    public static boolean checkBottleAndSetContainer(ItemStack bottleStackHolder, ItemStack bottle){
        if(bottleStackHolder.m_41619_() || bottle.m_41619_()) return false;
        // Finds the empty container that this filled bottle comes from, using the same mapping as
        // fillInternal.
        ItemStack emptyBottle = bottle.m_150930_(Items.f_42589_) ? new ItemStack(Items.f_42590_) : bottle.getCraftingRemainingItem();
        if(emptyBottle.m_41619_()){
            return false;
        }
        // A held item matching that container under ItemStack.m_41656_ qualifies directly.
        // Otherwise FoodContainerExpansion decides, and on success applyGeneral receives the
        // filled bottle and a one-item copy of the holder.
        if(ItemStack.m_41656_(emptyBottle, bottleStackHolder)){
            return true;
        }
        Item item = emptyBottle.m_41720_();
        if(FoodContainerExpansion.isExtraValid(item, bottleStackHolder)){
            FoodItemContainerApply.applyGeneral(bottle, bottleStackHolder.m_255036_(1));
            return true;
        }
        return false;
    }

    public void drainInternal(T be, IItemHandler bottleInventory, FancyTank tank, int slot){
        if(be.m_58904_() == null || be.m_58904_().f_46443_) return;
        int limit = bottleInventory.getStackInSlot(slot).m_41613_();
        for(int i=0;i<limit;i++){
            ItemStack bottle = bottleInventory.getStackInSlot(slot).m_255036_(1);
            if(bottle.m_41619_()) return;

            IFluidHandlerItem container = bottle.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
            ItemStack result;
            if (container != null) {
                // fill the item's fluid handler from the tank
                FluidStack transferred = FluidUtil.tryFluidTransfer(container, tank, Integer.MAX_VALUE, true);
                // If nothing moved, the loop ends; otherwise the item's updated container becomes
                // the result.
                if(transferred.isEmpty()) return;
                result = container.getContainer();
            } else {
                FluidStack drained = tank.drain(500, IFluidHandler.FluidAction.SIMULATE);
                // Requires a full 500 in the tank; anything less ends the loop with no change.
                if(drained.getAmount() != 500) return;
                result = BottleFluidRegistry.getBottleFromFluid(drained);
                // The held item must be able to serve as the container for the bottle the fluid
                // maps to before the tank is drained.
                if(!checkBottleAndSetContainer(bottle, result)) return;
                // Only a completed drain of the full 500 goes on to consume the item.
                if(tank.drain(drained, IFluidHandler.FluidAction.EXECUTE).getAmount() != 500) return;
            }
            bottleInventory.extractItem(slot, 1, false);

            give(be, result);
        }
    }

    private void give(T be, ItemStack result){
        // An empty result, such as a bottle with no crafting remainder, gives nothing.
        if(result.m_41619_()) return;

        Level level = be.m_58904_();
        BlockPos blockPos = be.m_58899_();
        // The result is dropped at the block position rather than inserted into an inventory.
        BlockEntityUtils.Inventory.dropItemInWorld(result.m_41777_(), level, blockPos);
    }
}
