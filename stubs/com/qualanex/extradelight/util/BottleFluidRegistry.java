// Stand-in for ExtraDelight's BottleFluidRegistry: bottle items <-> fluids (host not served here; see README, stubs/).
package com.qualanex.extradelight.util;

import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

import vectorwing.farmersdelight.common.registry.ModItems;

public class BottleFluidRegistry {
    // Suppliers: entries resolve when looked up, after the register step.
    private static final Map<Supplier<Item>, Supplier<Fluid>> BOTTLES = new LinkedHashMap<>();
    // The fluid in one bottle (set here, in the static initialiser).
    public static final int BOTTLE_VOLUME;

    static {
        BOTTLE_VOLUME = 250;
        BOTTLES.put(() -> Items.f_42589_, () -> Fluids.f_76193_);
        BOTTLES.put(ExtraDelightItems.MAYO, ExtraDelightFluids.MAYO.FLUID);
        BOTTLES.put(ExtraDelightItems.EGG_MIX, ExtraDelightFluids.EGG_MIX.FLUID);
        BOTTLES.put(ExtraDelightItems.WHIPPED_CREAM, ExtraDelightFluids.WHIPPED_CREAM.FLUID);
        BOTTLES.put(ExtraDelightItems.EGG_WHITE, ExtraDelightFluids.EGG_WHITE.FLUID);
        BOTTLES.put(ExtraDelightItems.PEANUT_BUTTER_BOTTLE, ExtraDelightFluids.NUT_BUTTER.FLUID);
        BOTTLES.put(ExtraDelightItems.BBQ_SAUCE, ExtraDelightFluids.BBQ.FLUID);
        BOTTLES.put(ExtraDelightItems.ORANGE_JUICE, ExtraDelightFluids.ORANGE_JUICE.FLUID);
        BOTTLES.put(ExtraDelightItems.LEMON_JUICE, ExtraDelightFluids.LEMON_JUICE.FLUID);
        BOTTLES.put(ExtraDelightItems.LIME_JUICE, ExtraDelightFluids.LIME_JUICE.FLUID);
        BOTTLES.put(ModItems.MELON_JUICE, ExtraDelightFluids.MELON_JUICE.FLUID);
        BOTTLES.put(ModItems.APPLE_CIDER, ExtraDelightFluids.APPLE_CIDER.FLUID);
        BOTTLES.put(ExtraDelightItems.COOKING_OIL, ExtraDelightFluids.OIL.FLUID);
    }

    // One bottle's worth of the bottle's fluid, or empty for an unregistered item.
    public static FluidStack getFluidFromBottle(ItemStack stack) {
        for (Map.Entry<Supplier<Item>, Supplier<Fluid>> e : BOTTLES.entrySet()) {
            if (stack.m_150930_(e.getKey().get())) return new FluidStack(e.getValue().get(), BOTTLE_VOLUME);
        }
        return FluidStack.EMPTY;
    }

    // The filled bottle for the fluid (whatever the amount), or empty.
    public static ItemStack getBottleFromFluid(FluidStack fluid) {
        if (fluid.isEmpty()) return ItemStack.f_41583_;
        for (Map.Entry<Supplier<Item>, Supplier<Fluid>> e : BOTTLES.entrySet()) {
            if (fluid.getFluid().m_6212_(e.getValue().get())) return new ItemStack(e.getKey().get());
        }
        return ItemStack.f_41583_;
    }
}
