// Stand-in for TFC's BarrelBlockEntity: a fluid tank with container slots (host not served here; see README, stubs/).
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.capabilities.SidedHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.ItemStackHandler;

// Slot 0 takes fluid containers, slot 1 gives them back, slot 2 holds an item; one 10000 mB tank.
public class BarrelBlockEntity extends InventoryBlockEntity {
    public static final int SLOT_FLUID_CONTAINER_IN = 0, SLOT_FLUID_CONTAINER_OUT = 1, SLOT_ITEM = 2;

    private final SidedHandler.Builder<IFluidHandler> sidedFluidInventory;
    /**
     * Here sealed changes only through setSealed and only stops fill; in TFC the sealed state is a
     * property of the barrel block's state, set when the player seals the barrel.
     */
    private boolean sealed;

    public BarrelBlockEntity(BlockPos pos, BlockState state) {
        super(TFCBlockEntities.BARREL.get(), pos, state, BarrelInventory::new, Component.m_237115_("tfc.block_entity.barrel"));
        sidedFluidInventory = new SidedHandler.Builder<>((IFluidHandler) inventory);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.FLUID_HANDLER ? LazyOptional.of(() -> sidedFluidInventory.get(side)).cast() : super.getCapability(cap, side);
    }

    /** Host side: a sealed barrel's tank takes no fluid. */
    public void setSealed(boolean sealed) { this.sealed = sealed; }

    // Containers with a fluid handler in the container slots; anything in the item slot.
    public boolean isItemValid(int slot, ItemStack stack) {
        return slot == SLOT_ITEM || stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent();
    }

    // With slot 1 free, one container in slot 0 is emptied into the tank, else filled from it, and moved to slot 1.
    // One exit (mixins inject at its tail).
    public void updateFluidIOSlots() {
        ItemStack input = inventory.getStackInSlot(SLOT_FLUID_CONTAINER_IN);
        if (!input.m_41619_() && inventory.getStackInSlot(SLOT_FLUID_CONTAINER_OUT).m_41619_()) {
            IFluidHandlerItem handler = input.m_255036_(1).getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).orElse(null);
            if (handler != null) {
                BarrelInventory tank = (BarrelInventory) inventory;
                FluidStack moved = FluidUtil.tryFluidTransfer(tank, handler, Integer.MAX_VALUE, true);
                if (moved.isEmpty()) moved = FluidUtil.tryFluidTransfer(handler, tank, Integer.MAX_VALUE, true);
                if (!moved.isEmpty()) {
                    input.m_41774_(1);
                    inventory.setStackInSlot(SLOT_FLUID_CONTAINER_OUT, handler.getContainer());
                }
            }
        }
    }

    public static class BarrelInventory extends ItemStackHandler implements IFluidHandler {
        private final BarrelBlockEntity barrel;
        /**
         * The capacity is fixed at 10000 mB here, while TFC reads the barrel capacity from its
         * server config.
         */
        private final FluidTank tank = new FluidTank(10000);
        private boolean updating;

        public BarrelInventory(InventoryBlockEntity entity) {
            super(3);
            barrel = (BarrelBlockEntity) entity;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) { return barrel.isItemValid(slot, stack); }

        @Override
        protected void onContentsChanged(int slot) {
            if (slot != SLOT_FLUID_CONTAINER_IN || updating) return;
            updating = true;
            try {
                barrel.updateFluidIOSlots();
            } finally {
                updating = false;
            }
        }

        @Override public int getTanks() { return 1; }
        @Override public FluidStack getFluidInTank(int t) { return tank.getFluid(); }
        @Override public int getTankCapacity(int t) { return tank.getCapacity(); }
        @Override public boolean isFluidValid(int t, FluidStack stack) { return tank.isFluidValid(stack); }
        @Override public int fill(FluidStack resource, FluidAction action) { return barrel.sealed ? 0 : tank.fill(resource, action); }
        @Override public FluidStack drain(FluidStack resource, FluidAction action) { return tank.drain(resource, action); }
        @Override public FluidStack drain(int maxDrain, FluidAction action) { return tank.drain(maxDrain, action); }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = super.serializeNBT();
            tag.m_128365_("tank", tank.writeToNBT(new CompoundTag()));
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            tank.readFromNBT(nbt.m_128469_("tank"));
            super.deserializeNBT(nbt);
        }
    }
}
