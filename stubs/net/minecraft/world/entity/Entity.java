// Stand-in for Minecraft's Entity (host not served here; see README, stubs/).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private Level level;
    private double x, y, z;
    private double dx, dy, dz;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; } // level
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ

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

}
