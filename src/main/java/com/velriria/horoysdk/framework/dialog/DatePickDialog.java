/*
 * Wraps a DatePickerDialog that opens on the day of currentTime and limits choices to minTime
 * through maxTime. It hands the callback the picked day's local midnight in milliseconds.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Picks a day between two times; the callback gets the start of that day in milliseconds.
 */
public class DatePickDialog {

    public interface OnDatePickCallback {
        void onDatePicked(long time);
    }

    private final DatePickerDialog dialog;

    /**
     * @param type 1: year, month and day (the only kind there is)
     */
    public DatePickDialog(Context context, int type, long minTime, long maxTime, long currentTime,
                          final OnDatePickCallback callback) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentTime);
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes the hour, minute, second and millisecond, so the result is the
                // start of the picked day in the default time zone.
                picked.clear();
                // The month from DatePicker is zero based, which is what Calendar.set expects, so
                // it passes through unchanged.
                picked.set(year, month, dayOfMonth);
                if (callback != null) {
                    callback.onDatePicked(picked.getTimeInMillis());
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minTime);
        dialog.getDatePicker().setMaxDate(maxTime);
    }

    public void show() {
        dialog.show();
    }
}
