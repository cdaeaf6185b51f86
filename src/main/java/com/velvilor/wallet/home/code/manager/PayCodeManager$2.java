/*
 * Stateless negative-button listener for WPAlertDialog; onNegative passes only this instance to
 * x.v.
 */
package com.velvilor.wallet.home.code.manager;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

final class PayCodeManager$2 implements WPAlertDialog.onNegativeListener {
    PayCodeManager$2() {
    }

    public void onNegative() {
        x.v(5652, this);
    }
}
