/*
 * A login strategy that stores any Context without casting it and sets WalletConfig.platForm to
 * "WIFI" when constructed; doLogin forwards to x.v.
 */
package com.velvilor.wallet.user.login.business;

import android.content.Context;

import com.velvilor.wallet.config.WalletConfig;
import com.security.inner.c8a7b1c.x;

public class WifiKeyLogin extends AbstractLogin {
    private Context context;

    public WifiKeyLogin(Context activity) {
        this.context = activity;
        WalletConfig.platForm = "WIFI";
    }

    @Override
    public void doLogin() {
        x.v(7914, this);
    }
}
