// Stand-in for Forge's TagsUpdatedEvent, posted on the Forge bus after tags (re)load (host not served here; see README, stubs/).
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TagsUpdatedEvent extends Event {
}
