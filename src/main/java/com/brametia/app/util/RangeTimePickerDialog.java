/*
 * Keeps the chosen time at or after a minimum by resetting the picker whenever a change falls
 * below it.
 */
package com.brametia.app.util;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * Time picker that does not let the time go below a minimum set with setMin.
 */
public class RangeTimePickerDialog extends TimePickerDialog {
    /**
     * Both start at -1, which means no minimum: every hour and minute is at least 0, so no time
     * falls below them.
     */
    private int minHour = -1;
    private int minMinute = -1;

    public RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
    }

    public void setMin(int hour, int minute) {
        minHour = hour;
        minMinute = minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // With a minimum of 9:30, picking 9:15 or 8:45 snaps back to 9:30, while 9:30 and 10:00 go
        // through to the normal handling.
        if (hourOfDay < minHour || (hourOfDay == minHour && minute < minMinute)) {
            updateTime(minHour, minMinute);
        } else {
            super.onTimeChanged(view, hourOfDay, minute);
        }
    }
}
