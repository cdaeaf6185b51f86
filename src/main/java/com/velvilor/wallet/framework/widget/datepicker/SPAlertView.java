/*
 * Builds a platform AlertDialog in the constructor around a DatePicker limited to the year range,
 * and show only displays it, so every call to show reuses the same dialog and picker.
 */
package com.velvilor.wallet.framework.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * A titled date picker from 1 January of the first year to 31 December of the last; confirming
 * hands the date as "yyyy年MM月dd日" to the listener, cancelling hands nothing.
 */
public class SPAlertView {
    private final AlertDialog dialog;

    public SPAlertView(String title, Context context, int startYear, int endYear, final SPOnConfirmeListener listener) {
        final DatePicker picker = new DatePicker(context);
        Calendar min = Calendar.getInstance();
        // min is midnight of 1 January of startYear and max is the last second of 31 December of
        // endYear, so both end years are fully selectable.
        min.set(startYear, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            // getMonth is zero-based, hence the +1, and %02d pads month and day:
                            // year 2024, month index 4 and day 6 give 2024年05月06日.
                            listener.result(String.format(Locale.CHINA, "%d年%02d月%02d日",
                                    picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
