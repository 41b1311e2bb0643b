/*
 * Lets the juicer fill whatever container the player holds, via FancyFluidHandlerAdapter. The hook
 * fires inside JuicerBlock.use just after the original looks up a bottle for the tank's fluid. It
 * needs a mapped bottle and at least 500 in the tank. If the adapter accepts a one-item copy of
 * the held stack, one held item is used, the bottle is handed over, 500 is drained and use ends
 * with SUCCESS. If not, the juicer's original logic continues.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.qualanex.extradelight.common.complex.workstations.juicer.JuicerBlock;
import com.qualanex.extradelight.common.complex.workstations.juicer.JuicerBlockEntity;
import com.qualanex.extradelight.util.BottleFluidRegistry;
import com.qualanex.extradelighttfc.adapter.FancyFluidHandlerAdapter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JuicerBlock.class)
public class JuicerBlockMixin {
    /**
     * Shift AFTER puts this right after the original's getBottleFromFluid call. The juicer local
     * is captured by name so its tank can be read here.
     */
    @Inject(method = "use", at = @At(value = "INVOKE", target = "Lcom/qualanex/extradelight/util/BottleFluidRegistry;getBottleFromFluid(Lnet/minecraftforge/fluids/FluidStack;)Lnet/minecraft/world/item/ItemStack;", shift = At.Shift.AFTER, remap = false), cancellable = true)
    private void edtfc$use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult, CallbackInfoReturnable<InteractionResult> cir, @Local(name = "juicer") JuicerBlockEntity juicer){
        // The bottle is looked up again from the tank's current fluid rather than reusing the
        // original's result.
        ItemStack bottleResult = BottleFluidRegistry.getBottleFromFluid(juicer.getFluidTank().getFluid());
        // A tank holding less than one bottle's 500 is left to the juicer's own checks.
        if (bottleResult.m_41619_() || juicer.getFluidTank().getFluidAmount() < 500) return;
        // The adapter receives a one-item copy of the held stack, not the held stack itself, which
        // only shrinks by one below.
        ItemStack input = player.m_21120_(hand).m_255036_(1);
        if (FancyFluidHandlerAdapter.checkBottleAndSetContainer(input, bottleResult)) {
            player.m_21120_(hand).m_41774_(1);
            // The bottle goes into the player's inventory if it fits, otherwise it is dropped.
            if (!player.m_36356_(bottleResult)) player.m_36176_(bottleResult, false);
            // Drains exactly the 500 that the guard above required.
            juicer.getFluidTank().drain(500, IFluidHandler.FluidAction.EXECUTE);
            // Setting the return value cancels the rest of use, so the juicer's own bottling does
            // not also run.
            cir.setReturnValue(InteractionResult.SUCCESS);
        }
    }
}
