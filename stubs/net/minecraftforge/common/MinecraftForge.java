// Stand-in for Forge's MinecraftForge, holder of the game-wide event bus (host not served here; see README, stubs/).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();
}
