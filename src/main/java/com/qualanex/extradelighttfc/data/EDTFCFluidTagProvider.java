/*
 * Writes this mod's fluid tags: two mixing tags that group oils and cream from several mods, and
 * the fluid-ingredient tag that holds every ExtraDelight fluid.
 */
package com.qualanex.extradelighttfc.data;

import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelighttfc.ExtraDelightTFC;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.dries007.tfc.common.fluids.SimpleFluid;
import net.dries007.tfc.common.fluids.TFCFluids;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.FluidTagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class EDTFCFluidTagProvider extends FluidTagsProvider {
    public EDTFCFluidTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, modId, existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider lookup) {
        // Groups ExtraDelight's oil with the source form of TFC olive oil, so either fluid counts
        // as a mixing oil.
        m_206424_(FluidTags.create(ExtraDelightTFC.modLoc("mixing_oils")))
                .m_255179_(
                        ExtraDelightFluids.OIL.FLUID.get(),
                        TFCFluids.SIMPLE_FLUIDS.get(SimpleFluid.OLIVE_OIL).source().get()
                );
        // The firmalife:cream fluid is added by id rather than by a fluid object; this tag is the
        // ingredient of the cream drinkable written by EDTFCDrinkableProvider.
        m_206424_(FluidTags.create(ExtraDelightTFC.modLoc("mixing_cream")))
                .m_176839_(ResourceLocation.m_135820_("firmalife:cream"));

        // Collects every entry registered in ExtraDelightFluids.FLUIDS at generation time into
        // EDTFCTags.FLUID_INGREDIENT.
        m_206424_(EDTFCTags.FLUID_INGREDIENT)
                .m_255179_(ExtraDelightFluids.FLUIDS.getEntries()
                        .stream()
                        .map(Supplier::get)
                        .toArray(Fluid[]::new));
    }
}
