/*
 * Gives a static entry point for opening a page: it passes a context, wallet parameters and an
 * action type to x.v, and the class keeps no state of its own.
 */
package com.velvilor.wallet.user.login.ApiEntrance;

import android.content.Context;

import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.openapi.ActionType;
import com.security.inner.c8a7b1c.x;

/**
 * 开启页面入口
 */

public class ActionStart {
    public static void start(Context context, WalletParams walletParams,
                             ActionType actionType) {
        x.v(7870, context, walletParams, actionType);
    }
}
