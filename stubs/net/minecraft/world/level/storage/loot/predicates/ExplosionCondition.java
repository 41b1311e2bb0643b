// Stand-in for Minecraft's ExplosionCondition, survives_explosion (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class ExplosionCondition implements LootItemCondition {
    // survivesExplosion
    public static LootItemCondition.Builder m_81661_() { return ExplosionCondition::new; }

    // Without an explosion it always passes; in one of radius r it passes with chance 1/r.
    @Override
    public boolean test(LootContext context) {
        Float radius = context.getParamOrNull(LootContextParams.EXPLOSION_RADIUS);
        return radius == null || context.random().nextFloat() <= 1.0F / radius;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:survives_explosion");
        return json;
    }
}
