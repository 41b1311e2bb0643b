// Stand-in for TFC's CropYieldProvider, a crop's loot count (host not served here; see README, stubs/).
package net.dries007.tfc.util.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

// TFC scales between min and max by the crop's yield; crop yield is not stood in, so any value between is equally likely.
public record CropYieldProvider(NumberProvider min, NumberProvider max) implements NumberProvider {
    @Override
    public float m_142688_(LootContext context) {
        float lo = min.m_142688_(context), hi = max.m_142688_(context);
        return lo + context.random().nextFloat() * (hi - lo);
    }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "tfc:crop_yield_uniform");
        json.add("min", min.toJson());
        json.add("max", max.toJson());
        return json;
    }
}
