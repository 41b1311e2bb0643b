/*
 * Confirms that the drying rack takes up a FirmaLife drying recipe. It boots the host, loads only
 * that recipe into a fresh server level and places a rack holding a raw tomato. It then ticks the
 * world until the tomato carries FirmaLife's dried trait.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.google.gson.JsonParser;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackBlockEntity;
import com.qualanex.extradelight.registry.ExtraDelightBlocks;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import org.junit.jupiter.api.Test;

class DryingRackFirmaLifeTest {
    // With FirmaLife, a tomato no rack recipe takes dries on the rack through FirmaLife's drying recipe.
    @Test
    void firmaLifeRecipeDriesOnRack() throws Exception {
        Launcher.boot(false, true);
        ServerLevel level = new ServerLevel();
        // The recipe manager holds only this FirmaLife recipe, so any drying seen here cannot come
        // from the mod's own drying recipe type.
        level.m_7465_().m_44024_(List.of(RecipeManager.m_44045_(ResourceLocation.fromNamespaceAndPath("firmalife", "drying/tomato"),
                JsonParser.parseString("{'type':'firmalife:drying','ingredient':{'item':'tfc:food/tomato'},'result':"
                + "{'stack':{'item':'tfc:food/tomato'},'modifiers':['tfc:copy_food',{'type':'tfc:add_trait','trait':'firmalife:dried'}]}}").getAsJsonObject())));
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_46597_(pos, ExtraDelightBlocks.DRYING_RACK.get().m_49966_());
        DryingRackBlockEntity rack = (DryingRackBlockEntity) level.m_7702_(pos);
        rack.getItemHandler().insertItem(0, new ItemStack(TFCItems.FOOD.get(Food.TOMATO).get()), false);
        // Asserting before each tick pins the finish to exactly the 24000th tick. Any earlier
        // drying fails inside the loop, and a later one fails the check after it.
        for (int i = 0; i < 24_000; i++) {
            assertFalse(FoodCapability.hasTrait(rack.getItemHandler().getStackInSlot(0), FLFoodTraits.DRIED));
            level.tick();
        }
        assertTrue(FoodCapability.hasTrait(rack.getItemHandler().getStackInSlot(0), FLFoodTraits.DRIED));
    }
}
