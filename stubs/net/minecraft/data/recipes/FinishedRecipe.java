// Stand-in for Minecraft's FinishedRecipe (host not served here; see README, stubs/).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;
import org.jetbrains.annotations.Nullable;

public interface FinishedRecipe {
    // serializeRecipeData
    void m_7917_(JsonObject json);

    // serializeRecipe: "type" is the serializer's registry id, then what the recipe writes.
    default JsonObject m_125966_() {
        JsonObject json = new JsonObject();
        json.addProperty("type", ForgeRegistries.RECIPE_SERIALIZERS.getKey(m_6637_()).toString());
        m_7917_(json);
        return json;
    }

    // getId
    ResourceLocation m_6445_();

    // getType
    RecipeSerializer<?> m_6637_();

    // serializeAdvancement
    @Nullable
    JsonObject m_5860_();

    // getAdvancementId
    @Nullable
    ResourceLocation m_6448_();
}
