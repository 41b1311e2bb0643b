/*
 * Widens fluid item ingredient matching. When the original test fails, a stack that passes the
 * delegate item ingredient is looked up in BottleFluidRegistry. It then matches if the
 * ingredient's fluid part accepts the fluid registered for that bottle. A true result from the
 * original test always wins.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.qualanex.extradelight.util.BottleFluidRegistry;

import net.dries007.tfc.common.recipes.ingredients.DelegateIngredient;
import net.dries007.tfc.common.recipes.ingredients.FluidItemIngredient;
import net.dries007.tfc.common.recipes.ingredients.FluidStackIngredient;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(FluidItemIngredient.class)
public abstract class FluidItemIngredientMixin extends DelegateIngredient {
    @Shadow @Final private FluidStackIngredient fluid;

    /**
     * Required by the DelegateIngredient superclass; the mixin class itself is never constructed.
     */
    private FluidItemIngredientMixin(@Nullable Ingredient delegate) {
        super(delegate);
    }

    @WrapMethod(method = "test(Lnet/minecraft/world/item/ItemStack;)Z")
    private boolean edtfc$matchRegisteredBottle(ItemStack stack, Operation<Boolean> original) {
        if (original.call(stack)) {
            return true;
        }
        // A null stack, one for which m_41619_ is true, or one the delegate rejects fails before
        // any registry lookup.
        if (stack == null || stack.m_41619_() || !super.test(stack)) {
            return false;
        }
        FluidStack fluidStack = BottleFluidRegistry.getFluidFromBottle(stack);
        return this.fluid.test(fluidStack);
    }
}
