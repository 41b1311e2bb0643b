// Stand-in for Minecraft's NumberProvider (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    // getFloat
    float m_142688_(LootContext context);

    // getInt
    default int m_142683_(LootContext context) { return Math.round(m_142688_(context)); }

    // Host: what the data run writes for this provider.
    JsonElement toJson();
}
