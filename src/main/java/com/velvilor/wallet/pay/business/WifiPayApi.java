package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.pay.bean.SPayResp;
import com.velvilor.wallet.pay.bean.WifiPayReq;

/** The old pay API (WifiPayFactory makes it): sends a pay request and answers its result. */
public interface WifiPayApi {
    SPayResp sendReq(WifiPayReq req);

    SPayResp sendReqAct(WifiPayReq req);

    SPayResp sendReq(String string);
}
