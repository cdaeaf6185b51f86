/*
 * Stateless holder of two static request starters, which pass their arguments with a fixed numeric
 * key to x.v and take a RequestCallBack for the outcome.
 */
package com.velvilor.wallet.pay.newpay.manager;

import android.content.Context;

import com.velvilor.wallet.home.code.iface.RequestCallBack;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.security.inner.c8a7b1c.x;

public class NewPayRequestManger {


    public static void freeSecretCreateOrder(Context context, AuthPayRequest authPayRequest, RequestCallBack callBack) {
        x.v(7138,context, authPayRequest, callBack);
    }

    public static void queryButtonConfig(final RequestCallBack callBack) {
        x.v(7139,callBack);


    }
}
