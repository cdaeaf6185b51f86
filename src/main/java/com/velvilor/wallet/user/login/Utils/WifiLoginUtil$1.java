/*
 * A positive-button listener for a WPAlertDialog, bound to one WifiLoginUtil. Pressing the button
 * passes this to x.v.
 */
package com.velvilor.wallet.user.login.Utils;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class WifiLoginUtil$1 implements WPAlertDialog.onPositiveListener {
    final WifiLoginUtil wifiLoginUtil;

    WifiLoginUtil$1(WifiLoginUtil wifiLoginUtil) {
        this.wifiLoginUtil = wifiLoginUtil;
    }

    @Override
    public void onPositive() {
        x.v(7883, this);
    }
}
