/*
 * Adapts the mixing bowl to TFC food rules. mix is wrapped so that a recipe is matched and stored
 * in curRecipe first, and progress is reset when the recipe changes. Inside mix, the amount given
 * to clearItems becomes the stack size of the recipe's container, and the stack handed to the
 * player is rebuilt by EDMixingBowlAdapter.calcDynamic. handleEgg's original is never called: a
 * non-rotten egg becomes 500 units of egg white plus a yolk carrying the egg's food data. Matching
 * fails on any rotten input. When the normal lookup finds nothing, it retries with the container
 * slot passed through FoodContainerExpansion.replaceStack.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.qualanex.extradelight.common.complex.workstations.FancyTank;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.MixingBowlBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipe;
import com.qualanex.extradelight.common.complex.workstations.mixingbowl.recipes.MixingBowlRecipeWrapper;
import com.qualanex.extradelight.registry.ExtraDelightFluids;
import com.qualanex.extradelight.registry.ExtraDelightItems;
import com.qualanex.extradelight.util.BlockEntityUtils;
import com.qualanex.extradelighttfc.adapter.EDMixingBowlAdapter;
import com.qualanex.survivorsdelight.common.food.FoodContainerExpansion;

import java.util.Optional;

import net.dries007.tfc.common.capabilities.food.FoodCapability;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(value = MixingBowlBlockEntity.class, remap = false)
public abstract class EDMixingBowlBlockEntityMixin {
    @Shadow
    MixingBowlRecipe curRecipe;
    @Final
    @Shadow
    private ItemStackHandler items;
    @Final
    @Shadow
    private FancyTank fluids;
    /**
     * Index of the container slot; the retry in matchRecipe swaps only this slot.
     */
    @Final
    @Shadow
    public static int CONTAINER_SLOT;

    @Shadow protected abstract Optional<MixingBowlRecipe> matchRecipe();

    /**
     * Returns FAIL without a level or a matching recipe, and SUCCESS with no work on the client
     * side. curRecipe is set here, before the original runs, which the container count and output
     * hooks below rely on.
     */
    @WrapMethod(method = "mix")
    private InteractionResult edtfc$validateMix(Player player, ItemStack utensil, Operation<InteractionResult> original) {
        MixingBowlBlockEntity that = (MixingBowlBlockEntity) (Object) this;
        if (that.m_58904_() == null) return InteractionResult.FAIL;
        if (that.m_58904_().f_46443_) return InteractionResult.SUCCESS;
        Optional<MixingBowlRecipe> opt = this.matchRecipe();
        if (opt.isEmpty()) return InteractionResult.FAIL;
        // This is a reference comparison. A different recipe object, including the first match
        // when curRecipe is null, clears progress through zeroProgress before mixing goes on.
        if (curRecipe != opt.get()) {
            that.zeroProgress();
        }
        curRecipe = opt.get();

        return original.call(player, utensil);
    }

    @WrapMethod(method = "handleEgg")
    private InteractionResult edtfc$separateEgg(Player player, ItemStack egg, Operation<InteractionResult> original) {
        MixingBowlBlockEntity that = (MixingBowlBlockEntity) (Object) this;
        // Empty or rotten eggs are refused before the f_46443_ check, so both sides get FAIL for
        // them.
        if (that.m_58904_() == null || egg.m_41619_() || FoodCapability.isRotten(egg)) return InteractionResult.FAIL;
        if (that.m_58904_().f_46443_) return InteractionResult.SUCCESS;
        FluidStack fluidStack = new FluidStack(ExtraDelightFluids.EGG_WHITE.FLUID.get(), 500);
        // The simulated fill must accept the full 500. A partial fit fails and leaves both the
        // tank and the egg untouched.
        int filled = fluids.fill(fluidStack, IFluidHandler.FluidAction.SIMULATE);
        if (filled != 500) {
            return InteractionResult.FAIL;
        } else {
            // The yolk is built before the egg is shrunk, so it copies the egg's food data while the
            // stack still holds it.
            ItemStack yolk = FoodCapability.updateFoodFromPrevious(egg, new ItemStack(ExtraDelightItems.EGG_YOLK.get()));
            this.fluids.fill(fluidStack, IFluidHandler.FluidAction.EXECUTE);
            egg.m_41774_(1);
            BlockEntityUtils.Inventory.givePlayerItemStack(yolk, player, that.m_58904_(), that.m_58899_());
            that.updateInventory();
            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Replaces whatever amount mix passes to clearItems with the stack size of curRecipe's
     * container. For example, a recipe whose container stack holds 3 makes clearItems receive 3.
     * This reads curRecipe, which the wrap on mix sets.
     */
    @ModifyArg(method = "mix",
            at = @At(value = "INVOKE", target = "Lcom/qualanex/extradelight/common/complex/workstations/mixingbowl/MixingBowlBlockEntity;clearItems(I)V"),
            index = 0)
    private int edtfc$consumeRecipeContainerCount(int amount) {
        return this.curRecipe.getContainer().m_41613_();
    }

    /**
     * The stack mix would give is replaced by calcDynamic's result, built from the current items,
     * fluids and curRecipe. The original give then runs with that result.
     */
    @WrapOperation(method = "mix",
            at = @At(value = "INVOKE", target = "Lcom/qualanex/extradelight/util/BlockEntityUtils$Inventory;givePlayerItemStack(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;)V"))
    private void edtfc$handleMixingOutput(ItemStack stack, Player player, Level level, BlockPos blockPos, Operation<Void> original) {
        original.call(EDMixingBowlAdapter.calcDynamic(items, fluids, stack, curRecipe, level), player, level, blockPos);
    }

    @WrapOperation(method = "matchRecipe",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/crafting/RecipeManager;getRecipeFor(Lnet/minecraft/world/item/crafting/RecipeType;Lnet/minecraft/world/Container;Lnet/minecraft/world/level/Level;)Ljava/util/Optional;", remap = true))
    private Optional<Recipe<Container>> edtfc$acceptBowl(RecipeManager instance, RecipeType<?> type, Container container, Level level, Operation<Optional<Recipe<Container>>> original){
        // Any rotten stack in the first 9 slots makes matching return empty without asking the
        // recipe manager.
        for (int i = 0; i < 9; i++) {
            // 9 inputs
            if (FoodCapability.isRotten(this.items.getStackInSlot(i))) return Optional.empty();
        }
        Optional<Recipe<Container>> opt = original.call(instance, type, container, level);
        if (opt.isEmpty()) {
            // Builds a 14-slot copy of the inventory layout. Only CONTAINER_SLOT holds a replaced
            // stack; every other slot takes the stack from items as it is.
            ItemStackHandler replacedInventory = new ItemStackHandler(14);
            for (int i = 0; i < 14; i++) {
                if (i == CONTAINER_SLOT)
                replacedInventory.setStackInSlot(i, FoodContainerExpansion.replaceStack(this.items.getStackInSlot(i)));
                else replacedInventory.setStackInSlot(i, this.items.getStackInSlot(i));
            }
            // The wrapper reports 9 as its size. It counts as empty only when the tank total is 0
            // and each of its slots is empty.
            MixingBowlRecipeWrapper wrapper = new MixingBowlRecipeWrapper(replacedInventory, this.fluids) {
                @Override
                public int m_6643_() {
                    return 9;
                }

                @Override
                public boolean m_7983_() {
                    boolean empty = true;
                    if (this.getTank().getTotalAmount() != 0) return false;
                    for (int i = 0; i < this.inv.getSlots(); i++) {
                        if (!this.inv.getStackInSlot(i).m_41619_()) {
                            empty = false;
                            break;
                        }
                    }
                    return empty;
                }
            };
            // The retry's result is returned as it is, so if it also fails the caller gets an
            // empty Optional.
            return original.call(instance, type, wrapper, level);
        }
        return opt;
    }
}
