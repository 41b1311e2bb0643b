// Stand-in for Minecraft's ShapelessRecipeBuilder (host not served here; see README, stubs/).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends CraftingRecipeBuilder {
    private final JsonArray ingredients = new JsonArray();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
    }

    // shapeless
    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) { return m_246517_(category, result, 1); }
    // shapeless
    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) { return new ShapelessRecipeBuilder(category, result, count); }
    // requires
    public ShapelessRecipeBuilder m_126184_(Ingredient ingredient) { ingredients.add(ingredient.m_43942_()); return this; }
    // requires
    public ShapelessRecipeBuilder m_126209_(ItemLike item) { return m_126211_(item, 1); }
    // requires
    public ShapelessRecipeBuilder m_206419_(TagKey<Item> tag) { return m_126184_(Ingredient.m_204132_(tag)); }

    // requires: the item count times
    public ShapelessRecipeBuilder m_126211_(ItemLike item, int count) {
        for (int i = 0; i < count; i++) m_126184_(Ingredient.m_43929_(item));
        return this;
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> out, ResourceLocation id) {
        JsonObject data = new JsonObject();
        data.add("ingredients", ingredients);
        save(out, id, RecipeSerializer.f_44077_, data);
    }
}
