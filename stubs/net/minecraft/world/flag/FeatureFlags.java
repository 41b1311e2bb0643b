// Stand-in for Minecraft's FeatureFlags (host not served here; see README, stubs/).
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlagRegistry f_244280_ = new FeatureFlagRegistry(); // REGISTRY
}
