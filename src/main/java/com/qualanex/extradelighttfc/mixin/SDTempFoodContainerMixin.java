/*
 * Patches FoodItemContainerApply.getRemainder after it returns.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FoodItemContainerApply.class, remap = false)
public class SDTempFoodContainerMixin {
    @Inject(method = "getRemainder", at = @At("RETURN"), cancellable = true)
    private static void edtfc$getRemainder(ItemStack stack, CallbackInfoReturnable<ItemStack> cir) {
        // An empty remainder is replaced with a count-1 stack of the input's crafting remainder; a
        // non-empty result passes through untouched.
        if(cir.getReturnValue().m_41619_()){
            cir.setReturnValue(stack.getCraftingRemainingItem().m_255036_(1));
        }
    }
}
