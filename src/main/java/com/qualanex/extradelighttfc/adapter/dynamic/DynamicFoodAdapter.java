/*
 * Declares the hooks each workstation supplies to the dynamic food calculator: where ingredient
 * stacks, fluids and the container come from, how an ingredient is transformed before its food is
 * read, and how the modifier contexts are built. The defaults apply no container, heat nothing,
 * leave ingredients unchanged, use a 4.5 decay modifier and shrink food as the ingredient count
 * grows.
 */
package com.qualanex.extradelighttfc.adapter.dynamic;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

public interface DynamicFoodAdapter<S, F, R extends Recipe<?>,
C extends DynamicFoodContext<R>> {
    default void applyContainer(ItemStack out, S in, R recipe) {}
    List<ItemStack> getInputs(S in, R recipe);
    List<FluidStack> getInputFluids(F fluid, R recipe);
    default boolean heatsIngredients() {
        return false;
    }
    default ItemStack transformIngredient(ItemStack ingredient, S in, R recipe,
                                          Level level) {
        return ingredient;
    }
    C createIndividualContext(List<ItemStack> inputs,
                              List<FluidStack> inputFluids,
                              ItemStack ingredient, S in, F fluid, R recipe);
    C createTotalContext(List<ItemStack> inputs,
                         List<FluidStack> inputFluids,
                         ItemStack output, S in, F fluid, R recipe);
    default float getBalanceMultiplier(int count, S in, R recipe) {
        // Each contributing ingredient takes 0.05 off the multiplier, clamped at zero. For
        // example, 4 ingredients give 0.8, and 20 or more give 0.
        return Math.max(0F, 1F - 0.05F * count);
    }
    default float getDecayModifier(S in, R recipe) {
        return 4.5F;
    }
}
