/*
 * Negative-button listener for a WPAlertDialog. It holds the outer SettingActivity and hands only
 * itself to x.v when pressed.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class SettingActivity$5 implements WPAlertDialog.onNegativeListener {
    final SettingActivity this$0;

    SettingActivity$5(SettingActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onNegative() {
        x.v(6168, this);
    }
}
