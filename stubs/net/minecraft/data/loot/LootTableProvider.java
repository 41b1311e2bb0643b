// Stand-in for Minecraft's LootTableProvider (host not served here; see README, stubs/).
package net.minecraft.data.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.paths = output.m_245269_(PackOutput.Target.DATA_PACK, "loot_tables");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    // Each sub-provider's tables take its parameter set as their type and are written under
    // data/<ns>/loot_tables/<path>.json; an id given twice, or a required table missing, fails the run.
    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().generate((id, builder) -> {
                if (tables.put(id, builder.setParamSet(entry.paramSet()).build()) != null) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
            });
        }
        // Unlike Minecraft, which also validates every built table against its parameter set and
        // fails the run on any problem it finds, this stub checks only for duplicate and missing
        // ids.
        for (ResourceLocation id : requiredTables) {
            if (!tables.containsKey(id)) throw new IllegalStateException("Missing built-in table: " + id);
        }
        List<CompletableFuture<?>> writes = new ArrayList<>();
        tables.forEach((id, table) -> writes.add(DataProvider.m_253162_(output, table.toJson(), paths.m_245731_(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String m_6055_() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
