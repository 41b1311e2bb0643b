// Stand-in for Minecraft's SetItemCountFunction, set_count (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Sets the stack count from its provider; Minecraft's add mode is missing, so add is always false.
 */
public record SetItemCountFunction(NumberProvider count) implements LootItemFunction {
    // setCount
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        return () -> new SetItemCountFunction(count);
    }

    @Override public ItemStack apply(ItemStack stack, LootContext context) { return stack.m_255036_(count.m_142683_(context)); }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.add("count", count.toJson());
        json.addProperty("add", false);
        return json;
    }
}
