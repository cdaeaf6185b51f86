/*
 * Static methods that each pass every parameter, Callback included, to x.v under an index from 538
 * to 541; none of them uses the type parameter T in its parameters or return type.
 */
package com.velvilor.wallet.bankmanager.service;

import android.content.Context;

import com.velvilor.wallet.framework.okhttp.callback.Callback;
import com.security.inner.c8a7b1c.x;

public class BankListQueryService {
    public static <T> void queryHpsCard(Callback callback) {
        x.v(541, callback);
    }

    /**
     * The only method here that also takes a Context.
     */
    public static <T> void cancelSign(Context context, String entityId, String platformCustId, Callback callback) {
        x.v(538, context, entityId, platformCustId, callback);
    }

    public static <T> void getH5BindCardKey(String bizH5Url, String platformCustId, Callback callback) {
        x.v(539, bizH5Url, platformCustId, callback);
    }

    //查询绑卡入口信息
    public static <T> void queryBindCardEntry(Callback callback) {
        x.v(540, callback);
    }
}
