// Stand-in for ExtraDelight's MixingBowlRecipeWrapper: the bowl's slots plus its tank (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes;

import com.qualanex.extradelight.common.complex.workstations.FancyTank;

import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class MixingBowlRecipeWrapper extends RecipeWrapper {
    private final FancyTank tank;

    public MixingBowlRecipeWrapper(IItemHandlerModifiable inv, FancyTank tank) {
        super(inv);
        this.tank = tank;
    }

    public FancyTank getTank() {
        return tank;
    }
}
