// Stand-in for Minecraft's LootContext: one roll of a table (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot;

import java.util.Random;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public record LootContext(LootParams params, Random random) {
    public <T> T getParamOrNull(LootContextParam<T> param) { return params.getParameter(param); }
}
