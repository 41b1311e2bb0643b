/*
 * Replaces the fancy tank's drain-by-ingredient; the original body never runs. The tanks are
 * scanned in index order, and the first fluid the ingredient accepts is drained through the tank's
 * drain-by-fluid-stack method. The request is that fluid with its amount set to the ingredient's
 * amount. If no tank matches, the call returns FluidStack.EMPTY.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FancyTank.class, remap = false)
public class FancyTankIngredientMixin {

    @Inject(method = "drain(Lcom/qualanex/extradelight/common/recipes/ingredients/SizedFluidIngredient;Lnet/minecraftforge/fluids/capability/IFluidHandler$FluidAction;)Lnet/minecraftforge/fluids/FluidStack;", at = @At("HEAD"), cancellable = true)
    private void edtfc$drainActualIngredient(SizedFluidIngredient ingredient, IFluidHandler.FluidAction action,
                                             CallbackInfoReturnable<FluidStack> cir) {
        FancyTank self = (FancyTank) (Object) this;
        for (int tank = 0; tank < self.getTanks(); tank++) {
            FluidStack available = self.getFluidInTank(tank);
            if (ingredient.test(available)) {
                // Copying leaves the tank's own stack unchanged and carries over the exact fluid
                // found, so the request names a real tank content.
                FluidStack request = available.copy();
                request.setAmount(ingredient.getAmount());
                cir.setReturnValue(self.drain(request, action));
                return;
            }
        }
        // Reached only when every tank's fluid fails the test, including when there are no tanks.
        cir.setReturnValue(FluidStack.EMPTY);
    }
}
