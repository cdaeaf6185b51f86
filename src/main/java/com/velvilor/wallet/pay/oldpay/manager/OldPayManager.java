/*
 * Static helpers over PayReq and UnionOrder that forward to x.v or x.l. onCreatOder returns
 * nothing and takes a ReceiverOrderCallBack, whose only method accepts a UnionOrder.
 * getCashierType reads a String from a UnionOrder.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.pay.bean.UnionOrder;
import com.velvilor.wallet.pay.oldpay.impl.ReceiverOrderCallBack;
import com.security.inner.c8a7b1c.x;

public class OldPayManager {



    public static void onCreatOder(SuperActivity activity, PayReq payReq, ReceiverOrderCallBack receiverOrderCallBack) {
        x.v(7234, activity, payReq, receiverOrderCallBack);
    }


    /**
     * The result is x.l's value cast to String; null stays null, and any other type raises
     * ClassCastException.
     */
    public static String getCashierType(UnionOrder unionOrder) {
        return (String) x.l(7233, unionOrder);
    }
}
