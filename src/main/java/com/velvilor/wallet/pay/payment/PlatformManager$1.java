/*
 * Positive-button listener for a WPAlertDialog that keeps the PlatformManager and the dial phone
 * string captured at construction; onPositive passes itself to x.v with a fixed number.
 */
package com.velvilor.wallet.pay.payment;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class PlatformManager$1 implements WPAlertDialog.onPositiveListener {
    final /* synthetic */ PlatformManager this$0;
    final /* synthetic */ String val$dialPhone;

    PlatformManager$1(PlatformManager platformManager, String str) {
        this.this$0 = platformManager;
        this.val$dialPhone = str;
    }

    public void onPositive() {
        x.v(7308, this);
    }
}
