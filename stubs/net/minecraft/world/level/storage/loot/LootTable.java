// Stand-in for Minecraft's LootTable (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Holds a parameter set and its pools; m_287195_ builds one context from the params and their
 * random, then collects every pool's non-empty stacks.
 */
public class LootTable {
    // EMPTY
    public static final LootTable f_79105_ = new LootTable(LootContextParamSets.f_81410_, List.of());

    private final LootContextParamSet paramSet;
    private final List<LootPool> pools;

    LootTable(LootContextParamSet paramSet, List<LootPool> pools) { this.paramSet = paramSet; this.pools = pools; }

    // lootTable
    public static Builder m_79147_() { return new Builder(); }

    // getRandomItems: rolls every pool; empty stacks are left out.
    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        LootContext context = new LootContext(params, params.random);
        for (LootPool pool : pools) {
            pool.addRandomItems(stack -> {
                // Stacks go in as made; Minecraft also splits stacks above the item's maximum
                // stack size, which this stub does not.
                if (!stack.m_41619_()) items.add(stack);
            }, context);
        }
        return items;
    }

    // Host: what the data run writes for this table.
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", paramSet.name().toString());
        addAll(json, "pools", pools, LootPool::toJson);
        return json;
    }

    public static boolean all(List<LootItemCondition> conditions, LootContext context) {
        return conditions.stream().allMatch(condition -> condition.test(context));
    }

    // Writes a non-empty list under the key.
    public static <T> void addAll(JsonObject json, String key, List<T> values, Function<T, JsonObject> toJson) {
        if (values.isEmpty()) return;
        JsonArray array = new JsonArray();
        values.forEach(value -> array.add(toJson.apply(value)));
        json.add(key, array);
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.f_81410_;

        // withPool
        public Builder m_79161_(LootPool.Builder pool) { pools.add(pool.build()); return this; }
        public Builder setParamSet(LootContextParamSet paramSet) { this.paramSet = paramSet; return this; }
        public LootTable build() { return new LootTable(paramSet, List.copyOf(pools)); }
    }
}
