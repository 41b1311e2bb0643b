/*
 * Rewrites the int constant 250 to 500 inside calcFluidInSlotSize.
 */
package com.qualanex.extradelighttfc.mixin.fancy_tank;

import com.qualanex.extradelight.gui.FancyTankInSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = FancyTankInSlot.class, remap = false)
public class FancyTankInSlotMixin {

    /**
     * Every occurrence of 250 in that method is changed, since no ordinal is given.
     */
    @ModifyConstant(method="calcFluidInSlotSize", constant = @Constant(intValue = 250))
    private int edtfc$bottleVolume(int constant){
        return 500;
    }

}
