/*
 * Positive-button listener for WPAlertDialog that stores the Context given at construction.
 * onPositive passes only this instance to x.v, so the stored Context travels with it.
 */
package com.velvilor.wallet.home.code.manager;

import android.content.Context;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

final class PayCodeManager$1 implements WPAlertDialog.onPositiveListener {

    final Context val$context;

    PayCodeManager$1(Context context) {
        this.val$context = context;
    }

    public void onPositive() {
        x.v(5651, this);
    }
}
