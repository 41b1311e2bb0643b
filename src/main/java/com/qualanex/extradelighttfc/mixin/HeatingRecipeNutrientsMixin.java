/*
 * Runs heated results through ExtraNutrientsAfterHeating.apply on both of the heating recipe's
 * output paths. In single assembly, apply gets the input stack from the inventory, the original
 * result and the registry access, and its stack replaces the result. In stacked assembly, the
 * provider call that turns each input into its output is wrapped. Each output is adjusted as soon
 * as it is made, with no registry access available.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.qualanex.extradelighttfc.util.ExtraNutrientsAfterHeating;

import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = HeatingRecipe.class, remap = false)
public abstract class HeatingRecipeNutrientsMixin {

    @Inject(
            method = "assemble(Lnet/dries007/tfc/common/recipes/inventory/ItemStackInventory;Lnet/minecraft/core/RegistryAccess;)Lnet/minecraft/world/item/ItemStack;",
            at = @At("RETURN"), cancellable = true
    )
    private void edtfc$extraNutrients(ItemStackInventory inventory,
                                      RegistryAccess access,
                                      CallbackInfoReturnable<ItemStack> cir) {
        ItemStack result = ExtraNutrientsAfterHeating.apply(
                inventory.getStack(), cir.getReturnValue(), access);
        cir.setReturnValue(result);
    }

    @WrapOperation(
            method = "assembleStacked",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/dries007/tfc/common/recipes/outputs/ItemStackProvider;" +
                            "getSingleStack(Lnet/minecraft/world/item/ItemStack;)Lnet/minecraft/world/item/ItemStack;"
            )
    )
    private ItemStack edtfc$stackedNutrients(ItemStackProvider provider,
                                             ItemStack stack,
                                             Operation<ItemStack> original) {
        // The provider call runs first, unchanged; its output is the base that apply works on.
        ItemStack base = original.call(provider, stack);
        // apply receives null for the registry access here, so any change to apply has to keep
        // handling that case.
        return ExtraNutrientsAfterHeating.apply(stack, base, null);
    }
}
