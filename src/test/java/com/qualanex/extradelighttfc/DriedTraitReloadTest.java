/*
 * Checks which dried trait EDTFCFoodTraits.dried gives each item. Items that a FirmaLife drying
 * recipe gives FirmaLife's dried trait take that one, and all other items take the mod's own.
 * drying builds a DryingRecipe that turns an item into itself with the given modifiers. The test
 * loads two such recipes into a RecipeManager and reloads FirmaLife's caches. The choice is
 * checked again after a TagsUpdatedEvent is posted.
 */
package com.qualanex.extradelighttfc;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.eerussianguy.firmalife.FirmaLife;
import com.eerussianguy.firmalife.common.items.FLFoodTraits;
import com.eerussianguy.firmalife.common.recipes.DryingRecipe;
import com.qualanex.extradelighttfc.registry.EDTFCFoodTraits;

import java.util.List;

import host.Launcher;
import net.dries007.tfc.common.items.Food;
import net.dries007.tfc.common.items.TFCItems;
import net.dries007.tfc.common.recipes.outputs.AddRemoveTraitModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackModifier;
import net.dries007.tfc.common.recipes.outputs.ItemStackProvider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TagsUpdatedEvent;
import org.junit.jupiter.api.Test;

class DriedTraitReloadTest {
    static DryingRecipe drying(Item item, ItemStackModifier... modifiers) {
        // Named after the item's hash code so that the two recipes get separate ids.
        return new DryingRecipe(ExtraDelightTFC.modLoc("test/" + item.hashCode()), Ingredient.m_43929_(item),
                ItemStackProvider.of(new ItemStack(item), modifiers));
    }

    // After a reload, items that FirmaLife dries take its dried trait, all others the mod's own.
    @Test
    void firmaLifeDriedFoodsFollowReload() throws Exception {
        Launcher.boot(false, true);
        Item tomato = TFCItems.FOOD.get(Food.TOMATO).get();
        Item onion = TFCItems.FOOD.get(Food.ONION).get();
        Item garlic = TFCItems.FOOD.get(Food.GARLIC).get();
        RecipeManager recipes = new RecipeManager();
        // The tomato's recipe adds FirmaLife's dried trait (true). The onion's removes it (false).
        recipes.m_44024_(List.of(drying(tomato, new AddRemoveTraitModifier(true, FLFoodTraits.DRIED)),
                drying(onion, new AddRemoveTraitModifier(false, FLFoodTraits.DRIED))));
        FirmaLife.reloadCaches(recipes);
        // Right after reloadCaches, before any tag update is posted, the tomato still gets the
        // mod's own trait.
        assertSame(EDTFCFoodTraits.DRIED, EDTFCFoodTraits.dried(tomato));

        // Posting the event is what moves the tomato over to FirmaLife's trait.
        MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
        assertSame(FLFoodTraits.DRIED, EDTFCFoodTraits.dried(tomato));
        // A removing recipe does not count, and the garlic has no recipe, so both keep the mod's
        // trait.
        assertSame(EDTFCFoodTraits.DRIED, EDTFCFoodTraits.dried(onion));
        assertSame(EDTFCFoodTraits.DRIED, EDTFCFoodTraits.dried(garlic));
    }
}
