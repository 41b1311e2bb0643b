// Stand-in for Forge's ModelProvider: writes assets/<ns>/models/<path>.json (host not served here; see README, stubs/).
package net.minecraftforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Keeps one builder per model location in insertion order; a run clears them, calls
 * registerModels, and writes each as JSON.
 */
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final String modid;
    protected final String folder;
    protected final Function<ResourceLocation, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    private final PackOutput.PathProvider paths;

    /**
     * existingFileHelper is ignored, so parents and textures are never checked for existence as
     * Forge does.
     */
    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory,
                            ExistingFileHelper existingFileHelper) {
        this.paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "models");
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
    }

    protected abstract void registerModels();

    // A name without a namespace is this mod's; one without a folder goes in this provider's folder.
    public T getBuilder(String path) {
        ResourceLocation id = path.contains(":") ? ResourceLocation.m_135820_(path) : modLoc(path);
        if (!id.m_135815_().contains("/")) id = id.m_246208_(folder + "/");
        return generatedModels.computeIfAbsent(id, factory);
    }

    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(parent); }

    public T orientable(String name, ResourceLocation side, ResourceLocation front, ResourceLocation top) {
        return withExistingParent(name, mcLoc(folder + "/orientable"))
                .texture("side", side).texture("front", front).texture("top", top);
    }

    public T fenceSide(String name, ResourceLocation texture) {
        return withExistingParent(name, mcLoc(folder + "/fence_side")).texture("texture", texture);
    }

    public ResourceLocation modLoc(String path) { return ResourceLocation.fromNamespaceAndPath(modid, path); }
    public ResourceLocation mcLoc(String path) { return ResourceLocation.fromNamespaceAndPath("minecraft", path); }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        generatedModels.clear();
        registerModels();
        return saveAll(output);
    }

    CompletableFuture<?> saveAll(CachedOutput output) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        generatedModels.forEach((id, model) -> writes.add(DataProvider.m_253162_(output, model.toJson(), paths.m_245731_(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String m_6055_() { return "Models: " + modid; }
}
