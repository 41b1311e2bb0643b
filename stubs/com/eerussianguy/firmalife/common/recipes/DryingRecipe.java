// Stand-in for FirmaLife's drying recipe (host not served here; see README, stubs/).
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

public class DryingRecipe implements Recipe<ItemStackInventory> {
    public static final ItemRecipeCache<DryingRecipe> CACHE = new ItemRecipeCache<>(DryingRecipe::getIngredient);

    // The first drying recipe in the level's recipe manager matching the inventory, or null.
    public static DryingRecipe getRecipe(Level level, ItemStackInventory inventory) {
        return level.m_7465_().m_44015_(FLRecipeTypes.DRYING.get(), inventory, level).orElse(null);
    }

    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStackProvider result;

    public DryingRecipe(ResourceLocation id, Ingredient ingredient, ItemStackProvider result) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    public Ingredient getIngredient() { return ingredient; }
    public ItemStackProvider getResult() { return result; }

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
    @Override public RecipeSerializer<?> m_7707_() { return FLRecipeSerializers.DRYING.get(); }
    @Override public RecipeType<?> m_6671_() { return FLRecipeTypes.DRYING.get(); }

    // JSON: "ingredient", "result" (a TFC item stack provider).
    public static class Serializer implements RecipeSerializer<DryingRecipe> {
        @Override
        public DryingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new DryingRecipe(id, Ingredient.m_43917_(json.get("ingredient")),
                    ItemStackProvider.fromJson(GsonHelper.m_13930_(json, "result")));
        }

        @Override
        public DryingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            return new DryingRecipe(id, Ingredient.m_43940_(buffer), ItemStackProvider.fromNetwork(buffer));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, DryingRecipe recipe) {
            recipe.ingredient.m_43923_(buffer);
            recipe.result.toNetwork(buffer);
        }
    }
}
