// Stand-in for Minecraft's RecipeSerializer (host not served here; see README, stubs/).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The shaped and shapeless crafting serializers here throw UnsupportedOperationException on every
 * read and write, unlike Minecraft's, which turn JSON and network buffers into recipes.
 */
public interface RecipeSerializer<T extends Recipe<?>> {
    // Vanilla crafting recipes are only written (data generation) here, never read.
    RecipeSerializer<?> f_44076_ = craftingOnly("crafting_shaped"); // SHAPED_RECIPE
    RecipeSerializer<?> f_44077_ = craftingOnly("crafting_shapeless"); // SHAPELESS_RECIPE

    T m_6729_(ResourceLocation id, JsonObject json); // fromJson

    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer); // fromNetwork

    void m_6178_(FriendlyByteBuf buffer, T recipe); // toNetwork

    private static RecipeSerializer<?> craftingOnly(String name) {
        RecipeSerializer<Recipe<?>> s = new RecipeSerializer<>() {
            @Override public Recipe<?> m_6729_(ResourceLocation id, JsonObject json) { throw new UnsupportedOperationException(name + " recipes are not read by this host"); }
            @Override public Recipe<?> m_8005_(ResourceLocation id, FriendlyByteBuf buffer) { throw new UnsupportedOperationException(name + " recipes are not read by this host"); }
            @Override public void m_6178_(FriendlyByteBuf buffer, Recipe<?> recipe) { throw new UnsupportedOperationException(name + " recipes are not written by this host"); }
        };
        ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation(name), s);
        return s;
    }
}
