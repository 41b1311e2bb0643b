// Stand-in for survivorsdelight's food state transfer from a decaying block to what it gives out (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.common.food.block;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.minecraft.world.item.ItemStack;

public class DecayFoodTransfer {
    // Copies the creation date (so decay carries over), the traits when asked, and onto a dynamic
    // food the source's food data scaled by factor.
    public static void copyFoodState(ItemStack src, ItemStack dst, boolean traits, float factor) {
        IFood from = FoodCapability.get(src);
        IFood to = FoodCapability.get(dst);
        if (from == null || to == null) return;
        to.setCreationDate(from.getCreationDate());
        if (traits) {
            to.getTraits().clear();
            to.getTraits().addAll(from.getTraits());
        }
        if (to instanceof FoodHandler.Dynamic dynamic) {
            FoodData d = from.getData();
            float[] nutrients = d.nutrients().clone();
            for (int i = 0; i < nutrients.length; i++) nutrients[i] *= factor;
            dynamic.setFood(FoodData.create(Math.round(d.hunger() * factor), d.water() * factor,
                    d.saturation() * factor, nutrients, d.decayModifier()));
        }
    }
}
