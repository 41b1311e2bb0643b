// Stand-in for Forge's FluidBucketWrapper, the fluid handler of a bucket stack (host not served here; see README, stubs/).
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.core.Direction;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

// A bucket holds exactly 1000 mB of its fluid: it fills or drains whole, turning into the filled or empty bucket.
public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    private final LazyOptional<IFluidHandlerItem> holder = LazyOptional.of(() -> this);
    protected ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }

    @Override
    public ItemStack getContainer() { return container; }

    public FluidStack getFluid() {
        // Only a BucketItem yields fluid in this stub, so a milk bucket always reads as empty,
        // whereas Forge reports milk when the milk fluid is enabled.
        Fluid fluid = container.m_41720_() instanceof BucketItem bucket ? bucket.getFluid() : Fluids.f_76191_;
        return fluid == Fluids.f_76191_ ? FluidStack.EMPTY : new FluidStack(fluid, 1000);
    }

    @Override
    public int getTanks() { return 1; }

    @Override
    public FluidStack getFluidInTank(int tank) { return getFluid(); }

    @Override
    public int getTankCapacity(int tank) { return 1000; }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) { return true; }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (container.m_41613_() != 1 || resource.getAmount() < 1000 || !getFluid().isEmpty()
                || !(resource.getFluid().m_6859_() instanceof BucketItem)) return 0;
        if (action.execute()) container = new ItemStack(resource.getFluid().m_6859_());
        return 1000;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.getAmount() < 1000 || !resource.isFluidEqual(getFluid())) return FluidStack.EMPTY;
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        FluidStack fluid = getFluid();
        if (container.m_41613_() != 1 || maxDrain < 1000 || fluid.isEmpty()) return FluidStack.EMPTY;
        if (action.execute()) container = new ItemStack(Items.f_42446_);
        return fluid;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.FLUID_HANDLER_ITEM ? holder.cast() : LazyOptional.empty();
    }
}
