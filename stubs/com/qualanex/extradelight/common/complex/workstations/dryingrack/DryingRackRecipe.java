// Stand-in for ExtraDelight's DryingRackRecipe: one item dried into a result over a time (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.dryingrack;

import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class DryingRackRecipe implements Recipe<Container> {
    protected final ResourceLocation id;
    protected final String group;
    protected final Ingredient ingredient;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    public DryingRackRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.id = id;
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public boolean matches(SimpleContainer inv, Level level) {
        return ingredient.test(inv.m_8020_(0));
    }

    public ItemStack assemble(SimpleContainer inv, RegistryAccess access) {
        return result.m_41777_();
    }

    public Ingredient getInput() {
        return ingredient;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    @Override public boolean m_5818_(Container inv, Level level) { return matches((SimpleContainer) inv, level); }
    @Override public ItemStack m_5874_(Container inv, RegistryAccess access) { return assemble((SimpleContainer) inv, access); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public String m_6076_() { return group; }
    // ExtraDelight's own drying rack serializer is not stood in (the mod brings its own).
    @Override public RecipeSerializer<?> m_7707_() { return null; }
    @Override public RecipeType<?> m_6671_() { return ExtraDelightRecipes.DRYING_RACK.get(); }
}
