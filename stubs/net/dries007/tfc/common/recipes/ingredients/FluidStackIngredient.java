// Stand-in for TFC's FluidStackIngredient: a fluid and a minimum amount (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes.ingredients;

import java.util.Set;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public record FluidStackIngredient(Set<Fluid> fluids, int amount) {
    public boolean test(@Nullable FluidStack stack) {
        return stack != null && !stack.isEmpty() && fluids.contains(stack.getFluid()) && stack.getAmount() >= amount;
    }
}
