/*
 * Implements HaveLogin for a WifiLoginUtil. The uuid, token and isGotoHome strings it receives go
 * straight to x.v, together with this.
 */
package com.velvilor.wallet.user.login.Utils;

import com.velvilor.wallet.home.HaveLogin;
import com.security.inner.c8a7b1c.x;

class WifiLoginUtil$2 implements HaveLogin {
    final WifiLoginUtil wifiLoginUtil;

    WifiLoginUtil$2(WifiLoginUtil wifiLoginUtil) {
        this.wifiLoginUtil = wifiLoginUtil;
    }

    @Override
    public void loginParms(String uuid, String token, String isGotoHome) {
        x.v(7884, this, uuid, token, isGotoHome);
    }
}
