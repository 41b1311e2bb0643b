// Stand-in for TFC's TFCRecipeTypes (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class TFCRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "tfc");

    /**
     * Only heating is registered; TFC registers a type per recipe kind.
     */
    public static final RegistryObject<RecipeType<HeatingRecipe>> HEATING = RECIPE_TYPES.register("heating",
            () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("tfc", "heating")));

    private TFCRecipeTypes() {}
}
