// Stand-in for ExtraDelight's fluid registry: the fluids the mod names (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ExtraDelightFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, ExtraDelight.MOD_ID);

    public static final FluidEntry
            BBQ = new FluidEntry("bbq"), COFFEE = new FluidEntry("coffee"), EGG_MIX = new FluidEntry("egg_mix"),
            EGG_WHITE = new FluidEntry("egg_white"), LEMON_JUICE = new FluidEntry("lemon_juice"),
            LIME_JUICE = new FluidEntry("lime_juice"), MAYO = new FluidEntry("mayo"),
            NUT_BUTTER = new FluidEntry("nut_butter"), OIL = new FluidEntry("oil"),
            ORANGE_JUICE = new FluidEntry("orange_juice"), WHIPPED_CREAM = new FluidEntry("whipped_cream"),
            MELON_JUICE = new FluidEntry("melon_juice"), APPLE_CIDER = new FluidEntry("apple_cider");

    public static class FluidEntry {
        public final RegistryObject<Fluid> FLUID;

        FluidEntry(String name) {
            FLUID = FLUIDS.register(name, Fluid::new);
        }
    }
}
