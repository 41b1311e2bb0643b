// Stand-in for ExtraDelight's MixingBowlRecipe: ingredients, fluids, container and utensil stirred into a result (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;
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
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class MixingBowlRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final Ingredient utensil;
    private final List<SizedFluidIngredient> fluids;
    private final ItemStack result;
    private final ItemStack container;
    private final int stirs;

    public MixingBowlRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, Ingredient utensil,
                            List<SizedFluidIngredient> fluids, ItemStack result, ItemStack container, int stirs) {
        this.id = id;
        this.ingredients = ingredients;
        this.utensil = utensil;
        this.fluids = fluids;
        this.result = result;
        this.container = container;
        this.stirs = stirs;
    }

    // Items in slots 0-8 pair with the ingredients, slot 9 holds the container, the tank the fluids.
    public boolean matches(MixingBowlRecipeWrapper inv, Level level) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            if (!inv.m_8020_(i).m_41619_()) stacks.add(inv.m_8020_(i));
        }
        if (stacks.size() != ingredients.size() || RecipeMatcher.findMatches(stacks, ingredients) == null) return false;
        if (!ItemStack.m_41656_(container, inv.m_8020_(9)) || inv.m_8020_(9).m_41613_() < container.m_41613_()) return false;
        for (SizedFluidIngredient fluid : fluids) {
            boolean found = false;
            for (FluidStack stored : inv.getTank().getAsList()) found |= fluid.test(stored);
            if (!found) return false;
        }
        return true;
    }

    public Ingredient getUtensil() {
        return utensil;
    }

    public List<SizedFluidIngredient> getFluids() {
        return fluids;
    }

    public ItemStack getContainer() {
        return container;
    }

    public int getStirs() {
        return stirs;
    }

    @Override public boolean m_5818_(Container inv, Level level) { return inv instanceof MixingBowlRecipeWrapper w && matches(w, level); }
    @Override public ItemStack m_5874_(Container inv, RegistryAccess access) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public NonNullList<Ingredient> m_7527_() { return ingredients; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return ExtraDelightRecipes.MIXING_BOWL_SERIALIZER.get(); }
    @Override public RecipeType<?> m_6671_() { return ExtraDelightRecipes.MIXING_BOWL.get(); }

    // Reads the recipe files (network sync is not stood in).
    public static class Serializer implements RecipeSerializer<MixingBowlRecipe> {
        @Override
        public MixingBowlRecipe m_6729_(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
            for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(Ingredient.m_43917_(e));
            List<SizedFluidIngredient> fluids = new ArrayList<>();
            if (json.has("fluids")) {
                for (JsonElement e : json.getAsJsonArray("fluids")) fluids.add(SizedFluidIngredient.fromJson(e.getAsJsonObject()));
            }
            ItemStack container = json.has("container") ? stack(GsonHelper.m_13930_(json, "container")) : ItemStack.f_41583_;
            return new MixingBowlRecipe(id, ingredients, Ingredient.m_43917_(json.get("utensil")), fluids,
                    stack(GsonHelper.m_13930_(json, "result")), container, GsonHelper.m_13824_(json, "stirs", 1));
        }

        // {"item" or "id": id, "count": n}
        public static ItemStack stack(JsonObject json) {
            String item = json.has("item") ? GsonHelper.m_13906_(json, "item") : GsonHelper.m_13906_(json, "id");
            return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), GsonHelper.m_13824_(json, "count", 1));
        }

        @Override
        public MixingBowlRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            throw new UnsupportedOperationException("network sync is not stood in");
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, MixingBowlRecipe recipe) {
            throw new UnsupportedOperationException("network sync is not stood in");
        }
    }
}
