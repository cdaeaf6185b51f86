/*
 * Confirm-button listener bound to one PaymentCodeActivity through this$0; onPositive passes
 * itself, and so the activity, to x.v under 5496.
 */
package com.velvilor.wallet.home.code.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class PaymentCodeActivity$2 implements WPAlertDialog.onPositiveListener {
    final PaymentCodeActivity this$0;

    PaymentCodeActivity$2(final PaymentCodeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPositive() {
        x.v(5496, this);
    }
}
