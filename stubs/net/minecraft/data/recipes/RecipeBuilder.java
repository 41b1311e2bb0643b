// Stand-in for Minecraft's RecipeBuilder (host not served here; see README, stubs/).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    // unlockedBy
    RecipeBuilder m_126132_(String name, CriterionTriggerInstance trigger);

    // save
    void m_126140_(Consumer<FinishedRecipe> out, ResourceLocation id);

    // What a builder saves: its recipe data under its type id, and its advancement if any.
    record Result(ResourceLocation id, ResourceLocation type, JsonObject data, JsonObject advancement,
                  ResourceLocation advancementId) implements FinishedRecipe {
        @Override
        public JsonObject m_125966_() {
            JsonObject json = new JsonObject();
            json.addProperty("type", type.toString());
            m_7917_(json);
            return json;
        }

        @Override public void m_7917_(JsonObject json) { data.entrySet().forEach(e -> json.add(e.getKey(), e.getValue())); }
        @Override public ResourceLocation m_6445_() { return id; }
        @Override public RecipeSerializer<?> m_6637_() { return ForgeRegistries.RECIPE_SERIALIZERS.getValue(type); }
        @Override public JsonObject m_5860_() { return advancement; }
        @Override public ResourceLocation m_6448_() { return advancementId; }
    }
}
