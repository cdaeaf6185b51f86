/*
 * Positive-button listener for a WPAlertDialog on the bank-card screen. When pressed, it passes
 * only itself to x.v.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$5 implements WPAlertDialog.onPositiveListener {
    final TakeBankCardFragment this$0;

    TakeBankCardFragment$5(TakeBankCardFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onPositive() {
        x.v(451, this);
    }
}
