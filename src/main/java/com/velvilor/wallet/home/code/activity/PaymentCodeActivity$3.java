/*
 * Cancel-button listener bound to one PaymentCodeActivity through this$0; onNegative passes
 * itself, and so the activity, to x.v under 5497.
 */
package com.velvilor.wallet.home.code.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class PaymentCodeActivity$3 implements WPAlertDialog.onNegativeListener {
    final PaymentCodeActivity this$0;

    PaymentCodeActivity$3(final PaymentCodeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onNegative() {
        x.v(5497, this);
    }
}
