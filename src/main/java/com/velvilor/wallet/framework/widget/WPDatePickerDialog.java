/*
 * Wraps the platform DatePickerDialog so callers pass the wallet's own listener interface; the
 * platform callback forwards year, month and day unchanged, and a null listener means the picked
 * date is dropped.
 */
package com.velvilor.wallet.framework.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * The old wallet's date picker dialog: the picked date goes to its OnDateSetListener.
 */
public class WPDatePickerDialog extends DatePickerDialog {

    public WPDatePickerDialog(Context context, final OnDateSetListener listener, int year, int month, int day) {
        super(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    // The month is forwarded as the platform gives it, zero-based, so January
                    // arrives as 0.
                    listener.onDateSet(view, y, m, d);
                }
            }
        }, year, month, day);
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int day);
    }
}
