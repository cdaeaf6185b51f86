/*
 * A login strategy that requires a SuperActivity, cast in the constructor, and sets
 * WalletConfig.platForm to "OUT"; doLogin forwards to x.v.
 */
package com.velvilor.wallet.user.login.business;

import android.content.Context;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.config.WalletConfig;
import com.security.inner.c8a7b1c.x;

public class OutputLogin extends AbstractLogin {
    private SuperActivity context;

    public OutputLogin(Context activity) {
        this.context = (SuperActivity) activity;
        WalletConfig.platForm = "OUT";
    }

    /**
     * A static bridge that gives package classes such as OutputLogin$1 a SuperActivity for the
     * given login, taken from x.l and cast.
     */
    static SuperActivity access$000(OutputLogin login) {
        return (SuperActivity) x.l(7909, login);
    }

    @Override
    public void doLogin() {
        x.v(7910, this);
    }
}
