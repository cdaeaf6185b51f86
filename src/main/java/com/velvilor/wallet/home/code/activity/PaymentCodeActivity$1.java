/*
 * Listener for a dialog's confirm button, bound to one PaymentCodeActivity through this$0;
 * onPositive hands itself to x.v under id 5495.
 */
package com.velvilor.wallet.home.code.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class PaymentCodeActivity$1 implements WPAlertDialog.onPositiveListener {
    final PaymentCodeActivity this$0;

    PaymentCodeActivity$1(final PaymentCodeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPositive() {
        x.v(5495, this);
    }
}
