/*
 * An adapter for SecondLogin that keeps both the owning SecondLogin and its onSaveAfter listener.
 * It overrides only onLoginSuccess, which passes this to x.v, while failures use the adapter
 * default.
 */
package com.velvilor.wallet.user.login.business;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class SecondLogin$1 extends WifiLoginUtil.LoginWalletAdapter {
    final SecondLogin secondLogin;
    final SecondLogin.onSaveAfter listener;

    SecondLogin$1(SecondLogin secondLogin, SecondLogin.onSaveAfter onsaveafter) {
        this.secondLogin = secondLogin;
        this.listener = onsaveafter;
    }

    @Override
    public void onLoginSuccess() {
        x.v(7911, this);
    }
}
