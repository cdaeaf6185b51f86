/*
 * Platform subclass whose overrides forward this and their arguments, each under its own number,
 * to x.l, x.z or x.v. Only the constructor has visible logic: it copies an order number from the
 * launching activity's intent extras into mMchantOrderNo.
 */
package com.velvilor.wallet.pay;

import android.os.Bundle;
import android.os.Message;

import com.velvilor.wallet.pay.payment.Platform;
import com.velvilor.wallet.pay.payment.PlatformManager;
import com.security.inner.c8a7b1c.x;

import org.json.JSONObject;

public class AlipayPlatform extends Platform {

    public final static int MSG_ID_ALIPAY_RESULT = 2;
    public final static String NAME = "alipay";
    private String mMchantOrderNo;

    public AlipayPlatform(PlatformManager manager) {
        super(manager);
        //支付宝支付需要把商户订单号传递过来
        Bundle bundle = manager.mActivity.getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with some. A missing key only leaves the field null.
        mMchantOrderNo = bundle.getString("_wifipay_merchantOrderNo");
    }

    private void doPay(String orderInfo) {
        x.v(6509, this, orderInfo);
    }

    @Override
    public String name() {
        return (String) x.l(6513, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return x.z(6512, this, msg);
    }

    @Override
    public boolean execute(String method, JSONObject args) {
        return x.z(6511, this, method, args);
    }

    @Override
    public void sendResp(Object o) {
        x.v(6514, this, o);
    }

}
