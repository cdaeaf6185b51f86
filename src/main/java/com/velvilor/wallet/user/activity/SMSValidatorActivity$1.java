/*
 * Positive-button listener for a WPAlertDialog, tied to SMSValidatorActivity through this$0;
 * onPositive hands the listener and 7620 to x.v.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class SMSValidatorActivity$1 implements WPAlertDialog.onPositiveListener {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$1(SMSValidatorActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPositive() {
        x.v(7620, this);
    }
}
