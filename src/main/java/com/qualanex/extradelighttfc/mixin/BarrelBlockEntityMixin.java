/*
 * Lets a TFC barrel take the bottles that BottleFluidRegistry knows as item input, then pour them
 * into its tank or fill empty containers from it. isItemValid is widened once the original check
 * has run. After updateFluidIOSlots finishes, slot 0 is processed as input and slot 1 as output.
 * When the registry maps the input to a fluid, the whole batch is poured in. Otherwise the tank is
 * drained in steps of 500 per container accepted by FancyFluidHandlerAdapter. Both paths run only
 * while slot 1 is empty.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.util.BottleFluidRegistry;
import com.qualanex.extradelighttfc.adapter.FancyFluidHandlerAdapter;

import net.dries007.tfc.common.blockentities.BarrelBlockEntity;
import net.dries007.tfc.common.blockentities.InventoryBlockEntity;
import net.dries007.tfc.common.capabilities.SidedHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BarrelBlockEntity.class, remap = false)
public abstract class BarrelBlockEntityMixin
        extends InventoryBlockEntity {
    @Shadow
    @Final
    private SidedHandler.Builder<IFluidHandler> sidedFluidInventory;

    public BarrelBlockEntityMixin(BlockEntityType type, BlockPos pos, BlockState state, InventoryBlockEntity.InventoryFactory inventoryFactory, Component defaultName) {
        super(type, pos, state, inventoryFactory, defaultName);
    }

    /**
     * Runs at RETURN, so a true result from the original check is kept. A false result becomes
     * true for any stack the registry maps to a non-empty fluid.
     */
    @Inject(method = "isItemValid", at = @At("RETURN"), cancellable = true)
    private void edtfc$setExtraValid(int slot, ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) return;
            if (!BottleFluidRegistry.getFluidFromBottle(stack).isEmpty())
                cir.setReturnValue(true);
    }

    /**
     * Runs at TAIL, after the barrel's own IO slot handling for this update.
     */
    @Inject(method = "updateFluidIOSlots", at = @At("TAIL"))
    private void edtfc$updateFluid(CallbackInfo ci) {
        // Returning here when the capability is absent keeps the orElse(null) below from ever
        // giving a null handler.
        if (!getCapability(ForgeCapabilities.FLUID_HANDLER).isPresent()) return;

        IFluidHandler fluidHandler = getCapability(ForgeCapabilities.FLUID_HANDLER).orElse(null);

        if (inventory instanceof BarrelBlockEntity.BarrelInventory barrelInventory) {

            // Slot 1 must be empty because each path replaces it outright with setStackInSlot,
            // which would overwrite anything already there.
            if (!inventory.getStackInSlot(1).m_41619_()) return;

            ItemStack input = inventory.getStackInSlot(0);

            FluidStack fluidStack = BottleFluidRegistry.getFluidFromBottle(input);
        // filled bottles are emptied into the tank, empty containers are filled from it
        if (!fluidStack.isEmpty()) {
            if (fluidHandler.getFluidInTank(0).isEmpty() ||
                    fluidHandler.getFluidInTank(0).isFluidEqual(fluidStack)) {
                int remainCapacity = barrelInventory.getTankCapacity(0) - barrelInventory.getFluidInTank(0).getAmount();
                // Integer division drops any partial bottle. With a tank capacity of 10000 holding
                // 9000 and bottles of 250, the result is min(1000/250, stack count) = 4 for a
                // stack of 16.
                int countToConsume = Math.min(remainCapacity / fluidStack.getAmount(), input.m_41613_());
                // A tank that refuses the fluid (not valid, or not modifiable) keeps the bottles.
                if (barrelInventory.fill(fluidStack, IFluidHandler.FluidAction.SIMULATE) < fluidStack.getAmount()) return;
                // Built before the loop shrinks the input: the input's crafting remainder, sized
                // to the number of bottles consumed.
                ItemStack inputRemainder = input.getCraftingRemainingItem().m_255036_(countToConsume);
                for (int i = 0; i < countToConsume; i++) {
                    // One fill per bottle, so the tank gains one bottle's amount on each pass.
                    barrelInventory.fill(fluidStack, IFluidHandler.FluidAction.EXECUTE);
                    input.m_41774_(1);
                }
                inventory.setStackInSlot(1, inputRemainder);
            }
        } else if (!fluidHandler.getFluidInTank(0).isEmpty()){
            // The 500-unit simulated drain only identifies the fluid, so it can be mapped to its
            // filled bottle. The tank is not changed yet.
            FluidStack simFluidStack = fluidHandler.drain(500, IFluidHandler.FluidAction.SIMULATE);
            ItemStack bottleStack = BottleFluidRegistry.getBottleFromFluid(simFluidStack);
            if (FancyFluidHandlerAdapter.checkBottleAndSetContainer(input, bottleStack)) {
                // With 1700 in the tank and 5 containers, 1700/500 = 3, so three are filled and
                // two stay in slot 0.
                int countToConsume = Math.min(input.m_41613_(), fluidHandler.getFluidInTank(0).getAmount() / 500);
                for (int i = 0; i < countToConsume; i++) {
                    barrelInventory.drain(simFluidStack, IFluidHandler.FluidAction.EXECUTE);
                    input.m_41774_(1);
                }
                inventory.setStackInSlot(1, bottleStack.m_255036_(countToConsume));
            }
        }
    }
    }
}
