// Stand-in for Minecraft's FoodData, a player's hunger (host not served here; see README, stubs/).
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public int m_38702_() { return foodLevel; } // getFoodLevel
    public float m_38722_() { return saturationLevel; } // getSaturationLevel
    public void m_38705_(int level) { foodLevel = level; } // setFoodLevel
    public void m_38717_(float s) { saturationLevel = s; } // setSaturation

}
