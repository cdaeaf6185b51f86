/*
 * Login listener bound to a HomeActivity that overrides only onLoginSuccess, which calls x.v with
 * this; every other LoginWalletAdapter callback keeps the adapter's own behaviour.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class HomeActivity$10 extends WifiLoginUtil.LoginWalletAdapter {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$10(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onLoginSuccess() {
        x.v(5014, this);
    }
}
