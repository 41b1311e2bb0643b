/*
 * Decides whether an Extra Delight oven recipe may start, returning false at the first check that
 * fails. It computes the result with EDOvenCookingAdapter.calcDynamic, matches the container
 * slot's item to the recipe's container, rejects rotten food in any slot and checks that the
 * output slot can take the result.
 */
package com.qualanex.extradelighttfc.adapter;

import com.qualanex.extradelight.common.complex.workstations.oven.OvenBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.dries007.tfc.common.capabilities.food.IFood;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class EDOvenCanCookAdapter {
    /**
     * Decides whether the oven may start a recipe. It checks the container slot, the computed
     * result, rot in any slot, and room in the meal (output) slot.
     */
    public static boolean canCook(OvenBlockEntity oven, OvenRecipe recipe) {
        assert oven.m_58904_() != null;
        // The stacks compared below are what calcDynamic returns from the inventory, the assembled
        // output, the recipe and the level.
        var res = EDOvenCookingAdapter.calcDynamic(oven.getInventory(),
                recipe.assemble(new RecipeWrapper(oven.getInventory()),
                        oven.m_58904_().m_9598_()),
                recipe, oven.m_58904_()
        );
        // Only the items are compared, so the container stack's count and tags don't affect this
        // check.
        if (oven.getInventory().getStackInSlot(OvenBlockEntity.CONTAINER_SLOT).m_41720_() != recipe.getOutputContainer().m_41720_()) return false;
        if (res.m_41619_())
            return false;
        boolean rotten = false;
        // Every slot is scanned, including the container and output slots, and stacks without a
        // food capability are skipped.
        for (int i = 0; i < oven.getInventory().getSlots(); i++) {
            ItemStack item = oven.getInventory().getStackInSlot(i);
            if (!item.m_41619_()) {
                IFood cap = FoodCapability.get(item);
                if (cap != null) {
                    if (cap.isRotten())
                        rotten = true;
                }
            }
        }
        if (rotten)
            return false;
        var mealStack = oven.getInventory().getStackInSlot(OvenBlockEntity.OUTPUT_SLOT);
        if (!mealStack.m_41619_()) {
            // Stacks that differ only in creation date count as mergeable.
            if (!FoodCapability.areStacksStackableExceptCreationDate(mealStack, res)) return false;
            else {
                // Both the slot limit and the result's m_41741_ cap the merged count, so 60
                // already in the slot plus 8 fails against a cap of 64.
                if (mealStack.m_41613_() + res.m_41613_() > oven.getInventory().getSlotLimit(OvenBlockEntity.OUTPUT_SLOT)) return false;
                if (mealStack.m_41613_() + res.m_41613_() > res.m_41741_()) return false;
                return true;
            }
        }
        return true;
    }
}
