// Stand-in for Minecraft's LootItem pool entry (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Makes one stack of the item per call and passes it through its functions in order.
 */
public record LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
    // lootTableItem
    public static Builder m_79579_(ItemLike item) { return new Builder(item.m_5456_()); }
    /**
     * Minecraft's entries also carry a weight used when the pool picks one; this stub has none.
     */
    public boolean canRun(LootContext context) { return LootTable.all(conditions, context); }

    public void createItemStack(Consumer<ItemStack> out, LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction function : functions) stack = function.apply(stack, context);
        out.accept(stack);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", ForgeRegistries.ITEMS.getKey(item).toString());
        LootTable.addAll(json, "conditions", conditions, LootItemCondition::toJson);
        LootTable.addAll(json, "functions", functions, LootItemFunction::toJson);
        return json;
    }

    public static class Builder {
        private final Item item;
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();

        Builder(Item item) { this.item = item; }

        // when
        public Builder m_79080_(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }

        // apply
        public Builder m_79078_(LootItemFunction.Builder function) { functions.add(function.build()); return this; }
        public LootItem build() { return new LootItem(item, List.copyOf(conditions), List.copyOf(functions)); }
    }
}
