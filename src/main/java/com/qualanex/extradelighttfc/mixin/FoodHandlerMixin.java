/*
 * Changes how food traits are read back from a saved tag. Each saved trait id first passes through
 * EDTFCFoodTraits.resolveSavedId before the normal lookup. After loading, one pass over the trait
 * list keeps only the first occurrence of EDTFCFoodTraits.DRIED and of the trait from
 * EDTFCFoodTraits.dried(). Other traits and their order are left alone.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.Iterator;
import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FoodHandler.class, remap = false)
public abstract class FoodHandlerMixin {
    @Shadow @Final protected List<FoodTrait> foodTraits;

    @WrapOperation(
            method = "deserializeNBT(Lnet/minecraft/nbt/CompoundTag;)V",
            at = @At(value = "INVOKE", target = "Lnet/dries007/tfc/common/capabilities/food/FoodTrait;getTrait(Lnet/minecraft/resources/ResourceLocation;)Lnet/dries007/tfc/common/capabilities/food/FoodTrait;")
    )
    private FoodTrait edtfc$loadCanonicalDried(ResourceLocation traitId, Operation<FoodTrait> original) {
        // The lookup is unchanged; only the id it is given may be swapped.
        return original.call(EDTFCFoodTraits.resolveSavedId(traitId));
    }

    @Inject(method = "deserializeNBT(Lnet/minecraft/nbt/CompoundTag;)V", at = @At("TAIL"))
    private void edtfc$deduplicateDried(CompoundTag tag, CallbackInfo ci) {
        FoodTrait own = EDTFCFoodTraits.DRIED;
        FoodTrait firmaLife = EDTFCFoodTraits.dried();
        // The flags are separate, so one of each trait survives. For example, [own, other, own,
        // firmaLife] becomes [own, other, firmaLife]. If both calls return the same instance, the
        // first branch catches every copy and still only one is kept.
        boolean seenOwn = false;
        boolean seenFirmaLife = false;
        Iterator<FoodTrait> iterator = foodTraits.iterator();
        while (iterator.hasNext()) {
            FoodTrait trait = iterator.next();
            // Matched by identity, not equals.
            if (trait == own) {
                if (seenOwn) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that a direct list removal during the loop would throw.
                    iterator.remove();
                }
                seenOwn = true;
            } else if (trait == firmaLife) {
                if (seenFirmaLife) {
                    iterator.remove();
                }
                seenFirmaLife = true;
            }
        }
    }
}
