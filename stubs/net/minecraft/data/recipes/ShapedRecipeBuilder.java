// Stand-in for Minecraft's ShapedRecipeBuilder (host not served here; see README, stubs/).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends CraftingRecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
    }

    // shaped
    public static ShapedRecipeBuilder m_245327_(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result, 1); }
    // define
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) { return define(symbol, Ingredient.m_43929_(item)); }
    // define
    public ShapedRecipeBuilder m_206416_(Character symbol, TagKey<Item> tag) { return define(symbol, Ingredient.m_204132_(tag)); }

    private ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        // Unlike Minecraft, which checks first and keeps the old key, this stub puts before
        // throwing, so a repeated symbol replaces the earlier ingredient.
        if (symbol == ' ' || key.put(symbol, ingredient) != null) throw new IllegalArgumentException("Symbol '" + symbol + "' cannot be defined");
        return this;
    }

    // pattern: rows of one width
    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(row);
        return this;
    }

    // Every pattern symbol needs a key and every key must be used.
    @Override
    public void m_126140_(Consumer<FinishedRecipe> out, ResourceLocation id) {
        Set<Character> used = new HashSet<>();
        JsonArray pattern = new JsonArray();
        for (String row : rows) {
            pattern.add(row);
            for (char c : row.toCharArray()) if (c != ' ') used.add(c);
        }
        // Minecraft also rejects a one-by-one pattern as a single-item recipe; this stub accepts
        // it.
        if (rows.isEmpty() || !used.equals(key.keySet())) throw new IllegalStateException("Pattern and key of recipe " + id + " do not match");
        JsonObject keys = new JsonObject(), data = new JsonObject();
        key.forEach((symbol, ingredient) -> keys.add(String.valueOf(symbol), ingredient.m_43942_()));
        data.add("pattern", pattern);
        data.add("key", keys);
        save(out, id, RecipeSerializer.f_44076_, data);
    }
}
