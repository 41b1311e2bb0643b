// Stand-in for Forge's FluidUtil (host not served here; see README, stubs/).
package net.minecraftforge.fluids;

import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public class FluidUtil {
    // Moves up to maxAmount from source to destination, as much as both allow; returns what moved
    // (or would move, when doTransfer is false).
    public static FluidStack tryFluidTransfer(IFluidHandler destination, IFluidHandler source, int maxAmount, boolean doTransfer) {
        FluidStack drainable = source.drain(maxAmount, FluidAction.SIMULATE);
        if (drainable.isEmpty()) return FluidStack.EMPTY;
        int fillable = destination.fill(drainable, FluidAction.SIMULATE);
        if (fillable <= 0) return FluidStack.EMPTY;
        if (!doTransfer) return new FluidStack(drainable, fillable);
        FluidStack drained = source.drain(new FluidStack(drainable, fillable), FluidAction.EXECUTE);
        if (drained.isEmpty()) return FluidStack.EMPTY;
        drained.setAmount(destination.fill(drained, FluidAction.EXECUTE));
        return drained;
    }
}
