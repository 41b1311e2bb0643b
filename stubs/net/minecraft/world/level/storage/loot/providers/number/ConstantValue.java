// Stand-in for Minecraft's ConstantValue number provider (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import net.minecraft.world.level.storage.loot.LootContext;

public record ConstantValue(float value) implements NumberProvider {
    // exactly
    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }
    @Override public float m_142688_(LootContext context) { return value; }
    @Override public JsonElement toJson() { return new JsonPrimitive(value); }
}
