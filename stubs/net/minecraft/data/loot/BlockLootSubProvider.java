// Stand-in for Minecraft's (Forge-patched) BlockLootSubProvider (host not served here; see README, stubs/).
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    // Plain: feature flags are not stood in for.
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {
        this.explosionResistant = explosionResistant;
    }

    // generate: adds the tables
    protected abstract void m_245660_();

    // Forge: the blocks that must each get a table; every registered block unless overridden.
    protected Iterable<Block> getKnownBlocks() { return ForgeRegistries.BLOCKS.getValues(); }

    // dropSelf: one pool, rolled once, dropping the block's item; it must survive an explosion
    // unless the item is explosion resistant.
    protected void m_245724_(Block block) {
        LootPool.Builder pool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(block));
        if (!explosionResistant.contains(block.m_5456_())) pool.m_79080_(ExplosionCondition.m_81661_());
        add(block, LootTable.m_79147_().m_79161_(pool));
    }

    protected void add(Block block, LootTable.Builder table) { map.put(block.m_60589_(), table); }

    // Hands out each known block's table; a known block left without one, or a table for no known
    // block, fails the run.
    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = block.m_60589_();
            if (!map.containsKey(id)) throw new IllegalStateException("Missing loot table " + id + " for " + ForgeRegistries.BLOCKS.getKey(block));
            output.accept(id, map.remove(id));
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }
}
