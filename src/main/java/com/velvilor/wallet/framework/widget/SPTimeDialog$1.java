/*
 * Confirm-button handler for an SPTimeDialog. It formats the dialog's selected calendar as
 * zero-padded year-month-day text in a fixed locale, passes that text to the dialog's
 * ResultHandler, then dismisses the dialog.
 */
package com.velvilor.wallet.framework.widget;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Locale;

class SPTimeDialog$1 implements View.OnClickListener {
    final SPTimeDialog this$0;

    SPTimeDialog$1(SPTimeDialog this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SPTimeDialog.access$200(this.this$0).handle(sdf.format(SPTimeDialog.access$100(this.this$0).getTime()));
        SPTimeDialog.access$000(this.this$0).dismiss();
    }
}
