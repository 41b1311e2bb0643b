// Stand-in for TFC's Drinkable: thirst and food of a drinkable fluid (host not served here; see README, stubs/).
package net.dries007.tfc.util;

import java.util.HashMap;
import java.util.Map;

import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

// Host data (stands in for TFC's data/tfc/drinkables): define(fluid, drinkable). Values are per 25 mB.
public class Drinkable {
    private static final Map<Fluid, Drinkable> DRINKABLES = new HashMap<>();

    public static void define(Fluid fluid, Drinkable drinkable) { DRINKABLES.put(fluid, drinkable); }

    @Nullable
    public static Drinkable get(Fluid fluid) { return DRINKABLES.get(fluid); }

    private final int thirst;
    @Nullable private final FoodData food;

    public Drinkable(int thirst, @Nullable FoodData food) {
        this.thirst = thirst;
        this.food = food;
    }

    public int getThirst() { return thirst; }

    @Nullable
    public FoodData getFoodStats() { return food; }

    // Thirst and food scaled by amount / 25.
    public void onDrink(Player player, int amount) {
        if (player.m_36324_() instanceof TFCFoodData data) {
            float scale = amount / 25F;
            data.addThirst(thirst * scale);
            if (food != null) data.eat(food, scale);
        }
    }
}
