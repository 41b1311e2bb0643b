// Stand-in for FirmaLife's oven recipe; FLOvenRecipeNutrientsMixin targets assemble (host not served here; see README, stubs/).
package com.eerussianguy.firmalife.common.recipes;

import com.google.gson.JsonObject;

import net.dries007.tfc.common.recipes.inventory.ItemStackInventory;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class OvenRecipe implements Recipe<ItemStackInventory> {
    public static final ItemRecipeCache<OvenRecipe> CACHE = new ItemRecipeCache<>(r -> r.ingredient);

    // The first cached oven recipe whose ingredient takes the stack, or null.
    public static OvenRecipe getRecipe(ItemStack stack) {
        for (OvenRecipe recipe : CACHE.getAll(stack.m_41720_())) {
            if (recipe.ingredient.test(stack)) return recipe;
        }
        return null;
    }

    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStackProvider result;
    private final float temperature;

    public OvenRecipe(ResourceLocation id, Ingredient ingredient, ItemStackProvider result, float temperature) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.temperature = temperature;
    }

    public float getTemperature() { return temperature; }

    public boolean matches(ItemStackInventory inventory, Level level) {
        return ingredient.test(inventory.getStack());
    }

    public ItemStack assemble(ItemStackInventory inventory, RegistryAccess access) {
        return result.getSingleStack(inventory.getStack());
    }

    @Override public boolean m_5818_(ItemStackInventory inventory, Level level) { return matches(inventory, level); }
    @Override public ItemStack m_5874_(ItemStackInventory inventory, RegistryAccess access) { return assemble(inventory, access); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result.stack().get().m_41777_(); }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return FLRecipeSerializers.OVEN.get(); }
    @Override public RecipeType<?> m_6671_() { return FLRecipeTypes.OVEN.get(); }

    // JSON: "ingredient", "result_item" (a TFC item stack provider), "temperature" (its "duration" is not used here).
    public static class Serializer implements RecipeSerializer<OvenRecipe> {
        @Override
        public OvenRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new OvenRecipe(id, Ingredient.m_43917_(json.get("ingredient")),
                    ItemStackProvider.fromJson(GsonHelper.m_13930_(json, "result_item")),
                    GsonHelper.m_13915_(json, "temperature"));
        }

        @Override
        public OvenRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            return new OvenRecipe(id, Ingredient.m_43940_(buffer), ItemStackProvider.fromNetwork(buffer),
                    buffer.readFloat());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, OvenRecipe recipe) {
            recipe.ingredient.m_43923_(buffer);
            recipe.result.toNetwork(buffer);
            buffer.writeFloat(recipe.temperature);
        }
    }
}
