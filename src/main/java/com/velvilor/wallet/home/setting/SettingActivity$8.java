/*
 * Positive-button listener that captures a SettingActivity and a message string when built. On
 * press it passes only itself to x.v, so the message is read from val$message.
 */
package com.velvilor.wallet.home.setting;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class SettingActivity$8 implements WPAlertDialog.onPositiveListener {
    final SettingActivity this$0;
    final String val$message;

    SettingActivity$8(SettingActivity activity, String message) {
        this$0 = activity;
        val$message = message;
    }

    @Override
    public void onPositive() {
        x.v(6172, this);
    }
}
