// Stand-in for ExtraDelight's SizedFluidIngredient: a fluid or fluid tag with an amount (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.recipes.ingredients;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SizedFluidIngredient {
    private final Fluid fluid;
    private final TagKey<Fluid> tag;
    private final int amount;

    public SizedFluidIngredient(Fluid fluid, TagKey<Fluid> tag, int amount) {
        this.fluid = fluid;
        this.tag = tag;
        this.amount = amount;
    }

    public static SizedFluidIngredient of(Fluid fluid, int amount) {
        return new SizedFluidIngredient(fluid, null, amount);
    }

    public static SizedFluidIngredient of(TagKey<Fluid> tag, int amount) {
        return new SizedFluidIngredient(null, tag, amount);
    }

    // {"fluid": id | "tag": id, "amount": n}
    public static SizedFluidIngredient fromJson(JsonObject json) {
        int amount = GsonHelper.m_13927_(json, "amount");
        if (json.has("tag")) return of(FluidTags.create(new ResourceLocation(GsonHelper.m_13906_(json, "tag"))), amount);
        return of(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(GsonHelper.m_13906_(json, "fluid"))), amount);
    }

    public int getAmount() {
        return amount;
    }

    // The stack's fluid is this fluid (or in this tag) and it holds at least the amount.
    public boolean test(FluidStack stack) {
        if (stack.isEmpty() || stack.getAmount() < amount) return false;
        return tag != null ? tag.contains(stack.getFluid()) : stack.getFluid().m_6212_(fluid);
    }
}
