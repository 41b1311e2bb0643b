// Stand-in for Minecraft's (Forge-patched) FluidTagsProvider (host not served here; see README, stubs/).
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class FluidTagsProvider extends IntrinsicHolderTagsProvider<Fluid> {
    public FluidTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                             ExistingFileHelper existingFileHelper) {
        super(output, "fluids", lookupProvider, ForgeRegistries.FLUIDS::getKey, modId, existingFileHelper);
    }
}
