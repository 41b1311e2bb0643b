/*
 * Hooks the drying rack's anonymous item handler so that changing a slot restarts that slot's
 * calendar tracking. Inserts count only when not simulated and at least part of the input was
 * accepted. Extracts count only when not simulated and something came out. Both call resetCalendar
 * on the owning rack, so catch-up measures from the moment the slot changed.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.common.complex.workstations.BlockEntityItemHandler;
import com.qualanex.extradelighttfc.common.IDryingRackProgress;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
        targets = "com.qualanex.extradelight.common.complex.workstations."
                + "dryingrack.DryingRackBlockEntity$1",
        remap = false
)
public abstract class EDDryingRackItemHandlerMixin {
    @Inject(method = "insertItem", at = @At("RETURN"))
    private void edtfc$startCalendar(
            int slot, ItemStack input, boolean simulate,
            CallbackInfoReturnable<ItemStack> cir) {
        // A returned remainder smaller than the input means something was inserted. For example,
        // offering 1 item and getting 1 back accepts nothing and leaves the calendar alone.
        if (!simulate && cir.getReturnValue().m_41613_() < input.m_41613_()) {
            ((IDryingRackProgress) ((BlockEntityItemHandler) (Object) this).getBlockEntity())
                    .edtfc$resetCalendar(slot);
        }
    }

    @Inject(method = "extractItem", at = @At("RETURN"))
    private void edtfc$endCalendar(
            int slot, int amount, boolean simulate,
            CallbackInfoReturnable<ItemStack> cir) {
        // A non-empty returned stack means items actually left the slot.
        if (!simulate && !cir.getReturnValue().m_41619_()) {
            ((IDryingRackProgress) ((BlockEntityItemHandler) (Object) this).getBlockEntity())
                    .edtfc$resetCalendar(slot);
        }
    }
}
