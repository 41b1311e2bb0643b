// Stand-in for ExtraDelight's DoughShapingRecipe: a dough shaped into a result (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.doughshaping.recipes;

import com.google.gson.JsonObject;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SingleItemRecipe;

public class DoughShapingRecipe extends SingleItemRecipe {
    public DoughShapingRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result) {
        super(ExtraDelightRecipes.DOUGH_SHAPING.get(), ExtraDelightRecipes.DOUGH_SHAPING_SERIALIZER.get(), id, group, ingredient, result);
    }

    // Reads the recipe files (network sync is not stood in).
    public static class Serializer implements RecipeSerializer<DoughShapingRecipe> {
        @Override
        public DoughShapingRecipe m_6729_(ResourceLocation id, JsonObject json) {
            return new DoughShapingRecipe(id, GsonHelper.m_13851_(json, "group", ""), Ingredient.m_43917_(json.get("ingredient")),
                    MixingBowlRecipe.Serializer.stack(GsonHelper.m_13930_(json, "result")));
        }

        @Override
        public DoughShapingRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            // In this stub, any attempt to sync this recipe to a client fails here. The mod's own
            // serializer instead reads the recipe back from the buffer, because Minecraft sends
            // every recipe over the network.
            throw new UnsupportedOperationException("network sync is not stood in");
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, DoughShapingRecipe recipe) {
            throw new UnsupportedOperationException("network sync is not stood in");
        }
    }
}
