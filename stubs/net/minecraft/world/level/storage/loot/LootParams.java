// Stand-in for Minecraft's LootParams: the parameters a table is rolled with (host not served here; see README, stubs/).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final Map<LootContextParam<?>, Object> params;
    final Random random = new Random();

    LootParams(Map<LootContextParam<?>, Object> params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParameter(LootContextParam<T> param) { return (T) params.get(param); }

    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(Level level) {
        }

        public <T> Builder withParameter(LootContextParam<T> param, T value) { params.put(param, value); return this; }
        // Plain: the parameter set is not checked against the parameters given.
        public LootParams create(LootContextParamSet paramSet) { return new LootParams(new HashMap<>(params)); }
    }
}
