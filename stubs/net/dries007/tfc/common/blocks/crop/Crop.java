// Stand-in for TFC's Crop (host not served here; see README, stubs/).
package net.dries007.tfc.common.blocks.crop;

// Registered as block tfc:crop/<name> (MAIZE a two-block crop) and seeds tfc:seeds/<name>.
public enum Crop {
    BARLEY(false), MAIZE(true), OAT(false), RICE(false), RYE(false), WHEAT(false);

    private final boolean doubleBlock;

    Crop(boolean doubleBlock) { this.doubleBlock = doubleBlock; }

    public boolean isDouble() { return doubleBlock; }
}
