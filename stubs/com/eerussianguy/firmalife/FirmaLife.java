// Stand-in for FirmaLife's main class; the launcher calls register only when FirmaLife is "loaded" (host not served here; see README, stubs/).
package com.eerussianguy.firmalife;

import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.eerussianguy.firmalife.common.recipes.DryingRecipe;
import com.eerussianguy.firmalife.common.recipes.FLRecipeSerializers;
import com.eerussianguy.firmalife.common.recipes.FLRecipeTypes;
import com.eerussianguy.firmalife.common.recipes.OvenRecipe;

import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.eventbus.api.IEventBus;

public class FirmaLife {
    public static void register(IEventBus modBus) {
        FLRecipeTypes.RECIPE_TYPES.register(modBus);
        FLRecipeSerializers.RECIPE_SERIALIZERS.register(modBus);
        FLFoodTraits.register();
    }

    // Host hook: rebuilds the by-item recipe caches from the recipe manager's FirmaLife recipes, as
    // FirmaLife does when recipes load (before the tags-updated event reaches the mod's listener).
    public static void reloadCaches(RecipeManager manager) {
        DryingRecipe.CACHE.reload(manager.m_44013_(FLRecipeTypes.DRYING.get()));
        OvenRecipe.CACHE.reload(manager.m_44013_(FLRecipeTypes.OVEN.get()));
    }
}
