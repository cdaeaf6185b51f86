/*
 * A plain login strategy that keeps any Context without casting it and sets WalletConfig.platForm
 * to "OPENSDK". The field is static, so the strategy built last decides its value.
 */
package com.velvilor.wallet.user.login.business;

import android.content.Context;

import com.velvilor.wallet.config.WalletConfig;
import com.security.inner.c8a7b1c.x;

/**
 * 普通登录
 */
public class NormalLogin extends AbstractLogin {
    Context context;
    public NormalLogin(Context context) {
        this.context = context;
        WalletConfig.platForm = "OPENSDK";
    }

    @Override
    public void doLogin() {
        x.v(7907, this);
    }


}
