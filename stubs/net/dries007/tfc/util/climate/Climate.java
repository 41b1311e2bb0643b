// Stand-in for TFC's Climate (host not served here; see README, stubs/).
package net.dries007.tfc.util.climate;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// Host data (stands in for TFC's climate model): setTemperature(pos, t) per position, else the default.
public final class Climate {
    private static final Map<BlockPos, Float> TEMPERATURES = new HashMap<>();
    private static float defaultTemperature = 0.8F;

    private Climate() {}

    public static float getVanillaBiomeTemperature(Level level, BlockPos pos) {
        return TEMPERATURES.getOrDefault(pos, defaultTemperature);
    }

    public static void setTemperature(BlockPos pos, float temperature) { TEMPERATURES.put(pos, temperature); }

    public static void setDefaultTemperature(float temperature) { defaultTemperature = temperature; }

    public static void clear() { TEMPERATURES.clear(); defaultTemperature = 0.8F; }
}
