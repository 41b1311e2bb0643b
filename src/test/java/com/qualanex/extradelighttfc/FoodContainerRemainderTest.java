/*
 * Pins down what getRemainder hands back for a food stack. A container recorded by applyGeneral
 * comes first, then the item's crafting remainder, and otherwise an empty stack.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import host.Launcher;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FoodContainerRemainderTest {
    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
    }

    // A mayo stack with no recorded container leaves one glass bottle, its crafting remainder.
    @Test
    void noRecordedContainerGivesCraftingRemainder() {
        // The stack holds 3 mayo, yet the expected remainder is one item, so the result does not
        // scale with stack size.
        ItemStack remainder = FoodItemContainerApply.getRemainder(new ItemStack(ExtraDelightItems.MAYO.get(), 3));
        assertTrue(remainder.m_150930_(Items.f_42590_));
        assertEquals(1, remainder.m_41613_());
    }

    // A recorded container wins over the crafting remainder; a food with neither leaves nothing.
    @Test
    void recordedContainerAndNoRemainder() {
        ItemStack mayo = new ItemStack(ExtraDelightItems.MAYO.get());
        // applyGeneral records this item on the stack. getRemainder then returns it in place of
        // the crafting remainder.
        FoodItemContainerApply.applyGeneral(mayo, new ItemStack(Items.f_42399_));
        assertTrue(FoodItemContainerApply.getRemainder(mayo).m_150930_(Items.f_42399_));
        assertTrue(FoodItemContainerApply.getRemainder(new ItemStack(TFCItems.FOOD.get(Food.TOMATO).get())).m_41619_());
    }
}
