// Stand-in for ExtraDelight's EvaporatorRecipe: a fluid evaporated into an item (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.evaporator.recipes;

import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;

public class EvaporatorRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final FluidStack fluid;
    private final ItemStack output;
    private final int cookTime;

    public EvaporatorRecipe(ResourceLocation id, FluidStack fluid, ItemStack output, int cookTime) {
        this.id = id;
        this.fluid = fluid;
        this.output = output;
        this.cookTime = cookTime;
    }

    // The tank holds at least the recipe's fluid.
    public boolean matches(FluidStack tank) {
        return tank.isFluidEqual(fluid) && tank.getAmount() >= fluid.getAmount();
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getCookTime() {
        return cookTime;
    }

    // The evaporator matches its tank (matches(FluidStack)), never an item container.
    @Override public boolean m_5818_(Container inv, Level level) { return false; }
    @Override public ItemStack m_5874_(Container inv, RegistryAccess access) { return output.m_41777_(); }
    @Override public ItemStack m_8043_(RegistryAccess access) { return output; }
    @Override public ResourceLocation m_6423_() { return id; }
    // ExtraDelight's evaporator serializer is not stood in.
    @Override public RecipeSerializer<?> m_7707_() { return null; }
    @Override public RecipeType<?> m_6671_() { return ExtraDelightRecipes.EVAPORATOR.get(); }
}
