/*
 * Platform subclass that forwards every override, and isWXInstalled, to x.l, x.z or x.v under
 * separate numbers, and keeps no state of its own.
 */
package com.velvilor.wallet.pay;

import android.os.Message;

import com.velvilor.wallet.pay.payment.Platform;
import com.velvilor.wallet.pay.payment.PlatformManager;
import com.security.inner.c8a7b1c.x;

import org.json.JSONObject;

public class WXPlatform extends Platform {

    /**
     * Value 1, distinct from AlipayPlatform's MSG_ID_ALIPAY_RESULT of 2.
     */
    public final static int MSG_ID_WX_RESULT = 1;
    public final static String NAME = "wechat";

    public WXPlatform(PlatformManager manager) {
        super(manager);
    }

    @Override
    public String name() {
        return (String) x.l(6518, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return x.z(6516, this, msg);
    }

    @Override
    public boolean execute(String method, JSONObject args) {
        return x.z(6515, this, method, args);
    }

    @Override
    public void sendResp(Object o) {
        x.v(6519, this, o);
    }

    public boolean isWXInstalled() {
        return x.z(6517, this);
    }
}
