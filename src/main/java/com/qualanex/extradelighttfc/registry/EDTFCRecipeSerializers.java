/*
 * Registers the mortar and drying recipe serializers under "extradelighttfc". Each supplier builds
 * its serializer when the register fires, which only happens once SERIALIZERS is attached to a mod
 * event bus.
 */
package com.qualanex.extradelighttfc.registry;

import com.qualanex.extradelighttfc.common.recipe.TFCDryingRecipe;
import com.qualanex.extradelighttfc.common.recipe.TFCMortarRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class EDTFCRecipeSerializers {
    private EDTFCRecipeSerializers() {}

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "extradelighttfc");

    public static final RegistryObject<RecipeSerializer<TFCMortarRecipe>> MORTAR =
            SERIALIZERS.register("mortar", TFCMortarRecipe.Serializer::new);

    public static final RegistryObject<RecipeSerializer<TFCDryingRecipe>> DRYING =
            SERIALIZERS.register("drying", TFCDryingRecipe.Serializer::new);

}
