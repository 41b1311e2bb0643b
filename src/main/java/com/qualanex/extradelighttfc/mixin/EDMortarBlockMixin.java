/*
 * Extends the mortar block's use with pestle wear and with bottling registered fluid volumes. The
 * grind call inside use is wrapped, and the grind count and inserted count are read before and
 * after it. When either has moved on the server, a pestle in the chosen hand is damaged by one. A
 * head injection on use turns the fluid in the tank into its registered bottle. This happens when
 * a held stack passes FancyFluidHandlerAdapter.checkBottleAndSetContainer, and exactly the
 * registered volume is drained.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.qualanex.extradelight.common.complex.workstations.mortar.MortarBlock;
import com.qualanex.extradelight.common.complex.workstations.mortar.MortarBlockEntity;
import com.qualanex.extradelight.data.tags.ExtraDelightTags;
import com.qualanex.extradelight.util.BlockEntityUtils;
import com.qualanex.extradelight.util.BottleFluidRegistry;
import com.qualanex.extradelighttfc.adapter.FancyFluidHandlerAdapter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MortarBlock.class)
public abstract class EDMortarBlockMixin {

    @WrapOperation(
            method = "use(Lnet/minecraft/world/level/block/state/BlockState;"
            + "Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;"
            + "Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/InteractionHand;"
            + "Lnet/minecraft/world/phys/BlockHitResult;)Lnet/minecraft/world/InteractionResult;",
            at = @At(value = "INVOKE",
                    target = "Lcom/qualanex/extradelight/common/complex/workstations/mortar/MortarBlockEntity;grind(Lnet/minecraft/world/entity/player/Player;)Lnet/minecraft/world/InteractionResult;",
                    remap = false)
    )
    private InteractionResult edtfc$wearPestle(MortarBlockEntity mortar, Player player, Operation<InteractionResult> original, @Local(argsOnly = true) InteractionHand hand) {
        // The hand is chosen before grinding: the used hand if it holds a pestle, otherwise the
        // off hand. The pestle tag is checked again afterwards, so an off hand without a pestle
        // takes no damage.
        InteractionHand effectiveHand = player.m_21120_(hand).m_204117_(ExtraDelightTags.PESTLES)
                ? hand
                : InteractionHand.OFF_HAND;
        // Progress means a change in getGrind() or a smaller inserted count. A grind that leaves
        // both unchanged costs nothing.
        int before = mortar.getGrind();
        int beforeCount = mortar.getInsertedItem().m_41613_();
        InteractionResult result = original.call(mortar, player);
        // Without a level or with f_46443_ set, there is no wear and the result passes straight
        // through.
        if (mortar.m_58904_() == null || mortar.m_58904_().f_46443_) return result;
        if (mortar.getGrind() != before || mortar.getInsertedItem().m_41613_() < beforeCount) {
            ItemStack stack = player.m_21120_(effectiveHand);
            if (stack.m_204117_(ExtraDelightTags.PESTLES)) {
                // The lambda receives the chosen hand, so it acts on the hand that actually holds
                // the pestle.
                stack.m_41622_(1, player, p -> p.m_21190_(effectiveHand));
            }
        }
        return result;
    }

    /**
     * Runs before use. On the client side it returns SUCCESS with no action. Items with a fluid
     * handler capability fall through to the original use.
     */
    @Inject(
            method = "use(Lnet/minecraft/world/level/block/state/BlockState;"
                    + "Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;"
                    + "Lnet/minecraft/world/entity/player/Player;"
                    + "Lnet/minecraft/world/InteractionHand;"
                    + "Lnet/minecraft/world/phys/BlockHitResult;)"
                    + "Lnet/minecraft/world/InteractionResult;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void edtfc$bottleRegisteredVolume(BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand,
                                              BlockHitResult hit,
                                              CallbackInfoReturnable<InteractionResult> cir) {
        // Acts only when the block entity at pos is a mortar; otherwise the original use runs.
        if (!(level.m_7702_(pos) instanceof MortarBlockEntity mortar))
            return;
        if (level.f_46443_) {
            cir.setReturnValue(InteractionResult.SUCCESS); return;
        }
        if (player.m_21120_(hand).getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent()) {
            return;
        }
        // The bottle is looked up from the fluid now in the tank. If none is registered, or the
        // bottle maps back to an empty fluid, use is not cancelled.
        ItemStack bottle = BottleFluidRegistry.getBottleFromFluid(mortar.getFluidTank().getFluid());
        if (bottle.m_41619_()) return;
        FluidStack registered = BottleFluidRegistry.getFluidFromBottle(bottle);
        if (registered.isEmpty()) return;
        // Using the main hand tries the main hand, then the off hand. Using the off hand tries
        // only the off hand.
        InteractionHand[] hands = hand == InteractionHand.MAIN_HAND
                ? new InteractionHand[]{InteractionHand.MAIN_HAND, InteractionHand.OFF_HAND}
                : new InteractionHand[]{InteractionHand.OFF_HAND};
        for (InteractionHand h : hands) {
            ItemStack container = player.m_21120_(h);
            // Each hand gets a fresh copy of the bottle to pass to checkBottleAndSetContainer
            // along with the held stack.
            ItemStack out = bottle.m_41777_();
            if (!container.m_41619_() && FancyFluidHandlerAdapter.checkBottleAndSetContainer(container, out)) {
                // SUCCESS is set as soon as a hand qualifies, so use is cancelled even if the
                // drain below cannot take the full volume.
                cir.setReturnValue(InteractionResult.SUCCESS);
                FluidStack simulated = mortar.getFluidTank().drain(registered, IFluidHandler.FluidAction.SIMULATE);
                // The simulated drain must return the same fluid in exactly the registered amount.
                // For example, if 250 is registered and the tank holds 200, nothing is drained or
                // given.
                if (!simulated.isFluidEqual(registered) || simulated.getAmount() != registered.getAmount()) return;
                mortar.getFluidTank().drain(registered, IFluidHandler.FluidAction.EXECUTE);
                container.m_41774_(1);
                BlockEntityUtils.Inventory.givePlayerItemStack(out, player,
                        level, pos);
                mortar.updateInventory();
                // Stops after the first hand that qualifies, so a later hand is never tried.
                return;
            }
        }
    }
}
