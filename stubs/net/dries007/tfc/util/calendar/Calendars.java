// Stand-in for TFC's Calendars: the server and client calendars (host not served here; see README, stubs/).
package net.dries007.tfc.util.calendar;

import net.minecraft.world.level.Level;

public final class Calendars {
    public static final Calendar SERVER = new Calendar();
    public static final Calendar CLIENT = new Calendar();

    private Calendars() {}

    public static Calendar get() { return SERVER; }

    public static Calendar get(Level level) { return level.f_46443_ ? CLIENT : SERVER; }
}
