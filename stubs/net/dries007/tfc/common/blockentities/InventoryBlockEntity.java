// Stand-in for TFC's InventoryBlockEntity: a block entity with an item inventory (host not served here; see README, stubs/).
package net.dries007.tfc.common.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public abstract class InventoryBlockEntity extends BlockEntity {
    protected final ItemStackHandler inventory;
    /**
     * Only stored in this stub; in TFC it is the display name used when the block entity has no
     * custom name.
     */
    protected final Component defaultName;

    public InventoryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, InventoryFactory inventoryFactory, Component defaultName) {
        super(type, pos, state);
        this.inventory = inventoryFactory.create(this);
        this.defaultName = defaultName;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> inventory).cast() : super.getCapability(cap, side);
    }

    @Override
    public void m_142466_(CompoundTag tag) { // load
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("inventory"));
    }

    @Override
    protected void m_183515_(CompoundTag tag) { // saveAdditional
        super.m_183515_(tag);
        tag.m_128365_("inventory", inventory.serializeNBT());
    }

    public interface InventoryFactory {
        ItemStackHandler create(InventoryBlockEntity entity);
    }
}
