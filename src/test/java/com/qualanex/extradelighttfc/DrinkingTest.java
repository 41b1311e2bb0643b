package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;

import host.Launcher;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.util.Drinkable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import vectorwing.farmersdelight.common.registry.ModItems;

class DrinkingTest {
    static final FoodData SIP = new FoodData(0, 0, 0, 0, 0.02F, 0, 0, 0, 0);
    // A bottle holds 500 mB (the mod's bottle volume): 20 sips.
    static final float[] JUICED = {0, 0.4F, 0, 0, 0};
    static Player player;
    static TFCFoodData food;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, false);
        for (ExtraDelightFluids.FluidEntry f : new ExtraDelightFluids.FluidEntry[] {ExtraDelightFluids.ORANGE_JUICE,
                ExtraDelightFluids.MAYO, ExtraDelightFluids.MELON_JUICE, ExtraDelightFluids.APPLE_CIDER}) {
            Drinkable.define(f.FLUID.get(), new Drinkable(1, SIP));
        }
    }

    // Finishes drinking the stack with a fresh player at thirst 40; returns the glass bottles handed back.
    static int drink(ItemStack stack) {
        player = new Player(new ServerLevel());
        player.setFoodData(food = new TFCFoodData());
        food.setThirst(40);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        player.m_6672_(InteractionHand.MAIN_HAND);
        player.m_8095_();
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.f_42590_)).mapToInt(ItemStack::m_41613_).sum();
    }

    // Finishing a bottle of orange juice drinks it (thirst and nutrition) and hands back one glass bottle.
    @Test
    void drinkingOrangeJuice() {
        assertEquals(1, drink(new ItemStack(ExtraDelightItems.ORANGE_JUICE.get())));
        assertEquals(60, food.getThirst(), 1e-4);
        assertArrayEquals(JUICED, food.getNutrients(), 1e-4F);
    }

    // Mayo with food only adds thirst, without food it is drunk; melon juice and cider give nothing; a tagged bottle no bottle.
    @Test
    void edibleSkippedAndTaggedFluids() {
        Item mayo = ExtraDelightItems.MAYO.get(); // food by the mod's data
        assertEquals(1, drink(new ItemStack(mayo)));
        assertEquals(60, food.getThirst(), 1e-4);
        assertArrayEquals(new float[5], food.getNutrients());
        FoodCapability.define(mayo, null, false);
        drink(new ItemStack(mayo));
        assertArrayEquals(JUICED, food.getNutrients(), 1e-4F);

        for (Item juice : java.util.List.of(ModItems.MELON_JUICE.get(), ModItems.APPLE_CIDER.get())) {
            drink(new ItemStack(juice));
            assertEquals(40, food.getThirst(), 1e-4);
        }
        ItemStack tagged = new ItemStack(ExtraDelightItems.ORANGE_JUICE.get());
        tagged.m_41784_().m_128379_("sealed", true);
        assertEquals(0, drink(tagged));
        assertEquals(60, food.getThirst(), 1e-4);
    }
}
