/*
 * While an ItemStack's capabilities are read from a tag, the stack's item from m_41720_ is given
 * to EDTFCFoodTraits.pushLoadingItem. The previous value is put back once the read ends. Other
 * capability providers load unchanged.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.CapabilityProvider;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = CapabilityProvider.class, remap = false)
public abstract class ItemStackFoodLoadMixin {
    @WrapMethod(method = "deserializeCaps")
    private void edtfc$identifyFoodItem(CompoundTag tag, Operation<Void> original) {
        if ((Object) this instanceof ItemStack stack) {
            Item previous = EDTFCFoodTraits.pushLoadingItem(stack.m_41720_());
            try {
                original.call(tag);
            } finally {
                EDTFCFoodTraits.restoreLoadingItem(previous);
            }
        } else {
            original.call(tag);
        }
    }
}
