/*
 * Singleton recipe output modifier that adds the DRIED food trait to the produced stack through
 * FoodCapability.applyTrait.
 */
package com.qualanex.extradelighttfc.common.recipe;

import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifier;
import net.minecraft.world.item.ItemStack;

public enum DriedModifier implements ItemStackModifier.SingleInstance<DriedModifier>
{
    INSTANCE;

    @Override
    public ItemStack apply(ItemStack stack, ItemStack input)
    {
        // The input argument is unused, so the result depends only on the output stack.
        return FoodCapability.applyTrait(stack, EDTFCFoodTraits.DRIED);
    }

    @Override
    public DriedModifier instance()
    {
        return INSTANCE;
    }
}
