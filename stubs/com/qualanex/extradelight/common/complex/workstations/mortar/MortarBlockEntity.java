// Stand-in for ExtraDelight's MortarBlockEntity: an inserted item ground into results and a fluid (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.mortar;

import com.qualanex.extradelight.common.complex.workstations.mortar.recipes.MortarRecipe;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;
import com.qualanex.extradelight.util.BlockEntityUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.ItemStackHandler;

public class MortarBlockEntity extends BlockEntity {
    private final ItemStackHandler items = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            grinds = 0;
            m_6596_();
        }
    };
    private final FluidTank tank = new FluidTank(4000);
    private int grinds;

    public MortarBlockEntity(BlockPos pos, BlockState state) {
        super(ExtraDelightBlockEntities.MORTAR.get(), pos, state);
    }

    public Optional<MortarRecipe> matchRecipe(ItemStack stack) {
        if (f_58857_ == null || stack.m_41619_()) return Optional.empty();
        return f_58857_.m_7465_().m_44015_(ExtraDelightRecipes.MORTAR.get(), new SimpleContainer(stack), f_58857_);
    }

    // Counts up to the recipe's grinds, then turns every inserted item into the result and the fluid.
    public InteractionResult grind(Player player) {
        ItemStack input = getInsertedItem();
        Optional<MortarRecipe> recipe = matchRecipe(input);
        if (recipe.isEmpty()) return InteractionResult.PASS;
        FluidStack fluid = recipe.get().getFluid().copy();
        fluid.setAmount(fluid.getAmount() * input.m_41613_());
        if (!fluid.isEmpty() && tank.fill(fluid, IFluidHandler.FluidAction.SIMULATE) != fluid.getAmount()) return InteractionResult.FAIL;
        if (++grinds < recipe.get().getGrinds()) {
            updateInventory();
            return InteractionResult.SUCCESS;
        }
        ItemStack one = recipe.get().m_5874_(new SimpleContainer(input), f_58857_.m_9598_());
        ItemStack result = one.m_255036_(one.m_41613_() * input.m_41613_());
        tank.fill(fluid, IFluidHandler.FluidAction.EXECUTE);
        items.setStackInSlot(0, ItemStack.f_41583_);
        if (!result.m_41619_()) BlockEntityUtils.Inventory.dropItemInWorld(result, f_58857_, f_58858_);
        updateInventory();
        return InteractionResult.SUCCESS;
    }

    public int getGrind() {
        return grinds;
    }

    public ItemStack getInsertedItem() {
        return items.getStackInSlot(0);
    }

    public ItemStackHandler getItemHandler() {
        return items;
    }

    public FluidTank getFluidTank() {
        return tank;
    }

    public void updateInventory() {
        m_6596_();
    }
}
