/*
 * Negative-button listener for a WPAlertDialog. When pressed, it passes only itself to x.v, and
 * the owning fragment is reachable through this$0.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class NewPasswordSingleVerifyFragment$3 implements WPAlertDialog.onNegativeListener {
    final NewPasswordSingleVerifyFragment this$0;

    NewPasswordSingleVerifyFragment$3(NewPasswordSingleVerifyFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onNegative() {
        x.v(421, this);
    }
}
