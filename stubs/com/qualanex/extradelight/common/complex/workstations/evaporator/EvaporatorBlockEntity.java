// Stand-in for ExtraDelight's EvaporatorBlockEntity: a tank whose fluid evaporates into an item (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.evaporator;

import com.qualanex.extradelight.common.complex.workstations.evaporator.recipes.EvaporatorRecipe;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.ItemStackHandler;

public class EvaporatorBlockEntity extends BlockEntity {
    private final FluidTank tank = new FluidTank(1000);
    private final ItemStackHandler inventory = new ItemStackHandler(1);
    private int cookTime;

    public EvaporatorBlockEntity(BlockPos pos, BlockState state) {
        super(ExtraDelightBlockEntities.EVAPORATOR.get(), pos, state);
    }

    // Above 0.05 the fluid evaporates one tick per tick; the output waits in the inventory to be taken.
    public static void tick(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        EvaporatorBlockEntity evaporator = (EvaporatorBlockEntity) blockEntity;
        // The stand-in world has no biomes: a plains temperature.
        float temp = 0.8F;
        Optional<EvaporatorRecipe> recipe = evaporator.matchRecipe();
        if (!evaporator.isInventoryEmpty() || recipe.isEmpty() || temp <= 0.05F) return;
        evaporator.cookTime++;
        if (evaporator.cookTime >= recipe.get().getCookTime()) {
            evaporator.inventory.setStackInSlot(0, recipe.get().m_8043_(level.m_9598_()).m_41777_());
            evaporator.tank.drain(recipe.get().getFluid().getAmount(), IFluidHandler.FluidAction.EXECUTE);
            evaporator.zeroProgress();
        }
        evaporator.m_6596_();
    }

    public void zeroProgress() {
        cookTime = 0;
    }

    public boolean isInventoryEmpty() {
        return inventory.getStackInSlot(0).m_41619_();
    }

    public Optional<EvaporatorRecipe> matchRecipe() {
        if (f_58857_ == null) return Optional.empty();
        return f_58857_.m_7465_().m_44013_(ExtraDelightRecipes.EVAPORATOR.get()).stream()
                .filter(r -> r.matches(tank.getFluid())).findFirst();
    }

    public FluidTank getFluidTank() {
        return tank;
    }

    public ItemStackHandler getItemHandler() {
        return inventory;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Tank", tank.writeToNBT(new CompoundTag()));
        tag.m_128365_("Inventory", inventory.serializeNBT());
        tag.m_128405_("CookTime", cookTime);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        tank.readFromNBT(tag.m_128469_("Tank"));
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        cookTime = tag.m_128451_("CookTime");
    }
}
