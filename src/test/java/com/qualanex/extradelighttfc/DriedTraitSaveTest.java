/*
 * Checks that the mod's dried trait is swapped for FirmaLife's when a food stack is loaded from
 * NBT or read from a network sync onto an item that FirmaLife dries. The checks also cover that
 * repeated dried traits collapse. boot sets up a tomato drying recipe that adds FirmaLife's trait,
 * reloads the caches, then posts TagsUpdatedEvent, in that order, so the mapping is in place for
 * every test. food builds a stack with given traits. loaded round-trips a stack through a
 * CompoundTag and returns the traits.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.eerussianguy.firmalife.FirmaLife;
import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.capabilities.ItemStackCapabilitySync;
import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.outputs.AddRemoveTraitModifier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DriedTraitSaveTest {
    static final FoodTrait OWN = EDTFCFoodTraits.DRIED, FL = FLFoodTraits.DRIED;
    static Item tomato, onion;

    @BeforeAll
    static void boot() throws Exception {
        Launcher.boot(false, true);
        tomato = TFCItems.FOOD.get(Food.TOMATO).get();
        onion = TFCItems.FOOD.get(Food.ONION).get();
        RecipeManager recipes = new RecipeManager();
        // Reuses the helper from DriedTraitReloadTest. Only the tomato's recipe adds FirmaLife's
        // trait.
        recipes.m_44024_(List.of(DriedTraitReloadTest.drying(tomato, new AddRemoveTraitModifier(true, FL))));
        FirmaLife.reloadCaches(recipes);
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
    }

    static ItemStack food(Item item, FoodTrait... traits) {
        ItemStack stack = new ItemStack(item);
        FoodCapability.get(stack).getTraits().addAll(List.of(traits));
        return stack;
    }

    static List<FoodTrait> loaded(ItemStack saved) {
        // Writes the stack into a new tag and builds a new stack from it, so the traits come from
        // loading.
        return FoodCapability.get(ItemStack.m_41712_(saved.m_41739_(new CompoundTag()))).getTraits();
    }

    // A saved food with the mod's dried trait loads with FirmaLife's when its item may take it, else the mod's own.
    @Test
    void savedAndLoaded() {
        assertEquals(List.of(FL), loaded(food(tomato, OWN)));
        // The onion has no drying recipe, so it keeps the mod's trait.
        assertEquals(List.of(OWN), loaded(food(onion, OWN)));
    }

    // A network sync resolves the trait for the stack it is read onto.
    @Test
    void networkSync() {
        ItemStack client = food(tomato);
        // The sent stack holds the mod's trait. The receiving stack is a tomato, so it ends up
        // with FirmaLife's.
        ItemStackCapabilitySync.readFromNetwork(client, ItemStackCapabilitySync.writeToNetwork(food(tomato, OWN)));
        assertEquals(List.of(FL), FoodCapability.get(client).getTraits());
        ItemStack other = food(onion);
        // The same tomato data read onto an onion keeps the mod's trait: the target stack decides.
        ItemStackCapabilitySync.readFromNetwork(other, ItemStackCapabilitySync.writeToNetwork(food(tomato, OWN)));
        assertEquals(List.of(OWN), FoodCapability.get(other).getTraits());
    }

    // Each dried trait is kept once after loading; the two different ones may stay together.
    @Test
    void eachDriedTraitKeptOnce() {
        // On a tomato, both copies of the mod's trait become FirmaLife's and merge with the one
        // already there, leaving one.
        assertEquals(List.of(FL), loaded(food(tomato, OWN, FL, OWN)));
        // On an onion, nothing is converted. Duplicates go, and the first-seen order OWN, FL is
        // kept.
        assertEquals(List.of(OWN, FL), loaded(food(onion, OWN, FL, OWN, FL)));
    }
}
