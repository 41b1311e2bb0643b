// Stand-in for the by-item recipe cache FirmaLife keeps per recipe type (host not served here; see README, stubs/).
package com.eerussianguy.firmalife.common.recipes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class ItemRecipeCache<R> {
    private final Function<R, Ingredient> ingredient;
    private Map<Item, List<R>> byItem = Map.of();

    public ItemRecipeCache(Function<R, Ingredient> ingredient) {
        this.ingredient = ingredient;
    }

    // Recipes whose ingredient lists the item, in recipe order.
    public Collection<R> getAll(Item item) {
        return byItem.getOrDefault(item, List.of());
    }

    // Rebuilt from the recipe manager's recipes of the type (see FirmaLife.reloadCaches).
    public void reload(Collection<R> recipes) {
        Map<Item, List<R>> map = new HashMap<>();
        for (R recipe : recipes) {
            for (ItemStack stack : ingredient.apply(recipe).m_43908_()) {
                List<R> list = map.computeIfAbsent(stack.m_41720_(), k -> new ArrayList<>());
                if (!list.contains(recipe)) list.add(recipe);
            }
        }
        byItem = map;
    }
}
