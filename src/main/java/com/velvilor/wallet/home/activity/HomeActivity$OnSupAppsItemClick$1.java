/*
 * Login listener created by an OnSupAppsItemClick and kept in this$1, so the activity is reached
 * through that click handler. Only onLoginSuccess is overridden, and it calls x.v with this.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class HomeActivity$OnSupAppsItemClick$1 extends WifiLoginUtil.LoginWalletAdapter {

    final com.velvilor.wallet.home.activity.HomeActivity.OnSupAppsItemClick this$1;

    HomeActivity$OnSupAppsItemClick$1(com.velvilor.wallet.home.activity.HomeActivity.OnSupAppsItemClick click) {

        super();

        this$1 = click;
    }

    @Override
    public void onLoginSuccess() {
        x.v(5051, this);
    }
}
