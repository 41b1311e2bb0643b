/*
 * Feeds oven contents to the dynamic food calculator. Ingredients come from slots 0 to 8, the
 * container comes from slot 10 only when the recipe consumes it, and no fluids are used. The
 * adapter turns on heating and transforms each ingredient first. Cookie baking uses
 * ExtraNutrientsAfterHeating.apply; otherwise a FirmaLife oven result is used when that mod is
 * loaded, otherwise the cooked form of the raw item, and otherwise the ingredient unchanged.
 * Cookie baking also skips the ingredient-count penalty.
 */
package com.qualanex.extradelighttfc.adapter.dynamic.workstation;

import com.qualanex.extradelight.common.complex.workstations.oven.recipes.OvenRecipe;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodAdapter;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodContext;
import com.qualanex.extradelighttfc.compat.EDTFCFirmaLifeCompat;
import com.qualanex.extradelighttfc.data.DoughProcessingRecipes;
import com.qualanex.extradelighttfc.util.ExtraNutrientsAfterHeating;
import com.qualanex.extradelighttfc.util.FoodUtils;
import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.items.ItemStackHandler;

public final class OvenDynamicFoodAdapter
        implements DynamicFoodAdapter<ItemStackHandler, IFluidHandler,
        OvenRecipe,
        DynamicFoodContext<OvenRecipe>> {
    private static final int INGREDIENT_SLOT_START = 0;
    private static final int INGREDIENT_SLOT_END = 9;
    /**
     * The container is read from slot 10. Slot 9 is read by neither method in this adapter.
     */
    private static final int CONTAINER_SLOT = 10;

    @Override
    public void applyContainer(ItemStack out, ItemStackHandler in,
                               OvenRecipe recipe) {
        // When the recipe keeps its container, no container is applied to the output.
        if (!recipe.shouldConsumeContainer()) return;
        FoodItemContainerApply.applyGeneral(out,
                in.getStackInSlot(CONTAINER_SLOT).m_255036_(1));
    }

    @Override
    public List<ItemStack> getInputs(ItemStackHandler in,
                                     OvenRecipe recipe) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = INGREDIENT_SLOT_START;
             i < INGREDIENT_SLOT_END;
             i++) {
            ItemStack stack = in.getStackInSlot(i);
            // Stacks are returned as the handler holds them. The calculator normalizes them to
            // single-item copies.
            if (!stack.m_41619_()) inputs.add(stack);
        }
        return inputs;
    }

    @Override
    public List<FluidStack> getInputFluids(IFluidHandler fluid,
                                           OvenRecipe recipe) {
        // With no fluids, drinkables add nothing to oven food.
        return List.of();
    }

    @Override
    public float getBalanceMultiplier(int count, ItemStackHandler in,
                                      OvenRecipe recipe) {
        // Cookie baking keeps every ingredient at full weight. For example, 6 ingredients give 1
        // instead of the default 0.7.
        if (DoughProcessingRecipes.isCookieBaking(recipe.m_6423_()))
            return 1F;
        return DynamicFoodAdapter.super.getBalanceMultiplier(
                count, in, recipe);
    }

    @Override
    public boolean heatsIngredients() {
        // Turning this on makes the calculator heat each ingredient after its individual modifiers
        // run.
        return true;
    }

    @Override
    public ItemStack transformIngredient(ItemStack ingredient,
                                         ItemStackHandler in,
                                         OvenRecipe recipe,
                                         Level level) {
        if (DoughProcessingRecipes.isCookieBaking(recipe.m_6423_())) {
            // Cookie baking passes the ingredient and a single-item copy of it to apply, and skips
            // the cooking lookups below.
            return ExtraNutrientsAfterHeating.apply(ingredient,
                    ingredient.m_255036_(1),
                    level.m_9598_());
        }
        // The FirmaLife result is checked only when that mod is loaded. An empty result falls
        // through to the raw-to-cooked lookup.
        if (ModList.get().isLoaded("firmalife")) {
            ItemStack firmaLife = EDTFCFirmaLifeCompat.getOvenResult(
                    ingredient.m_41777_(), level);
            if (!firmaLife.m_41619_()) return firmaLife;
        }
        ItemStack cooked = FoodUtils.getCookedFromRaw(
                ingredient.m_41777_(), level);
        // If no cooked form is found, the ingredient is returned unchanged.
        return cooked.m_41619_() ? ingredient : cooked;
    }

    @Override
    public DynamicFoodContext<OvenRecipe> createIndividualContext(
            List<ItemStack> inputs,
            List<FluidStack> inputFluids, ItemStack ingredient,
            ItemStackHandler in,
            IFluidHandler fluid, OvenRecipe recipe) {
        // Both contexts carry the recipe id that the balance and transform checks also use for
        // cookie baking.
        return new DynamicFoodContext<>(inputs, inputFluids, ingredient,
                recipe, recipe.m_6423_(),
                DynamicFoodContext.Phase.INDIVIDUAL);
    }

    @Override
    public DynamicFoodContext<OvenRecipe> createTotalContext(
            List<ItemStack> inputs,
            List<FluidStack> inputFluids, ItemStack output,
            ItemStackHandler in,
            IFluidHandler fluid, OvenRecipe recipe) {
        return new DynamicFoodContext<>(inputs, inputFluids, output,
                recipe, recipe.m_6423_(),
                DynamicFoodContext.Phase.TOTAL);
    }
}
