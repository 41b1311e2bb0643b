// Stand-in for ExtraDelight's MortarRecipe: an item ground into a result and a fluid (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.mortar.recipes;

import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

public class MortarRecipe implements Recipe<Container> {
    protected final ResourceLocation id;
    protected final String group;
    protected final Ingredient input;
    protected final ItemStack result;
    protected final FluidStack fluid;
    protected final int grinds;

    public MortarRecipe(ResourceLocation id, String group, Ingredient input, ItemStack result, FluidStack fluid, int grinds) {
        this.id = id;
        this.group = group;
        this.input = input;
        this.result = result;
        this.fluid = fluid;
        this.grinds = grinds;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getGrinds() {
        return grinds;
    }

    @Override public boolean m_5818_(Container inv, Level level) { return input.test(inv.m_8020_(0)); }
    @Override public ItemStack m_5874_(Container inv, RegistryAccess access) { return result.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return result; }
    @Override public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, input); }
    @Override public ResourceLocation m_6423_() { return id; }
    @Override public String m_6076_() { return group; }
    // ExtraDelight's own mortar serializer is not stood in (the mod brings its own).
    @Override public RecipeSerializer<?> m_7707_() { return null; }
    @Override public RecipeType<?> m_6671_() { return ExtraDelightRecipes.MORTAR.get(); }
}
