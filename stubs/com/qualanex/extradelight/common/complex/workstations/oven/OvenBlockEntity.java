// Stand-in for ExtraDelight's OvenBlockEntity: ingredient, container and meal slots cooking an oven recipe (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.oven;

import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class OvenBlockEntity extends BlockEntity {
    public static final int CONTAINER_SLOT = 10;
    public static final int OUTPUT_SLOT = 11;
    private final ItemStackHandler inventory = new ItemStackHandler(12) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    private int cookTime;

    public OvenBlockEntity(BlockPos pos, BlockState state) {
        super(ExtraDelightBlockEntities.OVEN.get(), pos, state);
    }

    public static void cookingTick(Level level, BlockPos pos, BlockState state, OvenBlockEntity oven) {
        Optional<OvenRecipe> recipe = oven.hasInput() ? oven.getMatchingRecipe(new RecipeWrapper(oven.inventory)) : Optional.empty();
        if (recipe.isPresent() && oven.canCook(recipe.get())) {
            if (++oven.cookTime >= recipe.get().getCookTime()) {
                oven.cookTime = 0;
                oven.processCooking(recipe.get());
            }
        } else {
            oven.cookTime = 0;
        }
        oven.m_6596_();
    }

    protected boolean hasInput() {
        for (int i = 0; i < 9; i++) {
            if (!inventory.getStackInSlot(i).m_41619_()) return true;
        }
        return false;
    }

    protected Optional<OvenRecipe> getMatchingRecipe(RecipeWrapper recipeWrapper) {
        if (f_58857_ == null) return Optional.empty();
        return f_58857_.m_7465_().m_44015_(ExtraDelightRecipes.OVEN.get(), recipeWrapper, f_58857_);
    }

    // The container slot holds the recipe's container and the meal slot can take the result.
    protected boolean canCook(OvenRecipe recipe) {
        ItemStack result = recipe.assemble(new RecipeWrapper(inventory), f_58857_.m_9598_());
        ItemStack meal = inventory.getStackInSlot(OUTPUT_SLOT);
        if (result.m_41619_() || !inventory.getStackInSlot(CONTAINER_SLOT).m_150930_(recipe.getOutputContainer().m_41720_())) return false;
        return meal.m_41619_() || ItemStack.m_41656_(meal, result) && meal.m_41613_() + result.m_41613_() <= meal.m_41741_();
    }

    // The result goes to the meal slot, then one of each ingredient (and the container if the recipe says) is used up.
    protected void processCooking(OvenRecipe recipe) {
        ItemStack result = recipe.assemble(new RecipeWrapper(inventory), f_58857_.m_9598_());
        ItemStack meal = inventory.getStackInSlot(OUTPUT_SLOT);
        if (meal.m_41619_()) {
            inventory.setStackInSlot(OUTPUT_SLOT, result);
        } else {
            meal.m_41769_(result.m_41613_());
        }
        for (int i = 0; i < 9; i++) {
            inventory.extractItem(i, 1, false);
        }
        if (recipe.shouldConsumeContainer()) inventory.extractItem(CONTAINER_SLOT, 1, false);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }
}
