// Stand-in for Minecraft's Rarity (host not served here; see README, stubs/).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
