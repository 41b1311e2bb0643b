/*
 * Single hook that lets an evaporator check for calendar updates.
 */
package com.qualanex.extradelighttfc.common;

public interface IEvaporatorCalendar
{
    void edtfc$checkCalendarUpdate();
}
