// Stand-in for survivorsdelight's SDFDCookingPotRecipeBuilder: Farmer's Delight cooking pot recipes
// with TFC inputs and a fluid (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.data.recipe.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.dries007.tfc.common.recipes.ingredients.NotRottenIngredient;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class SDFDCookingPotRecipeBuilder {
    private final JsonArray ingredients = new JsonArray();
    private final JsonObject json = new JsonObject();

    private SDFDCookingPotRecipeBuilder(ItemLike result, int count, int cookingTime, float experience, ItemLike container) {
        json.add("result", SDJsonAdapters.stackToJson(new ItemStack(result.m_5456_(), count)));
        json.addProperty("cookingtime", cookingTime);
        json.addProperty("experience", experience);
        if (container != null) json.add("container", SDJsonAdapters.stackToJson(new ItemStack(container.m_5456_())));
    }

    public static SDFDCookingPotRecipeBuilder cookingPotRecipe(ItemLike result, int count, int cookingTime,
                                                               float experience, ItemLike container) {
        return new SDFDCookingPotRecipeBuilder(result, count, cookingTime, experience, container);
    }

    // An input, which must not be rotten.
    public SDFDCookingPotRecipeBuilder addIngredientNotRotten(Ingredient ingredient) {
        ingredients.add(NotRottenIngredient.of(ingredient).toJson());
        return this;
    }

    // The fluid the pot must hold, in mB.
    public SDFDCookingPotRecipeBuilder fluid(Fluid fluid, int amount) {
        JsonObject json = new JsonObject();
        json.addProperty("fluid", ForgeRegistries.FLUIDS.getKey(fluid).toString());
        json.addProperty("amount", amount);
        this.json.add("fluid", json);
        return this;
    }

    public void build(Consumer<FinishedRecipe> out, ResourceLocation id) {
        if (ingredients.isEmpty()) throw new IllegalStateException("No ingredients for cooking pot recipe " + id);
        json.add("ingredients", ingredients);
        out.accept(new RecipeBuilder.Result(id, ResourceLocation.fromNamespaceAndPath("farmersdelight", "cooking"), json, null, null));
    }
}
