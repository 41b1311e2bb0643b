// Stand-in for survivorsdelight's decaying block entity: holds the food stack a block's servings come from (host not served here; see README, stubs/).
package com.qualanex.survivorsdelight.common.food.block;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SDDecayingBlockEntity extends BlockEntity {
    private ItemStack stack = ItemStack.f_41583_;

    public SDDecayingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ItemStack getStack() {
        return stack;
    }

    // First server tick: the block starts decaying as a fresh stack of its own item.
    public static void serverTick(Level level, BlockPos pos, BlockState state, SDDecayingBlockEntity be) {
        if (be.stack.m_41619_()) {
            be.stack = new ItemStack(state.m_60734_().m_5456_());
            be.m_6596_();
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!stack.m_41619_()) tag.m_128365_("food", stack.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        stack = tag.m_128441_("food") ? ItemStack.m_41712_(tag.m_128469_("food")) : ItemStack.f_41583_;
    }
}
