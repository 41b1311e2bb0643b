/*
 * Changes the 250 constant in BottleFluidRegistry's static initializer to 500. require = 1 makes
 * mixin application fail if that constant is not found.
 */
package com.qualanex.extradelighttfc.mixin.fancy_tank;

import com.qualanex.extradelight.util.BottleFluidRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = BottleFluidRegistry.class, remap = false)
public class FluidBottleRegistryMixin {

    @ModifyConstant(method = "<clinit>",
            constant = @Constant(intValue = 250),
            require = 1)
    private static int edtfc$modifyBottleVolume(int original) {
        return 500;
    }

}
