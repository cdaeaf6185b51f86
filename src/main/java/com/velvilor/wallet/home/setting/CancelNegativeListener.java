/*
 * Negative-button listener for a WPAlertDialog that keeps the PersonalDataActivity it was built
 * with and, in onNegative, passes itself to x.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class CancelNegativeListener implements WPAlertDialog.onNegativeListener {
    final PersonalDataActivity activity;

    CancelNegativeListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        x.v(6157, this);
    }
}
