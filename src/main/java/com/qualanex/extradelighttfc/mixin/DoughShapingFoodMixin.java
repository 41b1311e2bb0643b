/*
 * Hooks the assemble of every SingleItemRecipe but acts only when the instance is a
 * DoughShapingRecipe. In that case, the result is replaced by FoodPortions.transfer, given the
 * container's stack at index 0 and the stack the recipe produced. All other SingleItemRecipe
 * subclasses keep their normal result.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.common.complex.workstations.doughshaping.recipes.DoughShapingRecipe;
import com.qualanex.extradelighttfc.util.FoodPortions;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SingleItemRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SingleItemRecipe.class)
public abstract class DoughShapingFoodMixin {
    @Inject(method = "assemble", at = @At("RETURN"), cancellable = true)
    private void edtfc$portionDough(Container container, RegistryAccess registryAccess,
                                    CallbackInfoReturnable<ItemStack> cir) {
        if (((Object) this) instanceof DoughShapingRecipe) {
            // Runs at RETURN, so the recipe's own output is available and passed into transfer
            // along with the input.
            cir.setReturnValue(FoodPortions.transfer(container.m_8020_(0), cir.getReturnValue()));
        }
    }
}
