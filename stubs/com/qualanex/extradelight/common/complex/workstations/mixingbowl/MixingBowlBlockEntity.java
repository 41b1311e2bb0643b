// Stand-in for ExtraDelight's MixingBowlBlockEntity: ingredient, container and liquid slots, a tank, stirred into a result (host not served here; see README, stubs/).
package com.qualanex.extradelight.common.complex.workstations.mixingbowl;

import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipeWrapper;
import com.qualanex.extradelight.common.recipes.ingredients.SizedFluidIngredient;
import com.qualanex.extradelight.registry.ExtraDelightBlockEntities;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;
import com.qualanex.extradelight.util.BlockEntityUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.ItemStackHandler;

public class MixingBowlBlockEntity extends BlockEntity {
    public static final int CONTAINER_SLOT = 9;
    MixingBowlRecipe curRecipe;
    private final ItemStackHandler items = createHandler();
    private final FancyTank fluids = new FancyTank(4000);
    private int stirs;

    public MixingBowlBlockEntity(BlockPos pos, BlockState state) {
        super(ExtraDelightBlockEntities.MIXING_BOWL.get(), pos, state);
    }

    private ItemStackHandler createHandler() {
        return new ItemStackHandler(14) {
            @Override
            protected void onContentsChanged(int slot) {
                zeroProgress();
                updateInventory();
            }
        };
    }

    // One stir with the utensil; the last stir hands out the result and uses up what the recipe takes.
    public InteractionResult mix(Player plr, ItemStack utensil) {
        Optional<MixingBowlRecipe> recipe = matchRecipe();
        if (recipe.isEmpty()) return InteractionResult.FAIL;
        if (curRecipe != recipe.get()) {
            zeroProgress();
            curRecipe = recipe.get();
        }
        if (!curRecipe.getUtensil().test(utensil)) return InteractionResult.FAIL;
        if (++stirs < curRecipe.getStirs()) {
            updateInventory();
            return InteractionResult.SUCCESS;
        }
        ItemStack result = curRecipe.m_5874_(new MixingBowlRecipeWrapper(items, fluids), f_58857_.m_9598_());
        BlockEntityUtils.Inventory.givePlayerItemStack(result, plr, f_58857_, f_58858_);
        for (SizedFluidIngredient fluid : curRecipe.getFluids()) {
            fluids.drain(fluid, IFluidHandler.FluidAction.EXECUTE);
        }
        clearItems(1);
        zeroProgress();
        updateInventory();
        return InteractionResult.SUCCESS;
    }

    // One of each ingredient and the given number of containers.
    public void clearItems(int containers) {
        for (int i = 0; i < 9; i++) {
            items.extractItem(i, 1, false);
        }
        items.extractItem(CONTAINER_SLOT, containers, false);
    }

    // Cracks an egg: its white into the tank, the yolk to the player.
    public InteractionResult handleEgg(Player player, ItemStack egg) {
        FluidStack white = new FluidStack(ExtraDelightFluids.EGG_WHITE.FLUID.get(), 250);
        if (fluids.fill(white, IFluidHandler.FluidAction.SIMULATE) != white.getAmount()) return InteractionResult.FAIL;
        fluids.fill(white, IFluidHandler.FluidAction.EXECUTE);
        egg.m_41774_(1);
        BlockEntityUtils.Inventory.givePlayerItemStack(new ItemStack(ExtraDelightItems.EGG_YOLK.get()), player, f_58857_, f_58858_);
        updateInventory();
        return InteractionResult.SUCCESS;
    }

    protected Optional<MixingBowlRecipe> matchRecipe() {
        if (f_58857_ == null) return Optional.empty();
        return f_58857_.m_7465_().m_44015_(ExtraDelightRecipes.MIXING_BOWL.get(), new MixingBowlRecipeWrapper(items, fluids), f_58857_);
    }

    public void zeroProgress() {
        stirs = 0;
    }

    public void updateInventory() {
        m_6596_();
    }

    public ItemStackHandler getItemHandler() {
        return items;
    }

    public FancyTank getFluidTank() {
        return fluids;
    }
}
