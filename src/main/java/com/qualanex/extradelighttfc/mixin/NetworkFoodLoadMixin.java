/*
 * While a stack's capability data is read from the network, the stack's item from m_41720_ is
 * handed to EDTFCFoodTraits.pushLoadingItem. The previous value is restored after the original
 * read returns.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import net.dries007.tfc.common.capabilities.ItemStackCapabilitySync;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = ItemStackCapabilitySync.class, remap = false)
public abstract class NetworkFoodLoadMixin {
    @WrapMethod(method = "readFromNetwork")
    private static void edtfc$identifyNetworkFood(ItemStack stack, CompoundTag tag,
                                                  Operation<Void> original) {
        Item previous = EDTFCFoodTraits.pushLoadingItem(stack.m_41720_());
        try {
            original.call(stack, tag);
        } finally {
            EDTFCFoodTraits.restoreLoadingItem(previous);
        }
    }
}
