/*
 * Checks that with FirmaLife absent, the mod's dried trait is what both the per-item and the
 * no-argument dried lookups return, even after a TagsUpdatedEvent.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import host.Launcher;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import org.junit.jupiter.api.Test;

class DriedTraitWithoutFirmaLifeTest {
    // Without FirmaLife (its trait never registered) every item takes the mod's own dried trait.
    @Test
    void everyItemTakesOwnDriedTrait() throws Exception {
        Launcher.boot(false, false);
        // The event is posted first, so the check also covers the state after a tag refresh.
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        assertSame(EDTFCFoodTraits.DRIED, EDTFCFoodTraits.dried(TFCItems.FOOD.get(Food.TOMATO).get()));
        assertSame(EDTFCFoodTraits.DRIED, EDTFCFoodTraits.dried());
    }
}
