/*
 * TimerTask nested under SMSValidatorActivity$5, reaching the activity through this$1.this$0; run
 * executes on its Timer's background thread.
 */
package com.velvilor.wallet.user.activity;

import com.security.inner.c8a7b1c.x;

import java.util.TimerTask;

class SMSValidatorActivity$5$1 extends TimerTask {
    final SMSValidatorActivity$5 this$1;

    SMSValidatorActivity$5$1(SMSValidatorActivity$5 task) {
        this.this$1 = task;
    }

    @Override
    public void run() {
        x.v(7626, this);
    }
}
