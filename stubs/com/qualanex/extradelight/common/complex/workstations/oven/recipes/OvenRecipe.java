// Stand-in for ExtraDelight's OvenRecipe: ingredients baked into a result in a container (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.oven.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class OvenRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    private final ItemStack container;
    private final boolean consumeContainer;
    private final int cookTime;

    public OvenRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result, ItemStack container,
                      boolean consumeContainer, int cookTime) {
        this.id = id;
        this.ingredients = ingredients;
        this.result = result;
        this.container = container;
        this.consumeContainer = consumeContainer;
        this.cookTime = cookTime;
    }

    // The items in slots 0-8 pair one to one with the ingredients.
    public boolean matches(RecipeWrapper inv, Level level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            if (!inv.m_8020_(i).m_41619_()) stacks.add(inv.m_8020_(i));
        }
        return stacks.size() == ingredients.size() && RecipeMatcher.findMatches(stacks, ingredients) != null;
    }

    public ItemStack assemble(RecipeWrapper inv, RegistryAccess access) {
        return result.m_41777_();
    }

    public ItemStack getOutputContainer() {
        return container;
    }

    public boolean shouldConsumeContainer() {
        return consumeContainer;
    }

    public int getCookTime() {
        return cookTime;
    }

    @Override public boolean m_5818_(Container inv, Level level) { return inv instanceof RecipeWrapper w && matches(w, level); }
    @Override public ItemStack m_5874_(Container inv, RegistryAccess access) { return assemble((RecipeWrapper) inv, access); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return ExtraDelightRecipes.OVEN_SERIALIZER.get(); }
    @Override public RecipeType<?> m_6671_() { return ExtraDelightRecipes.OVEN.get(); }

    // Reads the recipe files (network sync is not stood in).
    public static class Serializer implements RecipeSerializer<OvenRecipe> {
        @Override
        public OvenRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(Ingredient.m_43917_(e));
            ItemStack container = json.has("container") ? MixingBowlRecipe.Serializer.stack(GsonHelper.m_13930_(json, "container")) : ItemStack.f_41583_;
            boolean consume = !json.has("consumeContainer") || json.get("consumeContainer").getAsBoolean();
            return new OvenRecipe(id, ingredients, MixingBowlRecipe.Serializer.stack(GsonHelper.m_13930_(json, "result")),
                    container, consume, GsonHelper.m_13824_(json, "cookingtime", 200));
        }

        @Override
        public OvenRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            throw new UnsupportedOperationException("network sync is not stood in");
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, OvenRecipe recipe) {
            throw new UnsupportedOperationException("network sync is not stood in");
        }
    }
}
