// Stand-in for Minecraft's FlowingFluid (host not served here; see README, stubs/).
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
}
