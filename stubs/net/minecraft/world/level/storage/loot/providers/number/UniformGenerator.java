// Stand-in for Minecraft's UniformGenerator number provider (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    // between
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(ConstantValue.m_165692_(min), ConstantValue.m_165692_(max));
    }

    @Override
    public float m_142688_(LootContext context) {
        float lo = min.m_142688_(context), hi = max.m_142688_(context);
        return lo + context.random().nextFloat() * (hi - lo);
    }

    // Whole numbers from min to max inclusive, each equally likely.
    @Override
    public int m_142683_(LootContext context) {
        int lo = min.m_142683_(context), hi = max.m_142683_(context);
        return hi <= lo ? lo : lo + context.random().nextInt(hi - lo + 1);
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.add("min", min.toJson());
        json.add("max", max.toJson());
        return json;
    }
}
