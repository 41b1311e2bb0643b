// Stand-in for Minecraft's LootPool (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Rolls the pool's entries the number of times its rolls provider gives, unless the pool's own
 * conditions fail; toJson writes rolls plus any non-empty entry, condition and function lists.
 */
public record LootPool(List<LootItem> entries, List<LootItemCondition> conditions,
                       List<LootItemFunction> functions, NumberProvider rolls) {
    // lootPool
    public static Builder m_79043_() { return new Builder(); }

    // Each roll picks one of the entries whose conditions pass, all equally weighted; the pool's
    // functions then apply to what the entry made.
    public void addRandomItems(Consumer<ItemStack> out, LootContext context) {
        if (!LootTable.all(conditions, context)) return;
        Consumer<ItemStack> withFunctions = stack -> {
            for (LootItemFunction function : functions) stack = function.apply(stack, context);
            out.accept(stack);
        };
        // Only the rolls count is used; Minecraft also adds bonus rolls scaled by luck, which this
        // stub has no field for.
        for (int roll = rolls.m_142683_(context); roll > 0; roll--) {
            List<LootItem> open = entries.stream().filter(entry -> entry.canRun(context)).toList();
            if (!open.isEmpty()) open.get(context.random().nextInt(open.size())).createItemStack(withFunctions, context);
        }
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("rolls", rolls.toJson());
        LootTable.addAll(json, "entries", entries, LootItem::toJson);
        LootTable.addAll(json, "conditions", conditions, LootItemCondition::toJson);
        LootTable.addAll(json, "functions", functions, LootItemFunction::toJson);
        return json;
    }

    public static class Builder {
        private final List<LootItem> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);

        // setRolls
        public Builder m_165133_(NumberProvider rolls) { this.rolls = rolls; return this; }

        // add
        public Builder m_79076_(LootItem.Builder entry) { entries.add(entry.build()); return this; }

        // when
        public Builder m_79080_(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }

        // apply
        public Builder m_79078_(LootItemFunction.Builder function) { functions.add(function.build()); return this; }

        public LootPool build() {
            return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls);
        }
    }
}
