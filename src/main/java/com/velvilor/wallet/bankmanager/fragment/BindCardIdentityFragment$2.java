/*
 * Implements WPAlertDialog.onPositiveListener for one BindCardIdentityFragment; onPositive takes
 * no arguments and passes only the listener to x.v, under code 314.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class BindCardIdentityFragment$2 implements WPAlertDialog.onPositiveListener {
    final BindCardIdentityFragment this$0;

    BindCardIdentityFragment$2(BindCardIdentityFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onPositive() {
        x.v(314, this);
    }
}
