// Stand-in for TFC's FoodData: hunger, water, saturation, five nutrients, decay modifier (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.food;

import net.minecraft.nbt.CompoundTag;

public record FoodData(int hunger, float water, float saturation, float grain, float fruit, float vegetables,
                       float protein, float dairy, float decayModifier) {
    public static final FoodData EMPTY = new FoodData(0, 0, 0, 0, 0, 0, 0, 0, 0);
    private static final String[] KEYS = {"grain", "fruit", "veg", "meat", "dairy"};

    // nutrients: grain, fruit, vegetables, protein, dairy
    public static FoodData create(int hunger, float water, float saturation, float[] n, float decayModifier) {
        return new FoodData(hunger, water, saturation, n[0], n[1], n[2], n[3], n[4], decayModifier);
    }

    // A fresh array each call.
    public float[] nutrients() {
        return new float[] {grain, fruit, vegetables, protein, dairy};
    }

    public CompoundTag write() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("food", hunger);
        tag.m_128350_("water", water);
        tag.m_128350_("saturation", saturation);
        float[] n = nutrients();
        for (int i = 0; i < 5; i++) tag.m_128350_(KEYS[i], n[i]);
        tag.m_128350_("decay", decayModifier);
        return tag;
    }

    public static FoodData read(CompoundTag tag) {
        float[] n = new float[5];
        for (int i = 0; i < 5; i++) n[i] = tag.m_128457_(KEYS[i]);
        return create(tag.m_128451_("food"), tag.m_128457_("water"), tag.m_128457_("saturation"), n, tag.m_128457_("decay"));
    }
}
