// Stand-in for Minecraft's LootItemFunction (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction {
    ItemStack apply(ItemStack stack, LootContext context);

    // Host: what the data run writes for this function.
    JsonObject toJson();

    interface Builder {
        LootItemFunction build();
    }
}
