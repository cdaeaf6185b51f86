/*
 * Exposes a payment entry point as one shared instance: the constructor is private, so outside
 * code reaches it only through getInstance, whose result comes from x.l. The two startPay
 * overloads, the app checks and the private helpers each pass a fixed number and their arguments,
 * with this for instance methods, to x. Each method body is that one call, so every result or side
 * effect comes from x.
 */
package com.velvilor.wallet.common.walletsdk_common.utils;

import android.content.Context;

import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.common.walletsdk_common.common.CashierRequest;
import com.velvilor.wallet.framework.utils.SDSDKParams;
import com.security.inner.c8a7b1c.x;

public class PayTool {
    private static final String isNewPayAction = "opensdk.intent.action.SEND_PAY_REQ";
    private static final String WK_PAY_ACTIVITY = "com.wifipay.sdk.app.WifiPayActivity";
    private SDSDKParams req;
    /**
     * volatile, so a write to it by one thread is seen by later reads in other threads.
     */
    private volatile static PayTool mInstance;

    public static PayTool getInstance() {
        return (PayTool) x.l(1406);
    }

    /**
     * Private, which stops other classes from constructing PayTool directly.
     */
    private PayTool() {
    }

    private String mWifiPackage = "com.snda.wifilocating";

    public void startPay(Context context, PreOrderRespone response) {
        x.v(1413, this, context, response);
    }

    /**
     * Same as the two-argument form but also passes a CashierRequest, and hands x.v a different
     * number from the other overload.
     */
    public void startPay(Context context, PreOrderRespone response, CashierRequest request) {
        x.v(1414, this, context, response, request);
    }

    public static boolean isAppExsit(Context context, String packageName) {
        return x.z(1407, context, packageName);
    }

    private void toWifiPay(Context context, PreOrderRespone preOrderRespone, CashierRequest request) {
        x.v(1410, this, context, preOrderRespone, request);
    }

    private void toSdkPay(Context context, PreOrderRespone response, CashierRequest
            request, String info) {
        x.v(1409, this, context, response, request, info);
    }


    public boolean isWkAppSupportAPI(Context context) {
        return x.z(1412, this, context);
    }


    public boolean isNewWallet(Context context, String packageName) {
        return x.z(1411, this, context, packageName);
    }

    private static String toJSONString(SDSDKParams req) {
        return (String) x.l(1408, req);
    }
}
