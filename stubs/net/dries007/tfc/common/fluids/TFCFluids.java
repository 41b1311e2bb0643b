// Stand-in for TFC's TFCFluids, the fluids the mod uses (host not served here; see README, stubs/).
package net.dries007.tfc.common.fluids;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class TFCFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "tfc");

    public static final Map<SimpleFluid, FluidEntry> SIMPLE_FLUIDS = new EnumMap<>(SimpleFluid.class);

    static {
        for (SimpleFluid fluid : SimpleFluid.values()) {
            SIMPLE_FLUIDS.put(fluid, new FluidEntry(FLUIDS.register(fluid.name().toLowerCase(Locale.ROOT), FlowingFluid::new)));
        }
    }

    private TFCFluids() {}

    // The registered source fluid (tfc:<name>).
    public record FluidEntry(RegistryObject<FlowingFluid> source) {}
}
