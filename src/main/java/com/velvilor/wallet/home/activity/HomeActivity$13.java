/*
 * Login listener that handles both outcomes for a HomeActivity. onLoginSuccess calls x.v with
 * this, and onLoginFail calls it with this and the failure message under another id.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class HomeActivity$13 extends WifiLoginUtil.LoginWalletAdapter {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$13(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onLoginSuccess() {
        x.v(5019, this);
    }

    @Override
    public void onLoginFail(String message) {
        x.v(5018, this, message);
    }
}
