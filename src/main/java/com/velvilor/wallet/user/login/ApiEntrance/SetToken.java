/*
 * Offers two static hooks around user info, one taking a context and wallet parameters and one
 * taking nothing, and each passes its arguments straight to x.v.
 */
package com.velvilor.wallet.user.login.ApiEntrance;

import android.content.Context;

import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.security.inner.c8a7b1c.x;

public class SetToken {

    public static void initUserInfo(Context context, WalletParams walletParams) {
        x.v(7872, context, walletParams);
    }

    public static void getResetUserInfo() {
        x.v(7871);
    }

}
