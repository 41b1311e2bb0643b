package com.qualanex.extradelighttfc.util;

import net.dries007.tfc.common.capabilities.food.FoodData;

/**
 * Mutable food values for dynamic food calculations. Hunger, saturation, water and the five
 * nutrients scale with mul and sum with addBuilder; the decay modifier is only ever set, since it
 * is a rate rather than an amount. Hunger is kept fractional and rounded in build.
 */
public final class FoodDataBuilder {
    private float hunger;
    private float saturation;
    private float water;
    private final float[] nutrients = new float[5];
    private float decayModifier = 1F;

    public static FoodDataBuilder create() {
        return new FoodDataBuilder();
    }

    public static FoodDataBuilder from(FoodData data) {
        FoodDataBuilder builder = new FoodDataBuilder();
        builder.hunger = data.hunger();
        builder.saturation = data.saturation();
        builder.water = data.water();
        System.arraycopy(data.nutrients(), 0, builder.nutrients, 0, 5);
        builder.decayModifier = data.decayModifier();
        return builder;
    }

    public FoodDataBuilder hunger(int hunger) {
        this.hunger = hunger;
        return this;
    }

    public FoodDataBuilder saturation(float saturation) {
        this.saturation = saturation;
        return this;
    }

    public FoodDataBuilder decayModifier(float decayModifier) {
        this.decayModifier = decayModifier;
        return this;
    }

    public FoodDataBuilder mul(float factor) {
        hunger *= factor;
        saturation *= factor;
        water *= factor;
        for (int i = 0; i < nutrients.length; i++) nutrients[i] *= factor;
        return this;
    }

    public FoodDataBuilder addBuilder(FoodDataBuilder other) {
        hunger += other.hunger;
        saturation += other.saturation;
        water += other.water;
        for (int i = 0; i < nutrients.length; i++) nutrients[i] += other.nutrients[i];
        return this;
    }

    /**
     * True when the values add nothing to a food: the decay modifier alone does not count.
     */
    public boolean isEmpty() {
        for (float nutrient : nutrients) if (nutrient != 0) return false;
        return hunger == 0 && saturation == 0 && water == 0;
    }

    public FoodData build() {
        return FoodData.create(Math.round(hunger), water, saturation, nutrients.clone(), decayModifier);
    }
}
