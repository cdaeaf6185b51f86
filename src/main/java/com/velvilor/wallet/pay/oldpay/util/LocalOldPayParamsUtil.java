/*
 * Holds the data of an older-flow payment in one shared object: user info, start-pay parameters,
 * the pay request, an old-flow request and a wifi pay request. INSTANCE is created when the class
 * initialises, and the private constructor stops other code from making another instance.
 * getInstance itself gets its result from x.l and does not read INSTANCE in the shown code. Each
 * getter passes this to x.l, and each setter passes this and the new value to x.v, each under its
 * own integer.
 */
package com.velvilor.wallet.pay.oldpay.util;

import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.home.bean.HomeCztInfoResp;
import com.velvilor.wallet.pay.bean.WifiPayReq;
import com.velvilor.wallet.pay.oldpay.entity.OldPayReq;
import com.security.inner.c8a7b1c.x;

public class LocalOldPayParamsUtil {
    private static final LocalOldPayParamsUtil INSTANCE = new LocalOldPayParamsUtil();
    private HomeCztInfoResp mUserInfo;
    private StartPayParams mPayParams;
    private PayReq req;
    private OldPayReq res;
    private WifiPayReq wifiPayReq;

    private LocalOldPayParamsUtil() {
    }

    public static LocalOldPayParamsUtil getInstance() {
        return (LocalOldPayParamsUtil) x.l(7287);
    }

    public PayReq getReq() {
        return (PayReq) x.l(7288, this);
    }

    public void setReq(PayReq req) {
        x.v(7293, this, req);
    }

    /**
     * getRes returns an OldPayReq and pairs with setRes on the field res.
     */
    public OldPayReq getRes() {
        return (OldPayReq) x.l(7289, this);
    }

    public void setRes(OldPayReq res) {
        x.v(7294, this, res);
    }

    public HomeCztInfoResp getmUserInfo() {
        return (HomeCztInfoResp) x.l(7292, this);
    }

    public void setmUserInfo(HomeCztInfoResp mUserInfo) {
        x.v(7297, this, mUserInfo);
    }

    public StartPayParams getmPayParams() {
        return (StartPayParams) x.l(7291, this);
    }

    public void setmPayParams(StartPayParams mPayParams) {
        x.v(7296, this, mPayParams);
    }

    public WifiPayReq getWifiPayReq() {
        return (WifiPayReq) x.l(7290, this);
    }

    public void setWifiPayReq(WifiPayReq wifiPayReq) {
        x.v(7295, this, wifiPayReq);
    }
}
