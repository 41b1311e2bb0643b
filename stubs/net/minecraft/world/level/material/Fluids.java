// Stand-in for Minecraft's Fluids: creates and registers the vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid()); // EMPTY
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid()); // WATER
    public static final FlowingFluid f_76195_ = register("lava", new FlowingFluid()); // LAVA

    private static <T extends Fluid> T register(String name, T fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation(name), fluid);
        return fluid;
    }
}
