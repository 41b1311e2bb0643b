/*
 * Registers this mod's own "dried" FoodTrait and, per item, picks between it and FirmaLife's
 * "dried" trait. reloadDryingFoods rebuilds, on each tag update, the set of items FirmaLife can
 * dry. dried(Item) uses that set to choose a trait. pushLoadingItem and restoreLoadingItem keep a
 * per-thread current item, which resolveSavedId uses to remap a saved own-dried id to that item's
 * trait.
 */
package com.qualanex.extradelighttfc.registry;

import com.qualanex.extradelighttfc.ExtraDelightTFC;
import com.qualanex.extradelighttfc.compat.EDTFCFirmaLifeCompat;

import java.util.HashSet;
import java.util.Set;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.FoodTrait;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class EDTFCFoodTraits {
    public static final ResourceLocation DRIED_ID = ExtraDelightTFC.modLoc("dried");
    public static final ResourceLocation FIRMALIFE_DRIED_ID = ResourceLocation.fromNamespaceAndPath("firmalife", "dried");

    public static final FoodTrait DRIED = FoodTrait.register(DRIED_ID,
            new FoodTrait(0.5F, "extradelighttfc.tooltip.food_trait.dried"));

    /**
     * Always replaced whole by an immutable copy, never edited in place. The volatile field lets
     * readers on other threads see either the old set or the complete new one.
     */
    private static volatile Set<Item> firmalifeDryableFoods = Set.of();
    private static final ThreadLocal<Item> LOADING_ITEM = new ThreadLocal<>();

    private EDTFCFoodTraits() {
    }

    /**
     * Returns the previous item so loads can nest. The caller passes that value back to
     * restoreLoadingItem, and a null previous clears the thread's entry.
     */
    public static Item pushLoadingItem(Item item) {
        Item previous = LOADING_ITEM.get();
        LOADING_ITEM.set(item);
        return previous;
    }

    public static void restoreLoadingItem(Item previous) {
        if (previous == null) {
            LOADING_ITEM.remove();
        } else {
            LOADING_ITEM.set(previous);
        }
    }

    public static void reloadDryingFoods(TagsUpdatedEvent event) {
        Set<Item> eligible = new HashSet<>();
        // If FirmaLife's trait is not registered, the set ends up empty, so dried(Item) returns
        // DRIED for every item.
        if (FoodTrait.getTrait(FIRMALIFE_DRIED_ID) != null) {
            for (Item item : ForgeRegistries.ITEMS) {
                if (EDTFCFirmaLifeCompat.canDryFood(item)) eligible.add(item);
            }
        }
        firmalifeDryableFoods = Set.copyOf(eligible);
    }

    public static boolean canUseFirmalifeDried(Item item) {
        return item != null && firmalifeDryableFoods.contains(item);
    }

    public static FoodTrait dried(Item item) {
        // Example: with FirmaLife loaded, an item FirmaLife can dry gets FirmaLife's trait and any
        // other item gets DRIED. A null item also gets DRIED.
        return canUseFirmalifeDried(item) ? dried() : DRIED;
    }

    /**
     * Calling this static method initialises the class, which runs the DRIED registration above.
     */
    public static void init() {

    }

    public static FoodTrait dried() {
        FoodTrait firmalife = FoodTrait.getTrait(FIRMALIFE_DRIED_ID);
        return firmalife != null ? firmalife : DRIED;
    }

    public static boolean isDried(ItemStack stack) {
        // Checks both traits, since a stack may carry either. When FirmaLife's trait is absent,
        // dried() is DRIED and both checks are the same.
        return FoodCapability.hasTrait(stack, DRIED) || FoodCapability.hasTrait(stack, dried());
    }

    /// Map a saved EDTFC `dried` trait id to the id of the `dried` trait used for the item currently being loaded.
    public static ResourceLocation resolveSavedId(ResourceLocation id) {
        // Example: a saved DRIED_ID, loaded while a FirmaLife-dryable item is pushed, becomes
        // FirmaLife's id. With no item pushed, the null item falls back to this mod's own id. Any
        // other id is returned unchanged.
        return DRIED_ID.equals(id) ? FoodTrait.getId(dried(LOADING_ITEM.get())) : id;
    }

}
