// Stand-in for Android-PickerView (com.bigkoo.pickerview): view.TimePickerView, a date picker
// (year, month, day); confirm reports the chosen date at 00:00.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Built on a platform DatePicker rather than the library's wheel views, so a test picks the date
 * by setting that DatePicker.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(Context context, String title, OnTimeSelectListener listener) {
        super(context, title);
        this.listener = listener;
        datePicker = new DatePicker(context);
        setBody(datePicker);
    }

    @Override
    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
