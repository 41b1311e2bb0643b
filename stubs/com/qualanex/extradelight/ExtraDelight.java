// Stand-in for ExtraDelight's main class: joins its registers to the mod bus (host not served here; see README, stubs/).
package com.qualanex.extradelight;

import com.qualanex.extradelight.common.ExtraDelightEvents;
import com.qualanex.extradelight.registry.AestheticBlocks;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;
import com.qualanex.extradelight.registry.ExtraDelightTabs;
import com.qualanex.extradelight.registry.Fermentation;
import com.qualanex.extradelight.registry.SummerCitrus;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

public class ExtraDelight {
    public static final String MOD_ID = "extradelight";

    public static void register(IEventBus modBus) {
        ExtraDelightBlocks.BLOCKS.register(modBus);
        AestheticBlocks.BLOCKS.register(modBus);
        ExtraDelightFluids.FLUIDS.register(modBus);
        ExtraDelightItems.ITEMS.register(modBus);
        Fermentation.ITEMS.register(modBus);
        SummerCitrus.ITEMS.register(modBus);
        ExtraDelightBlockEntities.BLOCK_ENTITIES.register(modBus);
        ExtraDelightRecipes.RECIPE_TYPES.register(modBus);
        ExtraDelightRecipes.SERIALIZERS.register(modBus);
        ExtraDelightTabs.TABS.register(modBus);
        MinecraftForge.EVENT_BUS.addListener(ExtraDelightEvents::onFinishUsing);
    }
}
