// Stand-in for ExtraDelight's FancyTank: several fluids sharing one capacity (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations;

import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

// Each distinct fluid is one tank, in the order it came in; emptied tanks disappear.
public class FancyTank implements IFluidHandler {
    private final List<FluidStack> fluids = new ArrayList<>();
    private final int capacity;

    public FancyTank(int capacity) {
        this.capacity = capacity;
    }

    public int getTotalAmount() {
        int total = 0;
        for (FluidStack f : fluids) total += f.getAmount();
        return total;
    }

    public int getVacancy() {
        return capacity - getTotalAmount();
    }

    public int getFluidAmount(int tank) {
        return getFluidInTank(tank).getAmount();
    }

    // The tanks' own stacks, read-only list.
    public List<FluidStack> getAsList() {
        return Collections.unmodifiableList(fluids);
    }

    @Override
    public int getTanks() {
        return fluids.size();
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return tank < fluids.size() ? fluids.get(tank) : FluidStack.EMPTY;
    }

    @Override
    public int getTankCapacity(int tank) {
        return capacity;
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return true;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        int amount = resource.isEmpty() ? 0 : Math.min(resource.getAmount(), getVacancy());
        if (amount <= 0) return 0;
        if (action.execute()) {
            FluidStack stored = find(resource);
            if (stored.isEmpty()) {
                stored = resource.copy();
                stored.setAmount(0);
                fluids.add(stored);
            }
            stored.setAmount(stored.getAmount() + amount);
        }
        return amount;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return drainFrom(find(resource), resource.getAmount(), action);
    }

    // Drains from the first tank.
    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        return drainFrom(getFluidInTank(0), maxDrain, action);
    }

    public FluidStack drain(SizedFluidIngredient ingredient, FluidAction action) {
        for (FluidStack f : fluids) {
            if (ingredient.test(f)) return drainFrom(f, ingredient.getAmount(), action);
        }
        return FluidStack.EMPTY;
    }

    private FluidStack find(FluidStack like) {
        for (FluidStack f : fluids) {
            if (f.isFluidEqual(like)) return f;
        }
        return FluidStack.EMPTY;
    }

    private FluidStack drainFrom(FluidStack stored, int max, FluidAction action) {
        int amount = Math.min(max, stored.getAmount());
        if (stored.isEmpty() || amount <= 0) return FluidStack.EMPTY;
        FluidStack out = stored.copy();
        out.setAmount(amount);
        if (action.execute()) {
            stored.setAmount(stored.getAmount() - amount);
            fluids.removeIf(FluidStack::isEmpty);
        }
        return out;
    }
}
