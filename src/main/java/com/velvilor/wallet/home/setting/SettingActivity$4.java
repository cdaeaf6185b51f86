/*
 * Positive-button listener for a WPAlertDialog. It holds the outer SettingActivity and hands only
 * itself to x.v when pressed.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class SettingActivity$4 implements WPAlertDialog.onPositiveListener {
    final SettingActivity this$0;

    SettingActivity$4(SettingActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onPositive() {
        x.v(6167, this);
    }
}
