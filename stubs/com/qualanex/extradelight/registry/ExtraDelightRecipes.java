// Stand-in for ExtraDelight's recipe types and serializers (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;
import com.qualanex.extradelight.common.complex.workstations.doughshaping.recipes.DoughShapingRecipe;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackRecipe;
import com.qualanex.extradelight.common.complex.workstations.evaporator.recipes.EvaporatorRecipe;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.common.complex.workstations.mortar.recipes.MortarRecipe;
import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;
import com.qualanex.extradelight.common.recipes.FeastRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraDelightRecipes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, ExtraDelight.MOD_ID);
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, ExtraDelight.MOD_ID);

    public static final RegistryObject<RecipeType<OvenRecipe>> OVEN = type("oven");
    public static final RegistryObject<RecipeType<MixingBowlRecipe>> MIXING_BOWL = type("mixing_bowl");
    public static final RegistryObject<RecipeType<DoughShapingRecipe>> DOUGH_SHAPING = type("dough_shaping");
    public static final RegistryObject<RecipeType<DryingRackRecipe>> DRYING_RACK = type("drying_rack");
    public static final RegistryObject<RecipeType<EvaporatorRecipe>> EVAPORATOR = type("evaporator");
    public static final RegistryObject<RecipeType<MortarRecipe>> MORTAR = type("mortar");
    public static final RegistryObject<RecipeType<FeastRecipe>> FEAST = type("feast");

    /**
     * Only oven, mixing bowl and dough shaping recipes get a serializer in this stub, while
     * ExtraDelight also registers serializers for its drying rack, evaporator and mortar recipes,
     * so recipe files of those types cannot be read here.
     */
    public static final RegistryObject<RecipeSerializer<OvenRecipe>> OVEN_SERIALIZER = SERIALIZERS.register("oven", OvenRecipe.Serializer::new);
    public static final RegistryObject<RecipeSerializer<MixingBowlRecipe>> MIXING_BOWL_SERIALIZER = SERIALIZERS.register("mixing_bowl", MixingBowlRecipe.Serializer::new);
    public static final RegistryObject<RecipeSerializer<DoughShapingRecipe>> DOUGH_SHAPING_SERIALIZER = SERIALIZERS.register("dough_shaping", DoughShapingRecipe.Serializer::new);

    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> type(String name) {
        return RECIPE_TYPES.register(name, () -> RecipeType.simple(new ResourceLocation(ExtraDelight.MOD_ID, name)));
    }
}
