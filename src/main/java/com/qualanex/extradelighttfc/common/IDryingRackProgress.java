/*
 * Drying-rack contract that tracks calendar-based drying progress separately for each slot.
 */
package com.qualanex.extradelighttfc.common;

public interface IDryingRackProgress
{
    void edtfc$checkCalendarUpdate();

    void edtfc$resetCalendar(int slot);

    int edtfc$getDryingTime(int slot);

    void edtfc$finishDrying(int slot);
}
