/*
 * Runnable that keeps an SPayPlatform, the params and extParams strings, a QueryOrderInfo and the
 * merchant order number, all fixed at construction; run passes itself to x.v with a fixed number,
 * whichever thread executes it.
 */
package com.velvilor.wallet.pay.payment.impl;

import com.velvilor.wallet.pay.bean.QueryOrderInfo;
import com.security.inner.c8a7b1c.x;

class SPayPlatform$2 implements Runnable {
    final /* synthetic */ SPayPlatform this$0;
    final /* synthetic */ String val$extParams;
    final /* synthetic */ String val$mMchantOrderNo;
    final /* synthetic */ QueryOrderInfo val$orderInfo;
    final /* synthetic */ String val$params;

    /**
     * Arguments arrive as params, extParams, order info, then merchant order number, which is not
     * the order of the field declarations above.
     */
    SPayPlatform$2(SPayPlatform sPayPlatform, String str, String str2, QueryOrderInfo queryOrderInfo, String str3) {
        this.this$0 = sPayPlatform;
        this.val$params = str;
        this.val$extParams = str2;
        this.val$orderInfo = queryOrderInfo;
        this.val$mMchantOrderNo = str3;
    }

    public void run() {
        x.v(7350, this);
    }
}
