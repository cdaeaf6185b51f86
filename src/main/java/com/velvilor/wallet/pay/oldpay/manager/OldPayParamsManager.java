/*
 * Static helpers that turn one request type of the old pay path into another. getOldPayReq returns
 * an OldPayReq from a Context and Intent, and getPayReqValue turns an OldPayReq into a PayReq.
 * getWifiPayReq yields a WifiPayReq from a UnionOrder, and startOldPayForPassWord maps
 * StartPayParams plus a what string to StartPayParams. Each forwards its arguments to x.v or x.l,
 * casting any result.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import android.content.Context;
import android.content.Intent;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.pay.bean.UnionOrder;
import com.velvilor.wallet.pay.bean.WifiPayReq;
import com.velvilor.wallet.pay.oldpay.entity.OldPayReq;
import com.security.inner.c8a7b1c.x;

public class OldPayParamsManager {

    /**
     * Returns nothing despite its name, so no StartPayParams reaches the caller through a return
     * value.
     */
    public static void getStartPayParams(UnionOrder unionOrder, HomeCztInfoResp cztInfoResp,
                                         PayReq payReq, WifiPayReq wifiPayReq) {
        x.v(7239, unionOrder, cztInfoResp, payReq, wifiPayReq);
    }

    /**
     * Also void, taking only the WifiPayReq and the HomeCztInfoResp.
     */
    public static void getH5StartPayParams(WifiPayReq wifiPayReq, HomeCztInfoResp cztInfoResp) {
        x.v(7236, wifiPayReq, cztInfoResp);
    }


    public static WifiPayReq getWifiPayReq(UnionOrder unionOrder) {
        return (WifiPayReq) x.l(7240, unionOrder);
    }

    /**
     * By type, the OldPayReq returned from getOldPayReq can be fed straight into this method.
     */
    public static PayReq getPayReqValue(SuperActivity activity, OldPayReq payReq) {
        return (PayReq) x.l(7238, activity, payReq);
    }

    /**
     * 支付参数
     */
    public static OldPayReq getOldPayReq(Context context, Intent data) {
        return (OldPayReq) x.l(7237, context, data);
    }

    /**
     * Whether the returned StartPayParams is the argument itself or another object is decided
     * inside x.l.
     */
    public static StartPayParams startOldPayForPassWord(StartPayParams startPayParams, String what) {
        return (StartPayParams) x.l(7241, startPayParams, what);
    }
    /**
     * Takes the same activity and PayReq pair as OldPayDispatchManager.noSettingPayPassword.
     */
    public static void addReceiveOrderOldEvent(SuperActivity activity, PayReq payReq) {
        x.v(7235, activity, payReq);
    }

}
