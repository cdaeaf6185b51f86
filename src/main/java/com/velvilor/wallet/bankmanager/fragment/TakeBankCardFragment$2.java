/*
 * Click listener that captures a TakeBankCardFragment and one Dialog at construction. onClick
 * passes itself and the clicked View to x.v, so that Dialog remains reachable through
 * val$mMyDialog.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.app.Dialog;
import android.view.View;

import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$2 implements View.OnClickListener {
    final TakeBankCardFragment this$0;
    final Dialog val$mMyDialog;

    TakeBankCardFragment$2(TakeBankCardFragment fragment, Dialog dialog) {
        this$0 = fragment;
        val$mMyDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        x.v(445, this, v);
    }
}
