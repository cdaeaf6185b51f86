/*
 * Dialog listener implementing WPAlertDialog.onPositiveListener for RetrievePPActivity; its
 * onPositive callback hands this listener and 7611 to x.v.
 */
package com.velvilor.wallet.user.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class RetrievePPActivity$1 implements WPAlertDialog.onPositiveListener {
    final RetrievePPActivity this$0;

    RetrievePPActivity$1(RetrievePPActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPositive() {
        x.v(7611, this);
    }
}
