// Stand-in for survivorsdelight's main class (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight;

import com.qualanex.survivorsdelight.registry.SDBlocks;

import net.minecraftforge.eventbus.api.IEventBus;

public class SurvivorsDelight {
    public static final String MOD_ID = "survivorsdelight";

    public static void register(IEventBus modBus) {
        SDBlocks.BLOCKS.register(modBus);
        SDBlocks.ITEMS.register(modBus);
    }
}
