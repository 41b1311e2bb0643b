/*
 * Checks that shucking unshucked corn gives the player maize that carries the corn's food state.
 * boot registers the mod's shucking loot through LootDataManager::put and sets the calendar to
 * 250000 ticks. A maize with nothing to inherit therefore shows that tick as its creation date.
 * shuck hands the stack to a fresh player, runs the player calls shown and returns the inventory.
 * maizeFood picks the first maize from that inventory.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelighttfc.data.EDTFCCornLoot;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootDataManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CornShuckingTest {
    static Item corn, maize;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        corn = ExtraDelightItems.UNSHUCKED_CORN.get();
        maize = TFCItems.FOOD.get(Food.MAIZE).get();
        EDTFCCornLoot.shucking(LootDataManager::put);
        // Checked at the corn-without-food test, where the maize's date falls back to this tick.
        Calendars.get().setTicks(250_000);
    }

    // Finishes shucking the stack; returns the player's inventory.
    static List<ItemStack> shuck(ItemStack stack) {
        // A new player and level per call keep drops from earlier shucks out of the returned
        // inventory.
        Player player = new Player(new ServerLevel());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.m_6672_(InteractionHand.MAIN_HAND);
        player.m_8095_();
        return player.m_150109_().f_35974_;
    }

    static IFood maizeFood(List<ItemStack> inventory) {
        // orElseThrow fails the test outright when no maize was dropped.
        return FoodCapability.get(inventory.stream().filter(s -> s.m_150930_(maize)).findFirst().orElseThrow());
    }

    // Shucking a corn with food gives maize keeping its creation date and traits, plus husks and silk.
    @Test
    void maizeKeepsTheCornsFood() {
        ItemStack stack = new ItemStack(corn);
        // 123000 differs from the calendar's 250000, so a copied date can be told apart from a
        // fresh one.
        FoodCapability.get(stack).setCreationDate(123_000);
        FoodCapability.applyTrait(stack, EDTFCFoodTraits.DRIED);
        List<ItemStack> inventory = shuck(stack);
        IFood food = maizeFood(inventory);
        assertEquals(123_000, food.getCreationDate());
        assertEquals(List.of(EDTFCFoodTraits.DRIED), food.getTraits());
        int husks = inventory.stream().filter(s -> s.m_150930_(ExtraDelightItems.CORN_HUSK.get())).mapToInt(ItemStack::m_41613_).sum();
        // The husk count is checked as a range of 2 to 3, not as one number.
        assertTrue(husks >= 2 && husks <= 3, "husks " + husks);
    }

    // Corn without food data leaves the dropped maize as rolled.
    @Test
    void cornWithoutFoodLeavesMaize() {
        // The corn's food data is saved first so the finally block can restore it. Corn is defined
        // per item and shared by every test in the class.
        FoodData data = FoodCapability.get(new ItemStack(corn)).getData();
        FoodCapability.define(corn, null, false);
        try {
            IFood food = maizeFood(shuck(new ItemStack(corn)));
            // With no food on the corn, the maize keeps the calendar tick of 250000 set in boot,
            // and no traits.
            assertEquals(250_000, food.getCreationDate());
            assertTrue(food.getTraits().isEmpty());
        } finally {
            FoodCapability.define(corn, data, false);
        }
    }
}
