// Stand-in for Minecraft's InventoryChangeTrigger (host not served here; see README, stubs/).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    public record TriggerInstance(List<ItemPredicate> items) implements CriterionTriggerInstance {
        // hasItems
        public static TriggerInstance m_43197_(ItemPredicate... items) { return new TriggerInstance(List.of(items)); }

        // hasItems: one predicate per item
        public static TriggerInstance m_43199_(ItemLike... items) {
            return new TriggerInstance(Arrays.stream(items)
                    .map(item -> ItemPredicate.Builder.m_45068_().m_151445_(item).m_45077_()).toList());
        }

        @Override
        public JsonObject toJson() {
            JsonArray array = new JsonArray();
            items.forEach(item -> array.add(item.toJson()));
            JsonObject conditions = new JsonObject();
            // The items array is written even when it is empty, where vanilla leaves it out, and
            // the slot and player conditions vanilla keeps are absent.
            conditions.add("items", array);
            JsonObject json = new JsonObject();
            json.addProperty("trigger", "minecraft:inventory_changed");
            json.add("conditions", conditions);
            return json;
        }
    }
}
