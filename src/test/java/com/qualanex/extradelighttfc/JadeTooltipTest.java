/*
 * Covers the Jade tooltip provider for feast blocks through a Jade host loaded from the plugin's
 * own code location. It places a salad feast and reads the tooltip before and after the world tick
 * that gives the block entity its stack. It then fills that stack with food data and the dried
 * trait, and checks that the tooltip empties again after the final level call.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.*;

import com.qualanex.extradelight.registry.ExtraDelightBlocks;
import com.qualanex.extradelighttfc.compat.EDTFCJadePlugin;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;
import com.qualanex.survivorsdelight.common.food.block.SDDecayingBlockEntity;

import java.nio.file.Path;
import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.FoodHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import snownee.jade.api.JadeHost;

class JadeTooltipTest {
    // A feast shows its stack's name then TFC's food lines; nothing without stack or entity
    @Test
    void feastTooltip() throws Exception {
        Launcher.boot(true, false);
        var feast = ExtraDelightBlocks.SALAD_FEAST.get();
        // Plugins are found from the location the plugin class was loaded from, using the test's
        // class loader.
        JadeHost jade = JadeHost.load(Path.of(EDTFCJadePlugin.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                getClass().getClassLoader());
        assertEquals("extradelighttfc:feast_decay", jade.providersFor(feast).get(0).getUid().toString());
        ServerLevel level = new ServerLevel();
        BlockPos pos = BlockPos.f_121853_;
        level.m_46597_(pos, feast.m_49966_());
        // Before the first tick the placed feast has no stack yet, so no lines show.
        assertEquals(List.of(), jade.tooltip(level, pos));
        level.tick();
        // The feast is dynamic food by the mod's data; the placed one carries what it was made of.
        ItemStack placed = ((SDDecayingBlockEntity) level.m_7702_(pos)).getStack();
        ((FoodHandler.Dynamic) FoodCapability.get(placed)).setFood(FoodData.create(6, 2, 1, new float[] {0, 2, 4, 0, 0}, 1));
        FoodCapability.applyTrait(placed, EDTFCFoodTraits.DRIED);
        // Lines are compared by their string form, and the dried trait line follows TFC's expiry
        // line.
        assertEquals(List.of("block.extradelight.salad_feast", "tfc.tooltip.food_expiry_date", "extradelighttfc.tooltip.food_trait.dried"),
                jade.tooltip(level, pos).stream().map(Component::getString).toList());
        level.m_46747_(pos);
        assertEquals(List.of(), jade.tooltip(level, pos));
    }
}
