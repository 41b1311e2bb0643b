/*
 * Feeds mixing bowl contents to the dynamic food calculator. Ingredients come from slots 0 to 8
 * and the container from slot 9. Fluid inputs are matched per recipe fluid ingredient against the
 * bowl's tanks. The two contexts carry the recipe and its id and differ only in the stack they
 * hold and their phase.
 */
package com.qualanex.extradelighttfc.adapter.dynamic.workstation;

import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodAdapter;
import com.qualanex.extradelighttfc.adapter.dynamic.DynamicFoodContext;
import com.qualanex.survivorsdelight.util.FoodItemContainerApply;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.ItemStackHandler;

public final class MixingDynamicFoodAdapter
        implements DynamicFoodAdapter<ItemStackHandler, IFluidHandler,
        MixingBowlRecipe,
        DynamicFoodContext<MixingBowlRecipe>> {
    private static final int INGREDIENT_SLOT_START = 0;
    /**
     * The end is exclusive, so ingredients occupy slots 0 to 8, and the container slot follows
     * directly.
     */
    private static final int INGREDIENT_SLOT_END = 9;
    private static final int CONTAINER_SLOT = 9;

    @Override
    public void applyContainer(ItemStack out, ItemStackHandler in,
                               MixingBowlRecipe recipe) {
        // The container is applied for every mixing recipe, using a single-item copy of slot 9.
        FoodItemContainerApply.applyGeneral(out,
                in.getStackInSlot(CONTAINER_SLOT).m_255036_(1));
    }

    @Override
    public List<ItemStack> getInputs(ItemStackHandler in,
                                     MixingBowlRecipe recipe) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = INGREDIENT_SLOT_START;
             i < INGREDIENT_SLOT_END;
             i++) {
            // Stacks are returned without copying. The calculator's normalization makes its own
            // single-item copies.
            ItemStack stack = in.getStackInSlot(i);
            if (!stack.m_41619_()) inputs.add(stack);
        }
        return inputs;
    }

    @Override
    public List<FluidStack> getInputFluids(IFluidHandler tank,
                                           MixingBowlRecipe recipe) {
        List<FluidStack> result = new ArrayList<>();
        // Track what is left in each tank so several ingredients can draw from the same tank
        int[] remaining = new int[tank.getTanks()];
        for (int i = 0; i < remaining.length; i++)
            remaining[i] = tank.getFluidInTank(i).getAmount();

        // Each recipe fluid takes the first tank that passes its test, with that tank's fluid set
        // to the amount still left. A recipe fluid that matches no tank adds nothing to the
        // result.
        for (SizedFluidIngredient fluid : recipe.getFluids()) {
            int needed = fluid.getAmount();
            for (int i = 0; i < tank.getTanks(); i++) {
                FluidStack stored = tank.getFluidInTank(i).copy();
                stored.setAmount(remaining[i]);
                if (fluid.test(stored)) {
                    FluidStack used = stored.copy();
                    // The recorded amount is what the recipe needs, not what the tank holds.
                    used.setAmount(needed);
                    result.add(used);
                    remaining[i] -= needed;
                    // Each recipe fluid draws from at most one tank.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public DynamicFoodContext<MixingBowlRecipe> createIndividualContext(
            List<ItemStack> inputs,
            List<FluidStack> inputFluids, ItemStack ingredient,
            ItemStackHandler in,
            IFluidHandler fluid, MixingBowlRecipe recipe) {
        // The individual context holds the processed ingredient. The total context below holds the
        // output copy instead.
        return new DynamicFoodContext<>(inputs, inputFluids, ingredient,
                recipe, recipe.m_6423_(),
                DynamicFoodContext.Phase.INDIVIDUAL);
    }

    @Override
    public DynamicFoodContext<MixingBowlRecipe> createTotalContext(
            List<ItemStack> inputs,
            List<FluidStack> inputFluids, ItemStack output,
            ItemStackHandler in,
            IFluidHandler fluid, MixingBowlRecipe recipe) {
        return new DynamicFoodContext<>(inputs, inputFluids, output,
                recipe, recipe.m_6423_(),
                DynamicFoodContext.Phase.TOTAL);
    }
}
