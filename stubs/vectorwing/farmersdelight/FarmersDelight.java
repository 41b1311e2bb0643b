// Stand-in for Farmer's Delight's main class (host not served here; see README, stubs/).
package vectorwing.farmersdelight;

import vectorwing.farmersdelight.common.registry.ModBlockEntityTypes;
import vectorwing.farmersdelight.common.registry.ModBlocks;
import vectorwing.farmersdelight.common.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;

public class FarmersDelight {
    public static final String MODID = "farmersdelight";

    public static void register(IEventBus modBus) {
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntityTypes.TILES.register(modBus);
    }
}
