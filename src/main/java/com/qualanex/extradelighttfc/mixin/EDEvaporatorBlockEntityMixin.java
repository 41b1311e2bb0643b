/*
 * Adapts the evaporator to the TFC calendar and climate. It makes tick read its temperature from
 * Climate.getVanillaBiomeTemperature. At the head of each tick, when level.f_46443_ is false, it
 * compares the stored calendar tick with the current one. When the calendar has jumped at least
 * 600 ticks, cookTime is advanced by the skipped time scaled by temperature, capped at the
 * recipe's cook time. The stored tick is shared by tick, zeroProgress, save and load, and -1 means
 * unknown.
 */
package com.qualanex.extradelighttfc.mixin;

import com.qualanex.extradelight.common.complex.workstations.evaporator.EvaporatorBlockEntity;
import com.qualanex.extradelight.common.complex.workstations.evaporator.recipes.EvaporatorRecipe;
import com.qualanex.extradelighttfc.common.IEvaporatorCalendar;

import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.climate.Climate;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EvaporatorBlockEntity.class)
public abstract class EDEvaporatorBlockEntityMixin implements IEvaporatorCalendar {
    @Shadow(remap = false)
    private int cookTime;

    @Unique
    private static final String EDTFC_LAST_CALENDAR_TICK = "edtfcLastCalendarTick";

    @Unique
    private static final long EDTFC_CALENDAR_JUMP_THRESHOLD = 600L;

    @Unique
    private long edtfc$lastCalendarTick = -1L;

    /**
     * Replaces the value stored into tick's local temp with the biome temperature at pos, so tick
     * uses the same climate value the catch-up below checks.
     */
    @ModifyVariable(method = "tick", remap = false, name = "temp", at = @At("STORE"))
    private static float edtfc$climateTemperature(float temp, Level level, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        return Climate.getVanillaBiomeTemperature(level, pos);
    }

    /**
     * Runs before tick's body. On the client side, tick is skipped. Otherwise the calendar
     * is checked first, and tick then runs only while isInventoryEmpty() is true.
     */
    @Inject(method = "tick", remap = false, cancellable = true, at = @At("HEAD"))
    private static void edtfc$waitForHarvest(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, CallbackInfo ci) {
        EvaporatorBlockEntity that = (EvaporatorBlockEntity) blockEntity;
        if (level.f_46443_) {
            ci.cancel();
            return;
        }
        // The check runs before the inventory test, so the stored tick moves on even on ticks that
        // are then cancelled.
        IEvaporatorCalendar calendarEvaporator = (IEvaporatorCalendar) blockEntity;
        calendarEvaporator.edtfc$checkCalendarUpdate();
        if (!that.isInventoryEmpty()) ci.cancel();
    }

    @Override
    public void edtfc$checkCalendarUpdate() {
        EvaporatorBlockEntity that = (EvaporatorBlockEntity) (Object) this;
        Level level = that.m_58904_();
        // Nothing is recorded without a level or when f_46443_ is set, so the stored tick stays as
        // it was.
        if (level == null || level.f_46443_) return;
        long current = Calendars.get(level).getTicks();
        long last = this.edtfc$lastCalendarTick;
        // The new tick is stored before any early return, so each call measures only the gap since
        // the previous call.
        this.edtfc$lastCalendarTick = current;
        // An unknown last tick, or a calendar that went backwards, gives no progress, though
        // m_6596_ is still called.
        if (last == -1L || current < last) {
            that.m_6596_();
            return;
        }
        long delta = current - last;
        if (delta < EDTFC_CALENDAR_JUMP_THRESHOLD) return;
        that.m_6596_();
        if (!that.isInventoryEmpty()) return;
        EvaporatorRecipe recipe = that.matchRecipe().orElse(null);
        if (recipe == null) return;
        float temp = Climate.getVanillaBiomeTemperature(level, that.m_58899_());
        // Written as a negated comparison so that a NaN temperature also stops here.
        if (!(temp > 0.05)) return;
        int remain = Math.max(0, recipe.getCookTime() - this.cookTime);
        // Example: delta 1001, temp 0.5, cook time 400, cookTime 100. remain is 300 and floor(1000
        // * 0.5) is 500, so 300 is added and cookTime reaches 400. Temperatures above 1 count as
        // 1, so each skipped tick adds at most one cook tick.
        int offlineDelta = (int) Math.min(remain, Math.floor((double) (delta - 1) * Math.min(1.0f, temp)));
        if (offlineDelta > 0) this.cookTime += offlineDelta;
    }

    @Inject(method = "zeroProgress",
            at = @At("TAIL"), remap = false)
    private void edtfc$resetCalendar(CallbackInfo ci) {
        EvaporatorBlockEntity that = (EvaporatorBlockEntity) (Object) this;
        Level level = that.m_58904_();
        // A reset restarts the gap measurement from now, so time passed before the reset is not
        // credited to later progress.
        this.edtfc$lastCalendarTick = level == null || level.f_46443_
                ? -1L
                : Calendars.get(level).getTicks();
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void edtfc$saveCalendar(CompoundTag tag, CallbackInfo ci) {
        tag.m_128356_(EDTFC_LAST_CALENDAR_TICK, this.edtfc$lastCalendarTick);
    }

    /**
     * A missing or non-long key loads as -1, so the first check after a load only records the
     * current tick.
     */
    @Inject(method = "load", at = @At("TAIL"))
    private void edtfc$loadCalendar(CompoundTag tag, CallbackInfo ci) {
        // 4 is the long tag type
        this.edtfc$lastCalendarTick = tag.m_128425_(EDTFC_LAST_CALENDAR_TICK, 4)
                ? tag.m_128454_(EDTFC_LAST_CALENDAR_TICK)
                : -1L;
    }
}
