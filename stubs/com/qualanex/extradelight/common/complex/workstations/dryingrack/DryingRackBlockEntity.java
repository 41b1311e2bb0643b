// Stand-in for ExtraDelight's DryingRackBlockEntity: eight slots drying their items over the recipe time (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.dryingrack;

import com.qualanex.extradelight.common.complex.workstations.BlockEntityItemHandler;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DryingRackBlockEntity extends BlockEntity {
    private int[] cookingProgress = new int[8];
    private int[] cookingTime = new int[8];
    // Inserting starts the slot drying for the matching recipe's time; taking out stops it.
    private final BlockEntityItemHandler items = new BlockEntityItemHandler(this, 8) {
        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            ItemStack rest = super.insertItem(slot, stack, simulate);
            if (!simulate && rest.m_41613_() < stack.m_41613_()) {
                cookingTime[slot] = matchRecipe(getStackInSlot(slot)).map(DryingRackRecipe::getCookingTime).orElse(0);
                cookingProgress[slot] = 0;
            }
            return rest;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            ItemStack taken = super.extractItem(slot, amount, simulate);
            if (!simulate && !taken.m_41619_()) {
                cookingTime[slot] = 0;
                cookingProgress[slot] = 0;
            }
            return taken;
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    public DryingRackBlockEntity(BlockPos pos, BlockState state) {
        super(ExtraDelightBlockEntities.DRYING_RACK.get(), pos, state);
    }

    public static void tick(Level pLevel, BlockPos pPos, BlockState pState, BlockEntity blockEntity) {
        DryingRackBlockEntity pBlockEntity = (DryingRackBlockEntity) blockEntity;
        for (int i = 0; i < 8; i++) {
            ItemStack itemstack = pBlockEntity.items.getStackInSlot(i);
            if (itemstack.m_41619_() || pBlockEntity.cookingTime[i] <= 0) continue;
            pBlockEntity.cookingProgress[i]++;
            if (pBlockEntity.cookingProgress[i] >= pBlockEntity.cookingTime[i]) {
                ItemStack result = pBlockEntity.matchRecipe(itemstack).map(r -> r.m_8043_(pLevel.m_9598_())).orElse(ItemStack.f_41583_);
                if (!result.m_41619_()) {
                    pBlockEntity.items.setStackInSlot(i, result.m_41777_());
                    pBlockEntity.cookingTime[i] = 0;
                    pBlockEntity.cookingProgress[i] = 0;
                }
            }
            pBlockEntity.m_6596_();
        }
    }

    public Optional<DryingRackRecipe> matchRecipe(ItemStack stack) {
        if (f_58857_ == null || stack.m_41619_()) return Optional.empty();
        return f_58857_.m_7465_().m_44015_(ExtraDelightRecipes.DRYING_RACK.get(), new SimpleContainer(stack), f_58857_);
    }

    public BlockEntityItemHandler getItemHandler() {
        return items;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", items.serializeNBT());
        tag.m_128385_("CookingTimes", cookingProgress);
        tag.m_128385_("CookingTotalTimes", cookingTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("Inventory"));
        int[] progress = tag.m_128465_("CookingTimes");
        int[] times = tag.m_128465_("CookingTotalTimes");
        System.arraycopy(progress, 0, cookingProgress, 0, Math.min(8, progress.length));
        System.arraycopy(times, 0, cookingTime, 0, Math.min(8, times.length));
    }
}
