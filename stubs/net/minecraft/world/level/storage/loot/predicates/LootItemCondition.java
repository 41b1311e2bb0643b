// Stand-in for Minecraft's LootItemCondition (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition {
    boolean test(LootContext context);

    // Host: what the data run writes for this condition.
    JsonObject toJson();

    interface Builder {
        LootItemCondition build();
    }
}
