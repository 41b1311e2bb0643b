/*
 * Replaces the mixing bowl's item handler with a 14-slot handler built here; the wrapped original
 * is not called. Slot 10 accepts fluid-capable stacks plus a few bottle cases, slot 11 accepts
 * similar stacks checked against the bowl's tank, and slots 12 and 13 refuse all insertion. Any
 * slot change except 12 or 13 resets progress and refreshes the inventory. On the server, a change
 * to slot 10 or 11 also passes that slot to FancyFluidHandlerAdapter's fillInternal or
 * drainInternal. A transferring flag stops the slot edits made by that call from starting a second
 * transfer.
 */
package com.qualanex.extradelighttfc.mixin.fancy_tank;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.MixingBowlBlockEntity;
import com.qualanex.extradelight.util.BottleFluidRegistry;
import com.qualanex.extradelighttfc.adapter.FancyFluidHandlerAdapter;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = MixingBowlBlockEntity.class, remap = false)
public class MixingBowlBlockEntityMixin_FancyTank {

    /**
     * The bowl's own tank. Only slot 11's validity check reads it, passing it to
     * checkBottleAndSetContainer.
     */
    @Shadow @Final private FancyTank fluids;

    private static final int LIQUID_IN_SLOT = 10;
    private static final int LIQUID_OUT_SLOT = 11;

    @WrapMethod(method = "createHandler")
    private ItemStackHandler edtfc$createHandler(Operation<ItemStackHandler> original) {

        MixingBowlBlockEntity self = (MixingBowlBlockEntity)(Object)this;

        return new ItemStackHandler(14) {
            // Per-handler flag. It stays true only while the adapter call runs, so the
            // onContentsChanged calls caused by the adapter's own slot edits stop before
            // transferring again.
            private boolean transferring;
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                return switch (slot) {
                    // --- inputs ---
                    case LIQUID_IN_SLOT -> stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent()
                            || stack.m_150930_(Items.f_42446_)
                            || !BottleFluidRegistry.getFluidFromBottle(stack).isEmpty();
                    // Unlike slot 10, the bottle case here goes through the adapter with the tank
                    // rather than through BottleFluidRegistry.
                    case LIQUID_OUT_SLOT -> stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent()
                            || stack.m_150930_(Items.f_42446_)
                            || FancyFluidHandlerAdapter.checkBottleAndSetContainer(stack, fluids);

                    // --- outputs ---
                    case 12, 13 -> false;
                    // Slots 0 to 9 accept any stack.
                    default -> true;
                };
            }

            @Override
            protected void onContentsChanged(int slot) {
                // Changes to the output slots 12 and 13, such as taking a result out, neither
                // reset progress nor trigger a transfer.
                if (slot == 12 || slot == 13) return;

                self.zeroProgress();
                self.updateInventory();

                if (slot != LIQUID_IN_SLOT && slot != LIQUID_OUT_SLOT) return;
                // Skips when re-entered from a transfer, or when there is no level or it is the
                // client's.
                if (transferring || self.m_58904_() == null || self.m_58904_().f_46443_) return;

                transferring = true;
                // The finally block clears the flag even if the adapter throws. Without it, every
                // later change to slot 10 or 11 would be skipped.
                try {
                    if (slot == LIQUID_IN_SLOT) {
                        new FancyFluidHandlerAdapter<>().fillInternal(self, self.getItemHandler(), self.getFluidTank(), LIQUID_IN_SLOT);
                    } else {
                        new FancyFluidHandlerAdapter<>().drainInternal(self, self.getItemHandler(), self.getFluidTank(), LIQUID_OUT_SLOT);
                    }
                } finally {
                    transferring = false;
                }
                // Runs once more after the transfer, so the inventory reflects the final slot and
                // tank state.
                self.updateInventory();
            }
        };
    }
}
