/*
 * Keeps individual and total food modifiers in two separate lists, in registration order,
 * rejecting null modifiers and handing each list out as an unmodifiable snapshot.
 */
package com.qualanex.extradelighttfc.adapter.dynamic;

import com.qualanex.extradelighttfc.util.FoodDataBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.crafting.Recipe;

public final class FoodModifierRegistry<C extends DynamicFoodContext<? extends Recipe<?>>> {
    private final List<FoodModifier<C>> individualModifiers = new ArrayList<>();
    private final List<FoodModifier<C>> totalModifiers = new ArrayList<>();

    public void registerIndividual(FoodModifier<C> modifier) {
        individualModifiers.add(Objects.requireNonNull(modifier));
    }

    public void registerTotal(FoodModifier<C> modifier) {
        totalModifiers.add(Objects.requireNonNull(modifier));
    }

    /**
     * List.copyOf gives an unmodifiable copy, so modifiers registered later never appear in a list
     * already returned to a caller.
     */
    public List<FoodModifier<C>> individualModifiers() {
        return List.copyOf(individualModifiers);
    }

    public List<FoodModifier<C>> totalModifiers() {
        return List.copyOf(totalModifiers);
    }

    /**
     * Single-method interface, so a modifier can be given as a lambda.
     */
    @FunctionalInterface
    public interface FoodModifier<C extends DynamicFoodContext> {
        FoodDataBuilder modify(FoodDataBuilder builder, C context);
    }
}
