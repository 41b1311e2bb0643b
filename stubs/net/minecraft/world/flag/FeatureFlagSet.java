// Stand-in for Minecraft's FeatureFlagSet (host not served here; see README, stubs/).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
