// Stand-in for TFC's TFCFoodData: a player's hunger plus thirst and nutrition (host not served here; see README, stubs/).
package net.dries007.tfc.common.capabilities.food;

// Host side: a player given this food data drinks and eats with TFC's thirst and nutrients.
public class TFCFoodData extends net.minecraft.world.food.FoodData {
    public static final float MAX_THIRST = 100;
    private float thirst = MAX_THIRST;
    private final float[] nutrients = new float[5];

    public float getThirst() { return thirst; }

    public void setThirst(float thirst) { this.thirst = Math.max(0, Math.min(MAX_THIRST, thirst)); }

    public void addThirst(float amount) { setThirst(thirst + amount); }

    // Nutrients in FoodData order, each capped at 1.
    public float[] getNutrients() { return nutrients.clone(); }

    // Eats food scaled: hunger (max 20) and saturation (max hunger) added, water as thirst, nutrients added.
    public void eat(FoodData food, float scale) {
        m_38705_(Math.min(20, m_38702_() + Math.round(food.hunger() * scale)));
        m_38717_(Math.min(m_38702_(), m_38722_() + food.saturation() * scale));
        addThirst(food.water() * scale);
        float[] n = food.nutrients();
        for (int i = 0; i < 5; i++) nutrients[i] = Math.min(1, nutrients[i] + n[i] * scale);
    }
}
