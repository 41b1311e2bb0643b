// Stand-in for Forge's BlockStateProvider: writes assets/<ns>/blockstates/<block>.json and the block
// models it makes (host not served here; see README, stubs/).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * On run it clears earlier builders and models, calls registerStatesAndModels, then writes the
 * block models and one blockstates file per block, finishing when every write does.
 */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final Map<Block, Object> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.paths = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "blockstates");
        this.modid = modid;
        this.blockModels = new BlockModelProvider(output, modid, existingFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() { return blockModels; }
    public ResourceLocation blockTexture(Block block) { return key(block).m_246208_("block/"); }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return (VariantBlockStateBuilder) registeredBlocks.computeIfAbsent(block, b -> new VariantBlockStateBuilder());
    }

    public MultiPartBlockStateBuilder getMultipartBuilder(Block block) {
        return (MultiPartBlockStateBuilder) registeredBlocks.computeIfAbsent(block, b -> new MultiPartBlockStateBuilder());
    }

    public void simpleBlock(Block block, ModelFile model) {
        getVariantBuilder(block).partialState().modelForState().modelFile(model).addModel();
    }

    public void horizontalBlock(Block block, ModelFile model) { horizontalBlock(block, state -> model); }

    // One variant per state of the block, turned from its facing (a model faces south unturned).
    public void horizontalBlock(Block block, Function<BlockState, ModelFile> modelFunc) {
        VariantBlockStateBuilder builder = getVariantBuilder(block);
        for (BlockState state : allStates(block)) {
            int y = ((int) state.m_61143_(BlockStateProperties.f_61374_).m_122435_() + 180) % 360;
            builder.add(state.m_61148_(), new ConfiguredModel(modelFunc.apply(state), y, false));
        }
    }

    // Every combination of the values of the properties the block's default state carries.
    private static List<BlockState> allStates(Block block) {
        List<BlockState> states = new ArrayList<>(List.of(block.m_49966_()));
        for (Property<?> property : block.m_49966_().m_61148_().keySet()) {
            List<BlockState> next = new ArrayList<>();
            for (BlockState state : states) {
                for (Comparable<?> value : property.m_6908_()) next.add(with(state, property, value));
            }
            states = next;
        }
        return states;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState with(BlockState state, Property property, Comparable value) {
        return state.m_61124_(property, value);
    }

    private static ResourceLocation key(Block block) { return ForgeRegistries.BLOCKS.getKey(block); }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        blockModels.generatedModels.clear();
        registeredBlocks.clear();
        registerStatesAndModels();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        // Only block models are written; Forge's provider also holds and saves item models, which
        // this stub lacks.
        writes.add(blockModels.saveAll(output));
        registeredBlocks.forEach((block, builder) -> {
            JsonObject json = builder instanceof VariantBlockStateBuilder v ? v.toJson() : ((MultiPartBlockStateBuilder) builder).toJson();
            writes.add(DataProvider.m_253162_(output, json, paths.m_245731_(key(block))));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String m_6055_() { return "Block States: " + modid; }
}
