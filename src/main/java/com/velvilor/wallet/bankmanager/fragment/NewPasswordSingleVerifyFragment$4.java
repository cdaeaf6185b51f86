/*
 * A second positive-button listener for the same fragment. It passes itself to x.v with a
 * different integer from NewPasswordSingleVerifyFragment$2.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class NewPasswordSingleVerifyFragment$4 implements WPAlertDialog.onPositiveListener {
    final NewPasswordSingleVerifyFragment this$0;

    NewPasswordSingleVerifyFragment$4(NewPasswordSingleVerifyFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onPositive() {
        x.v(422, this);
    }
}
