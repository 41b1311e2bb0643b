// Stand-in for Forge's Event, the base of every bus event (host not served here; see README, stubs/).
package net.minecraftforge.eventbus.api;

public class Event {
}
