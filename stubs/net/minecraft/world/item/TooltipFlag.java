// Stand-in for Minecraft's TooltipFlag (host not served here; see README, stubs/).
package net.minecraft.world.item;

public interface TooltipFlag {
}
