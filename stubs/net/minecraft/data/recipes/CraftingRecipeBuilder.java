// Stand-in for Minecraft's CraftingRecipeBuilder: what the shaped and shapeless builders share (host not served here; see README, stubs/).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CraftingRecipeBuilder implements RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    protected CraftingRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.m_5456_();
        this.count = count;
    }

    @Override
    public CraftingRecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger) {
        criteria.put(name, trigger);
        return this;
    }

    // Adds the book category and result to data. The advancement is unlocked by any criterion or by
    // knowing the recipe, and rewards it.
    protected void save(Consumer<FinishedRecipe> out, ResourceLocation id, RecipeSerializer<?> type, JsonObject data) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        // Minecraft's shaped and shapeless builders also write a "group" field when a group is
        // set; this stub has no group and never writes one.
        data.addProperty("category", category.book);
        JsonObject item = new JsonObject();
        item.addProperty("item", ForgeRegistries.ITEMS.getKey(result).toString());
        if (count > 1) item.addProperty("count", count);
        data.add("result", item);
        JsonObject all = new JsonObject();
        JsonArray names = new JsonArray();
        criteria.forEach((name, trigger) -> {
            all.add(name, trigger.toJson());
            names.add(name);
        });
        JsonObject known = new JsonObject(), conditions = new JsonObject(), rewards = new JsonObject(), json = new JsonObject();
        conditions.addProperty("recipe", id.toString());
        known.addProperty("trigger", "minecraft:recipe_unlocked");
        known.add("conditions", conditions);
        all.add("has_the_recipe", known);
        names.add("has_the_recipe");
        JsonArray requirements = new JsonArray(), recipes = new JsonArray();
        requirements.add(names);
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        json.addProperty("parent", "minecraft:recipes/root");
        json.add("criteria", all);
        json.add("requirements", requirements);
        json.add("rewards", rewards);
        out.accept(new Result(id, ForgeRegistries.RECIPE_SERIALIZERS.getKey(type), data, json,
                id.m_246208_("recipes/" + category.folder + "/")));
    }
}
