/*
 * Record bundling item and fluid inputs, an item stack, a recipe with its id, and a phase of
 * individual or total.
 */
package com.qualanex.extradelighttfc.adapter.dynamic;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public record DynamicFoodContext<R>(
    List<ItemStack> inputs,
    List<FluidStack> inputFluids,
    ItemStack stack,
    R recipe,
    ResourceLocation recipeId,
    Phase phase
) {
    public enum Phase {
        INDIVIDUAL,
        TOTAL
    }
}
