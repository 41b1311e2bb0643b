// Stand-in for FirmaLife's food traits (host not served here; see README, stubs/).
package com.eerussianguy.firmalife.common.items;

import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.minecraft.resources.ResourceLocation;

public class FLFoodTraits {
    // Registered with TFC only by FirmaLife.register, i.e. when FirmaLife is loaded.
    public static final FoodTrait DRIED = new FoodTrait(0.5F, "firmalife.tooltip.food_trait.dried");

    public static void register() {
        FoodTrait.register(ResourceLocation.fromNamespaceAndPath("firmalife", "dried"), DRIED);
    }
}
