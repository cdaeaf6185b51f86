/*
 * Negative-button listener for a WPAlertDialog on the bank-card screen. When pressed, it passes
 * only itself to x.v.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$6 implements WPAlertDialog.onNegativeListener {
    final TakeBankCardFragment this$0;

    TakeBankCardFragment$6(TakeBankCardFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onNegative() {
        x.v(452, this);
    }
}
