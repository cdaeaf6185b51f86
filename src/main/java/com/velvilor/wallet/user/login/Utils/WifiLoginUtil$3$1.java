/*
 * A Runnable that, when run, calls preCheckHomeCzt on the WifiLoginUtil held by its
 * WifiLoginUtil$3 callback, which repeats the state query.
 */
package com.velvilor.wallet.user.login.Utils;

class WifiLoginUtil$3$1 implements Runnable {
    final WifiLoginUtil$3 callback;

    WifiLoginUtil$3$1(WifiLoginUtil$3 wifiLoginUtil3) {
        this.callback = wifiLoginUtil3;
    }

    @Override
    public void run() {
        this.callback.wifiLoginUtil.preCheckHomeCzt();
    }
}
