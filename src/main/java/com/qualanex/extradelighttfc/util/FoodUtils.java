/*
 * Helpers for TFC food: finding the cooked result of a raw stack through TFC heating recipes, and
 * looking up the registered item for Food values.
 */
package com.qualanex.extradelighttfc.util;

import java.util.Arrays;
import java.util.Optional;

import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.HeatingRecipe;
import net.dries007.tfc.common.recipes.TFCRecipeTypes;
import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FoodUtils {
    /**
     * Uses the first matching TFC heating recipe, or returns an empty stack if none matches.
     */
    public static ItemStack getCookedFromRaw(ItemStack rawStack, Level level) {
        // The stack is wrapped so the recipe manager can match it as an inventory.
        ItemStackInventory wrapper = new ItemStackInventory(rawStack);
        Optional<HeatingRecipe> recipe = level.m_7465_()
                .m_44015_(TFCRecipeTypes.HEATING.get(), wrapper, level);

        return recipe.map(r -> r.assemble(wrapper, level.m_9598_()))
                .orElse(ItemStack.f_41583_);
    }

    public static Item getFoodItem(Food food){
        // Calls get() on the registry object, so TFC's items must already be registered.
        return TFCItems.FOOD.get(food).get();
    }

    public static Item[] getFoodItem(Food... foods){
        // Looks up each Food in argument order; no arguments give an empty array.
        return Arrays.stream(foods).map(FoodUtils::getFoodItem).toArray(Item[]::new);
    }
}
