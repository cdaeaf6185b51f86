/*
 * A login listener for OutputLogin that overrides only onLoginFail, passing the error and this to
 * x.v; success falls back to the adapter's default.
 */
package com.velvilor.wallet.user.login.business;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class OutputLogin$1 extends WifiLoginUtil.LoginWalletAdapter {
    final OutputLogin outputLogin;

    OutputLogin$1(OutputLogin outputLogin) {
        this.outputLogin = outputLogin;
    }

    @Override
    public void onLoginFail(String error) {
        x.v(7908, this, error);
    }
}
