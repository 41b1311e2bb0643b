/*
 * Lets drying rack slots advance with TFC's calendar instead of only with ticks the block entity
 * runs, and falls back to Firmalife drying recipes. Each slot stores its last seen calendar tick,
 * with -1 meaning unknown. The item handler resets it on insert and extract, the head of every
 * tick compares it with the current calendar, and it is saved and loaded with the block's NBT. The
 * tick's output step is wrapped so a result is made only when a recipe still matches on the
 * server; it is then assembled from that recipe and the slot's drying time is cleared.
 */
package com.qualanex.extradelighttfc.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.dryingrack.DryingRackRecipe;
import com.qualanex.extradelighttfc.common.IDryingRackProgress;
import com.qualanex.extradelighttfc.compat.EDTFCFirmaLifeCompat;

import java.util.Arrays;
import java.util.Optional;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DryingRackBlockEntity.class)
public abstract class EDDryingRackBlockEntityMixin implements IDryingRackProgress {
    @Shadow(remap = false) private int[] cookingTime;
    @Shadow(remap = false) private int[] cookingProgress;

    @Unique private static final String EDTFC_CALENDAR_TAG = "edtfcDryingCalendarTicks";
    /**
     * Calendar gaps shorter than 600 ticks are left to normal ticking; only larger jumps are
     * caught up.
     */
    @Unique private static final long EDTFC_JUMP_THRESHOLD = 600L;

    @Unique
    private long[] edtfc$lastCalendarTicks = edtfc$newCalendarTicks();

    @Unique
    private static long[] edtfc$newCalendarTicks() {
        // Uses eight entries, matching the eight-slot loop in checkCalendarUpdate and the length
        // check in load.
        long[] ticks = new long[8];
        Arrays.fill(ticks, -1L);
        return ticks;
    }

    @Override
    public void edtfc$resetCalendar(int slot) {
        DryingRackBlockEntity rack = (DryingRackBlockEntity) (Object) this;
        Level level = rack.m_58904_();
        // On the client or with no level, -1 is stored, so the next check does not catch up from a
        // stale time.
        edtfc$lastCalendarTicks[slot] =
                level == null || level.f_46443_ ? -1L : Calendars.get(level).getTicks();
    }

    @Override
    public void edtfc$checkCalendarUpdate() {
        DryingRackBlockEntity rack = (DryingRackBlockEntity) (Object) this;
        Level level = rack.m_58904_();
        if (level == null || level.f_46443_) return;

        long now = Calendars.get(level).getTicks();
        for (int slot = 0; slot < 8; slot++) {
            long lastTicks = edtfc$lastCalendarTicks[slot];
            // The stored tick is updated before any skip, so an idle or empty slot cannot build up
            // a huge gap for later.
            edtfc$lastCalendarTicks[slot] = now;
            if (cookingTime[slot] <= 0) continue;

            // Keeps progress at least one below the cooking time, so finishing is always left to
            // the rack's own tick.
            cookingProgress[slot] = Math.min(cookingProgress[slot], cookingTime[slot] - 1);
            // An unknown start tick, or a calendar that moved backwards, gets no catch-up.
            if (lastTicks == -1L || now < lastTicks) continue;

            // Catch up on large calendar jumps, leaving the last tick to the normal tick logic
            long elapsedTicks = now - lastTicks;
            if (elapsedTicks < EDTFC_JUMP_THRESHOLD) continue;
            if (rack.matchRecipe(rack.getItemHandler().getStackInSlot(slot)).isEmpty()) continue;

            // For example, with time 1000, progress 200 and a gap of 5000: remaining is 799 and
            // min(799, 4999) is 799, so progress becomes 999 and the next normal tick completes
            // the slot. With a gap of 700, only 699 is added, giving 899.
            long remainingTicks = Math.max(0, cookingTime[slot] - cookingProgress[slot] - 1L);
            cookingProgress[slot] += (int) Math.min(remainingTicks, elapsedTicks - 1L);
        }
    }

    /**
     * Injected at HEAD, so catch-up is applied before the rack's own progress step in the same
     * tick.
     */
    @Inject(method = "tick", at = @At("HEAD"), remap = false)
    private static void edtfc$calendarTick(Level level, BlockPos pos, BlockState state,
                                           BlockEntity blockEntity, CallbackInfo ci) {
        ((IDryingRackProgress) blockEntity).edtfc$checkCalendarUpdate();
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void edtfc$saveCalendar(CompoundTag tag, CallbackInfo ci) {
        tag.m_128388_(EDTFC_CALENDAR_TAG, edtfc$lastCalendarTicks);
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void edtfc$loadCalendar(CompoundTag tag, CallbackInfo ci) {
        long[] ticks = tag.m_128467_(EDTFC_CALENDAR_TAG);
        // Only an array of exactly eight entries is kept; any other length sets every slot back to
        // -1.
        edtfc$lastCalendarTicks = ticks.length == 8 ? ticks : edtfc$newCalendarTicks();
    }

    @Inject(method = "matchRecipe", at = @At("RETURN"), cancellable = true, remap = false)
    private void edtfc$firmalifeFallback(
            ItemStack stack, CallbackInfoReturnable<Optional<DryingRackRecipe>> cir) {
        DryingRackBlockEntity rack = (DryingRackBlockEntity) (Object) this;
        // The fallback is used only when the rack's own lookup found nothing, the level is set and
        // Firmalife is loaded.
        if (cir.getReturnValue().isEmpty() && rack.m_58904_() != null
                && ModList.get().isLoaded("firmalife")) {
            cir.setReturnValue(EDTFCFirmaLifeCompat.findDryingRecipe(rack.m_58904_(), stack));
        }
    }

    @Override
    public int edtfc$getDryingTime(int slot) {
        return cookingTime[slot];
    }

    @Override
    public void edtfc$finishDrying(int slot) {
        // A time of 0 makes validateResult report no result and makes checkCalendarUpdate skip the
        // slot.
        cookingTime[slot] = 0;
    }

    // Treats the cached result as empty unless a recipe still matches on the server
    @WrapOperation(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;isEmpty()Z",
                    ordinal = 1,
                    remap = true
            ),
            remap = false
    )
    private static boolean edtfc$validateResult(
            ItemStack result, Operation<Boolean> operation,
            @Local(name = "pBlockEntity") DryingRackBlockEntity rack,
            @Local(name = "itemstack") ItemStack stack,
            @Local(name = "i") int slot) {
        // Targets the second isEmpty call in tick. Returning true makes tick treat the result as
        // empty: always on the client, when the slot's drying time is 0 or less, or when no recipe
        // matches the slot's stack.
        return rack.m_58904_().f_46443_
                || ((IDryingRackProgress) rack).edtfc$getDryingTime(slot) <= 0
                || rack.matchRecipe(stack).isEmpty();
    }

    // Builds the result from the recipe instead of copying the cached stack
    @WrapOperation(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemStack;copy()Lnet/minecraft/world/item/ItemStack;",
                    remap = true
            ),
            remap = false
    )
    private static ItemStack edtfc$assembleResult(
            ItemStack result, Operation<ItemStack> operation,
            @Local(name = "pBlockEntity") DryingRackBlockEntity rack,
            @Local(name = "itemstack") ItemStack stack,
            @Local(name = "i") int slot) {
        // orElseThrow depends on validateResult having already confirmed a match for this stack in
        // the same tick.
        DryingRackRecipe recipe = rack.matchRecipe(stack).orElseThrow();
        ItemStack assembled = recipe.assemble(new SimpleContainer(stack), rack.m_58904_().m_9598_());
        ((IDryingRackProgress) rack).edtfc$finishDrying(slot);
        return assembled;
    }
}
