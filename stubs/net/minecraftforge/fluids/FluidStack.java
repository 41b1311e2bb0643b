// Stand-in for Forge's FluidStack (host not served here; see README, stubs/).
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Objects;

// A fluid, an amount in mB and an optional tag. Empty when the amount is below 1 or the fluid is empty.
public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack((Fluid) null, 0);
    private final Fluid fluid;
    private int amount;
    private CompoundTag tag;

    /**
     * A null fluid is accepted here and simply makes an empty stack, unlike Forge, which throws
     * when the fluid is null or not registered.
     */
    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, CompoundTag tag) {
        this(fluid, amount);
        if (tag != null) this.tag = tag.m_6426_();
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.getFluid(), amount, stack.tag);
    }

    public boolean isEmpty() { return amount <= 0 || fluid == null || fluid == Fluids.f_76191_; }

    public Fluid getFluid() { return isEmpty() ? Fluids.f_76191_ : fluid; }

    public int getAmount() { return isEmpty() ? 0 : amount; }

    public void setAmount(int amount) {
        if (this == EMPTY) throw new IllegalStateException("Can't modify the empty stack");
        this.amount = amount;
    }

    public void grow(int amount) { setAmount(this.amount + amount); }

    public void shrink(int amount) { setAmount(this.amount - amount); }

    public boolean hasTag() { return tag != null; }

    public CompoundTag getTag() { return tag; }

    public void setTag(CompoundTag tag) {
        if (this == EMPTY) throw new IllegalStateException("Can't modify the empty stack");
        this.tag = tag;
    }

    public CompoundTag getOrCreateTag() {
        if (tag == null) setTag(new CompoundTag());
        return tag;
    }

    public FluidStack copy() { return new FluidStack(getFluid(), getAmount(), tag); }

    // Same fluid and same tag; amounts aside.
    public boolean isFluidEqual(FluidStack other) {
        return getFluid() == other.getFluid() && Objects.equals(tag, other.tag);
    }

    public boolean containsFluid(FluidStack other) {
        return isFluidEqual(other) && amount >= other.amount;
    }

    public boolean isFluidStackIdentical(FluidStack other) {
        return isFluidEqual(other) && getAmount() == other.getAmount();
    }

    public void writeToPacket(FriendlyByteBuf buf) {
        buf.m_130085_(ForgeRegistries.FLUIDS.getKey(getFluid()));
        buf.m_130130_(getAmount());
        buf.writeBoolean(tag != null);
        if (tag != null) buf.m_130079_(tag);
    }

    public static FluidStack readFromPacket(FriendlyByteBuf buf) {
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(buf.m_130281_());
        int amount = buf.m_130242_();
        CompoundTag tag = buf.readBoolean() ? buf.m_130260_() : null;
        return fluid == Fluids.f_76191_ ? EMPTY : new FluidStack(fluid, amount, tag);
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        nbt.m_128359_("FluidName", ForgeRegistries.FLUIDS.getKey(getFluid()).toString());
        nbt.m_128405_("Amount", getAmount());
        if (tag != null) nbt.m_128365_("Tag", tag.m_6426_());
        return nbt;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (nbt == null || !nbt.m_128425_("FluidName", 8)) return EMPTY;
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(ResourceLocation.m_135820_(nbt.m_128461_("FluidName")));
        if (fluid == null || fluid == Fluids.f_76191_) return EMPTY;
        return new FluidStack(fluid, nbt.m_128451_("Amount"), nbt.m_128425_("Tag", 10) ? nbt.m_128469_("Tag") : null);
    }

    @Override
    public boolean equals(Object o) { return o instanceof FluidStack f && isFluidEqual(f); }

    @Override
    public int hashCode() { return Objects.hash(getFluid(), tag); }

    @Override
    public String toString() { return getAmount() + "mB " + ForgeRegistries.FLUIDS.getKey(getFluid()); }
}
