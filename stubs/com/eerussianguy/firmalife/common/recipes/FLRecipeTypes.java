// Stand-in for FirmaLife's recipe types (host not served here; see README, stubs/).
package com.eerussianguy.firmalife.common.recipes;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FLRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "firmalife");

    public static final RegistryObject<RecipeType<OvenRecipe>> OVEN = register("oven");
    public static final RegistryObject<RecipeType<DryingRecipe>> DRYING = register("drying");

    private static <R extends Recipe<?>> RegistryObject<RecipeType<R>> register(String name) {
        return RECIPE_TYPES.register(name, () -> new RecipeType<R>() {
            @Override
            public String toString() {
                return "firmalife:" + name;
            }
        });
    }
}
