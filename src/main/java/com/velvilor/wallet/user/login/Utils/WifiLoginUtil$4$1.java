/*
 * A Runnable bound to a WifiLoginUtil$4 callback. Its run method passes this to x.v, and the
 * callback stays reachable through the field.
 */
package com.velvilor.wallet.user.login.Utils;

import com.security.inner.c8a7b1c.x;

class WifiLoginUtil$4$1 implements Runnable {
    final WifiLoginUtil$4 callback;

    WifiLoginUtil$4$1(WifiLoginUtil$4 wifiLoginUtil4) {
        this.callback = wifiLoginUtil4;
    }

    @Override
    public void run() {
        x.v(7888, this);
    }
}
