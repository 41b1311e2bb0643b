// Stand-in for Minecraft's Direction (host not served here; see README, stubs/).
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

import java.util.Iterator;
import java.util.List;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_122429_() { return x; } // getStepX
    public int m_122430_() { return y; } // getStepY
    public int m_122431_() { return z; } // getStepZ

    public int m_122416_() { // get2DDataValue: S, W, N, E
        return switch (this) { case SOUTH -> 0; case WEST -> 1; case NORTH -> 2; case EAST -> 3; default -> -1; };
    }

    public float m_122435_() { return (m_122416_() & 3) * 90; } // toYRot

    public Direction m_122424_() { // getOpposite
        return values()[ordinal() ^ 1];
    }

    public Direction m_122427_() { // getClockWise
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("No clockwise of " + this); };
    }

    public Direction m_122428_() { return m_122427_().m_122424_(); } // getCounterClockWise

    @Override public String m_7912_() { return name().toLowerCase(); }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only the horizontal plane is here; vanilla also has a vertical one.
         */
        HORIZONTAL;

        @Override public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
    }
}
