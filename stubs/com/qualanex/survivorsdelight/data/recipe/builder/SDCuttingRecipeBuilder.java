// Stand-in for survivorsdelight's SDCuttingRecipeBuilder: Farmer's Delight cutting board recipes
// with TFC inputs and outputs (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.data.recipe.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.dries007.tfc.common.recipes.ingredients.NotRottenIngredient;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SDCuttingRecipeBuilder {
    private final JsonArray ingredients = new JsonArray();
    private final JsonArray results = new JsonArray();
    private JsonElement tool;

    public static SDCuttingRecipeBuilder cutting() { return new SDCuttingRecipeBuilder(); }

    // The input, which must not be rotten.
    public SDCuttingRecipeBuilder notRotten(Ingredient ingredient) {
        ingredients.add(NotRottenIngredient.of(ingredient).toJson());
        return this;
    }

    public SDCuttingRecipeBuilder tool(Ingredient tool) { this.tool = tool.m_43942_(); return this; }

    // A result as JSON (e.g. a TFC item stack provider).
    public SDCuttingRecipeBuilder result(JsonElement result) { results.add(result); return this; }

    public SDCuttingRecipeBuilder result(ItemLike item, int count) {
        return result(SDJsonAdapters.stackToJson(new ItemStack(item.m_5456_(), count)));
    }

    public void build(Consumer<FinishedRecipe> out, ResourceLocation id) {
        if (tool == null || ingredients.isEmpty() || results.isEmpty()) throw new IllegalStateException("Incomplete cutting recipe " + id);
        JsonObject json = new JsonObject();
        json.add("ingredients", ingredients);
        json.add("tool", tool);
        json.add("result", results);
        out.accept(new RecipeBuilder.Result(id, ResourceLocation.fromNamespaceAndPath("farmersdelight", "cutting"), json, null, null));
    }
}
