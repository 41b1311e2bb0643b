/*
 * Gives TFCMortarRecipe precedence in the mortar and takes over grinding for it. matchRecipe first
 * scans the mortar recipes for a TFCMortarRecipe that matches a single-slot container holding the
 * stack. If none matches, the original lookup runs. For a TFC recipe on a ServerLevel, grind
 * checks that the recipe fluid times the input count fits the tank, then counts presses up to the
 * recipe's total. On the last press it makes one output per input item, fills the tank, empties
 * slot 0 and drops the outputs. Other recipes use the original grind, and a non-ServerLevel level
 * returns SUCCESS with no work.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.common.complex.workstations.mortar.MortarBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.mortar.recipes.MortarRecipe;
import com.qualanex.extradelight.registry.ExtraDelightRecipes;
import com.qualanex.extradelight.util.BlockEntityUtils;
import com.qualanex.extradelighttfc.common.recipe.TFCMortarRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = MortarBlockEntity.class, remap = false)
public abstract class EDMortarBlockEntityMixin {
    @Shadow
    private int grinds;

    @Inject(method = "matchRecipe", at = @At("HEAD"), cancellable = true)
    private void edtfc$preferTFCRecipes(ItemStack stack, CallbackInfoReturnable<Optional<MortarRecipe>> cir) {
        MortarBlockEntity that = (MortarBlockEntity) (Object) this;
        // Without a level or with an empty stack, the original matchRecipe runs unchanged.
        if (that.m_58904_() == null || stack.m_41619_()) return;
        SimpleContainer container = new SimpleContainer(stack);
        for (MortarRecipe recipe : that.m_58904_().m_7465_().m_44013_(ExtraDelightRecipes.MORTAR.get())) {
            // Only the first matching TFC recipe, in the manager's order, is returned, and it
            // cancels the original lookup.
            if (recipe instanceof TFCMortarRecipe && recipe.m_5818_(container, that.m_58904_())) {
                cir.setReturnValue(Optional.of(recipe));
                break;
            }
        }
    }

    @Inject(method = "grind", at = @At("HEAD"), cancellable = true)
    private void edtfc$grindWithModifiers(Player player, CallbackInfoReturnable<InteractionResult> cir) {
        MortarBlockEntity that = (MortarBlockEntity) (Object) this;
        if (!(that.m_58904_() instanceof ServerLevel level)) {
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        ItemStack input = that.getInsertedItem();
        MortarRecipe matching = that.matchRecipe(input).orElse(null);
        // With no recipe or a non-TFC recipe, the original grind runs.
        if (!(matching instanceof TFCMortarRecipe recipe)) return;

        cir.setReturnValue(InteractionResult.SUCCESS);
        // From here SUCCESS is returned even when nothing happens, such as an empty input or a
        // tank without room.
        if (input.m_41619_()) return;

        FluidTank fluidTank = that.getFluidTank();
        FluidStack fluid = recipe.getFluid().copy();
        if (!fluid.isEmpty()) {
            // The product is taken as a long so it cannot overflow before the capacity check. For
            // example, 250 per item with 16 items needs 4000, and a tank with a smaller capacity
            // refuses the press.
            long amount = (long) fluid.getAmount() * input.m_41613_();
            if (amount > fluidTank.getCapacity()) return;
            fluid.setAmount((int) amount);
            // The simulated fill must accept the whole amount, or the press stops without counting
            // a grind.
            if (fluidTank.fill(fluid, IFluidHandler.FluidAction.SIMULATE) != amount) return;
        }
        BlockPos pos = that.m_58899_();
        // Example: with getGrinds() at 3, the first two presses raise grinds 0→1→2 with particles
        // and sound. The third press, where grinds + 1 equals 3, finishes the recipe.
        if (this.grinds + 1 < recipe.getGrinds()) {
            this.grinds++;
            level.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, input), pos.m_123341_() + 0.5, pos.m_123342_() + 0.4, pos.m_123343_() + 0.5,
                    3, 0.15, 0.1, 0.15, 0.0);
            level.m_5594_(null, pos, SoundEvents.f_12446_, SoundSource.BLOCKS, 1.0F, 1.0F);
        } else {
            List<ItemStack> outputs = new ArrayList<>();
            // One result per input item, each made from a one-item copy of the input.
            for (int i = 0; i < input.m_41613_(); i++) {
                outputs.add(recipe.createOutput(input.m_255036_(1)));
            }
            if (!fluid.isEmpty()) {
                fluidTank.fill(fluid, IFluidHandler.FluidAction.EXECUTE);
            }
            // Slot 0 is emptied and grinds reset before the outputs are dropped.
            that.getItemHandler().setStackInSlot(0, ItemStack.f_41583_);
            this.grinds = 0;
            for (ItemStack output : outputs) {
                if (!output.m_41619_()) BlockEntityUtils.Inventory.dropItemInWorld(output, level, pos);
            }
        }
        that.updateInventory();
    }
}
