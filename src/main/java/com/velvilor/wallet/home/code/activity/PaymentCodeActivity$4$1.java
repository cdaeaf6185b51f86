/*
 * Confirm-button listener bound to an enclosing PaymentCodeActivity$4 instance rather than to the
 * activity directly; onPositive passes itself to x.v under 5498.
 */
package com.velvilor.wallet.home.code.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class PaymentCodeActivity$4$1 implements WPAlertDialog.onPositiveListener {
    final PaymentCodeActivity$4 this$1;

    PaymentCodeActivity$4$1(final PaymentCodeActivity$4 outerListener) {
        this.this$1 = outerListener;
    }

    @Override
    public void onPositive() {
        x.v(5498, this);
    }
}
