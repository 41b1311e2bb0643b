// Stand-in for Minecraft's Entity (host not served here; see README, stubs/).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private Level level;
    private double x, y, z;
    private double dx, dy, dz;
    private boolean removed;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; } // level
    public void m_284535_(Level l) { level = l; } // setLevel
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // blockPosition

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20334_(double dx, double dy, double dz) { // setDeltaMovement
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public boolean m_213877_() { return removed; } // isRemoved
    public void m_146870_() { removed = true; } // discard
}
