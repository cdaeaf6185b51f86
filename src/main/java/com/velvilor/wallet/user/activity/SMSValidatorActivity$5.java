/*
 * TimerTask holding SMSValidatorActivity in this$0; a java.util.Timer calls run on its own
 * background thread, not the UI thread.
 */
package com.velvilor.wallet.user.activity;

import com.security.inner.c8a7b1c.x;

import java.util.TimerTask;

class SMSValidatorActivity$5 extends TimerTask {
    final SMSValidatorActivity this$0;

    SMSValidatorActivity$5(SMSValidatorActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        x.v(7627, this);
    }
}
