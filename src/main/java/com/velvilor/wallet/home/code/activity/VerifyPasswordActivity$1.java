/*
 * Confirm-button listener bound to one VerifyPasswordActivity through this$0; onPositive passes
 * itself, and so the activity, to x.v under 5565.
 */
package com.velvilor.wallet.home.code.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class VerifyPasswordActivity$1 implements WPAlertDialog.onPositiveListener {
    final VerifyPasswordActivity this$0;

    VerifyPasswordActivity$1(final VerifyPasswordActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPositive() {
        x.v(5565, this);
    }
}
