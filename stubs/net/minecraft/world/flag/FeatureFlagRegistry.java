// Stand-in for Minecraft's FeatureFlagRegistry (host not served here; see README, stubs/).
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet m_247355_() { return new FeatureFlagSet(); } // allFlags
}
