// Stand-in for TFC's TFCRecipeSerializers (host not served here; see README, stubs/).
package net.dries007.tfc.common.recipes;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Heating is stood in; the others exist for their ids (the mod only writes their JSON) and refuse to read.
public final class TFCRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "tfc");

    public static final RegistryObject<RecipeSerializer<HeatingRecipe>> HEATING = RECIPE_SERIALIZERS.register("heating", HeatingRecipe.Serializer::new);
    public static final RegistryObject<RecipeSerializer<?>> ANVIL = other("anvil");
    public static final RegistryObject<RecipeSerializer<?>> ADVANCED_SHAPELESS_CRAFTING = other("advanced_shapeless_crafting");
    public static final RegistryObject<RecipeSerializer<?>> DAMAGE_INPUTS_SHAPELESS_CRAFTING = other("damage_inputs_shapeless_crafting");
    public static final RegistryObject<RecipeSerializer<?>> DAMAGE_INPUT_SHAPED_CRAFTING = other("damage_inputs_shaped_crafting");
    public static final RegistryObject<RecipeSerializer<?>> EXTRA_PRODUCTS_SHAPELESS_CRAFTING = other("extra_products_shapeless_crafting");

    private TFCRecipeSerializers() {}

    private static RegistryObject<RecipeSerializer<?>> other(String name) {
        return RECIPE_SERIALIZERS.register(name, () -> new NotStoodIn(name));
    }

    /**
     * Each serializer made by other() reads no recipe: reading from JSON or the network, and even
     * writing to the network, throws UnsupportedOperationException, unlike TFC, whose serializers
     * read and write these recipes.
     */
    private record NotStoodIn(String name) implements RecipeSerializer<Recipe<?>> {
        @Override
        public Recipe<?> m_6729_(ResourceLocation id, JsonObject json) {
            throw new UnsupportedOperationException("tfc:" + name + " recipes are not stood in");
        }

        @Override
        public Recipe<?> m_8005_(ResourceLocation id, FriendlyByteBuf buffer) { return m_6729_(id, null); }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, Recipe<?> recipe) { m_6729_(null, null); }
    }
}
