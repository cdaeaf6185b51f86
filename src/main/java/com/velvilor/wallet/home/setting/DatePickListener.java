/*
 * Date-set listener for a WPDatePickerDialog. It remembers its PersonDataInfoFragment and forwards
 * the picker view, year, month and day to x together with itself.
 */
package com.velvilor.wallet.home.setting;

import android.widget.DatePicker;

import com.velvilor.wallet.framework.widget.WPDatePickerDialog;
import com.security.inner.c8a7b1c.x;

class DatePickListener implements WPDatePickerDialog.OnDateSetListener {
    final PersonDataInfoFragment fragment;

    DatePickListener(PersonDataInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        x.v(6122, this, view, year, month, day);
    }
}
