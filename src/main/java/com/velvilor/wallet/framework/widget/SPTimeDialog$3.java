/*
 * Day-column listener. It parses the chosen label, such as "07", as an integer and writes it
 * directly into the dialog's selected calendar as the day of month.
 */
package com.velvilor.wallet.framework.widget;

import java.util.Calendar;

class SPTimeDialog$3 implements SPPickerView.onSelectListener {
    final SPTimeDialog this$0;

    SPTimeDialog$3(SPTimeDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSelect(String text) {
        SPTimeDialog.access$100(this.this$0).set(Calendar.DAY_OF_MONTH, Integer.parseInt(text));
    }
}
