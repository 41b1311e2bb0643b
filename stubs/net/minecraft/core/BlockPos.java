// Stand-in for Minecraft's BlockPos (host not served here; see README, stubs/).
package net.minecraft.core;

public class BlockPos {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0); // ZERO
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; } // getX
    public int m_123342_() { return y; } // getY
    public int m_123343_() { return z; } // getZ
    /**
     * A new position is made even for a zero offset, where vanilla returns the same position.
     */
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); } // offset
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()); } // relative

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
