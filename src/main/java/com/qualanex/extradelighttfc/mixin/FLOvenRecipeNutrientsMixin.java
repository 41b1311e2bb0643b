/*
 * Changes what an oven recipe's assemble call returns. At each return, the input stack from the
 * inventory, the stack the recipe would produce and the registry access go to
 * ExtraNutrientsAfterHeating.apply. Whatever apply returns replaces the recipe's result. @Pseudo
 * lets the target be named only as a string, so the mixin builds without that class on the
 * classpath.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelighttfc.util.ExtraNutrientsAfterHeating;

import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.eerussianguy.firmalife.common.recipes.OvenRecipe", remap = false)
public abstract class FLOvenRecipeNutrientsMixin {
    @Inject(
            method = "assemble(Lnet/dries007/tfc/common/recipes/inventory/ItemStackInventory;Lnet/minecraft/core/RegistryAccess;)Lnet/minecraft/world/item/ItemStack;",
            at = @At("RETURN"), cancellable = true
    )
    private void edtfc$extraNutrients(ItemStackInventory inventory,
                                      RegistryAccess access,
                                      CallbackInfoReturnable<ItemStack> cir) {
        ItemStack result = ExtraNutrientsAfterHeating.apply(
                inventory.getStack(), cir.getReturnValue(), access);
        // The result is always replaced, even when apply hands back the same stack it was given;
        // this needs the injection to be cancellable.
        cir.setReturnValue(result);
    }
}
