/*
 * A login strategy that casts the given context to SuperActivity and sets WalletConfig.platForm to
 * "LIANXIN" when constructed; doLogin forwards to x.v.
 */
package com.velvilor.wallet.user.login.business;

import android.content.Context;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.config.WalletConfig;
import com.security.inner.c8a7b1c.x;

public class LianxinLogin extends AbstractLogin {
    private SuperActivity context;

    public LianxinLogin(Context activity) {
        // A context that is not a SuperActivity throws ClassCastException here, before platForm is
        // set.
        this.context = (SuperActivity) activity;
        WalletConfig.platForm = "LIANXIN";
    }

    @Override
    public void doLogin() {
        x.v(7906, this);
    }
}
