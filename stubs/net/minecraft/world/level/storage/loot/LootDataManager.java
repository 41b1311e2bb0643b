// Stand-in for Minecraft's LootDataManager, the server's loot tables. Host data: put() stands in
// for loading tables from data packs (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class LootDataManager {
    private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();

    private LootDataManager() {
    }

    // Host: fits a loot sub-provider's consumer, e.g. EDTFCCornLoot.shucking(LootDataManager::put).
    public static void put(ResourceLocation id, LootTable.Builder table) { TABLES.put(id, table.build()); }

    // getLootTable: LootTable.EMPTY when none is loaded.
    public static LootTable getLootTable(ResourceLocation id) { return TABLES.getOrDefault(id, LootTable.f_79105_); }
}
