// Stand-in for TFC's calendar: a tick counter (host not served here; see README, stubs/).
package net.dries007.tfc.util.calendar;

// Host side: tick() advances one tick (the world's tick), setTicks jumps (forward or back).
public class Calendar {
    private long ticks;

    public long getTicks() { return ticks; }

    public void setTicks(long ticks) { this.ticks = ticks; }

    public void tick() { ticks++; }
}
