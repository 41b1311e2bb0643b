// Stand-in for TFC's Ore (host not served here; see README, stubs/).
package net.dries007.tfc.common.blocks.rock;

// Registered as tfc:ore/<name>.
public enum Ore {
    GYPSUM, HALITE, SULFUR
}
