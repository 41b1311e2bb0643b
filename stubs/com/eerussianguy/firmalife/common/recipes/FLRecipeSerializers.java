// Stand-in for FirmaLife's recipe serializers (host not served here; see README, stubs/).
package com.eerussianguy.firmalife.common.recipes;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FLRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "firmalife");

    public static final RegistryObject<RecipeSerializer<OvenRecipe>> OVEN = RECIPE_SERIALIZERS.register("oven", OvenRecipe.Serializer::new);
    public static final RegistryObject<RecipeSerializer<DryingRecipe>> DRYING = RECIPE_SERIALIZERS.register("drying", DryingRecipe.Serializer::new);
}
