/*
 * Splits one food input's nutrition across a dynamic food result, so each output item carries
 * 1/count of the source's data along with its ingredients, traits and creation date. The heating
 * scale and applied mark pass on through ExtraNutrientsAfterHeating.transferScale.
 */
package com.qualanex.extradelighttfc.util;

import java.util.List;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.minecraft.world.item.ItemStack;

public final class FoodPortions {
    private FoodPortions() {}

    /**
     * Returns the result unchanged when the input has no food capability or the result is empty or
     * not dynamic. A rotten source yields an empty stack. A result count of 4 gives a factor of
     * 0.25.
     */
    public static ItemStack transfer(ItemStack input, ItemStack result) {
        IFood source = FoodCapability.get(input);
        if (source == null || result.m_41619_()) return result;
        if (!(FoodCapability.get(result) instanceof FoodHandler.Dynamic output)) return result;
        if (source.isRotten()) return ItemStack.f_41583_;
        float factor = 1F / result.m_41613_();
        output.setFood(FoodDataBuilder.from(source.getData()).mul(factor).build());
        // A dynamic source with ingredients passes copies of them. Otherwise a one-item copy of
        // the input becomes the only ingredient.
        output.setIngredients(source instanceof FoodHandler.Dynamic dynamic && !dynamic.getIngredients().isEmpty()
                ? dynamic.getIngredients().stream().map(ItemStack::m_41777_).toList()
                : List.of(input.m_255036_(1)));
        ExtraNutrientsAfterHeating.transferScale(input, result, factor);
        output.getTraits().clear(); output.getTraits().addAll(source.getTraits()); output.setCreationDate(source.getCreationDate());
        return result;
    }
}
