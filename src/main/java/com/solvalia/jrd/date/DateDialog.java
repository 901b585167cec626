/*
 * Keeps one selected date as a DateBean, with months from 1 to 12, starting at today. It hands
 * that date to the framework date picker, which counts months from 0. Picking a date stores it and
 * passes it to the callback, and resetDate goes back to today.
 */
package com.solvalia.jrd.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Holds a date, today until one is picked, and lets the user pick another in the framework's
 * date picker.
 */
public class DateDialog {

    public interface Callback {
        void successful(DateBean dateBean);
    }

    private Context context;
    private Callback callback;
    private DateBean date;

    public DateDialog(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        resetDate();
    }

    public void show() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's 0-based month is shifted by one: March arrives as 2 and is stored
                // as 3, the reverse of the minus one passed when opening.
                date = new DateBean(year, month + 1, dayOfMonth);
                callback.successful(date);
            }
        }, date.year, date.month - 1, date.day).show();
    }

    public DateBean getDate() {
        return date;
    }

    public void resetDate() {
        Calendar calendar = Calendar.getInstance();
        date = new DateBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
