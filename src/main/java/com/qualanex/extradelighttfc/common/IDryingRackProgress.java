package com.qualanex.extradelighttfc.common;

/**
 * Drying rack progress tied to the calendar. Every method keeps the edtfc$ prefix.
 */
public interface IDryingRackProgress
{
    void edtfc$checkCalendarUpdate();

    void edtfc$resetCalendar(int ticksCooked);

    int edtfc$getDryingTime(int recipeTicks);

    void edtfc$finishDrying(int clampedTicks);
}
