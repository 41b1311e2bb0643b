/*
 * Singleton output modifier that passes the recipe input and result to FoodPortions.transfer and
 * returns its stack.
 */
package com.qualanex.extradelighttfc.common.recipe;

import com.qualanex.extradelighttfc.util.FoodPortions;

import net.dries007.tfc.common.recipes.outputs.ItemStackModifier;
import net.minecraft.world.item.ItemStack;

public enum PortionFoodModifier implements ItemStackModifier.SingleInstance<PortionFoodModifier>
{
    INSTANCE;

    @Override
    public ItemStack apply(ItemStack result, ItemStack input)
    {
        return FoodPortions.transfer(input, result);
    }

    /**
     * Returning true declares the output input-dependent, matching apply's use of the input stack.
     */
    @Override
    public boolean dependsOnInput()
    {
        return true;
    }

    @Override
    public PortionFoodModifier instance()
    {
        return INSTANCE;
    }
}
