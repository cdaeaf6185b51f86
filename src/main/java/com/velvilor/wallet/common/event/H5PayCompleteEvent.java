/*
 * Wraps one WifiPayReq, stored as given by the constructor, in a public field.
 */
package com.velvilor.wallet.common.event;

import com.velvilor.wallet.pay.bean.WifiPayReq;

/**
 * h5页面支付完成event
 */
public class H5PayCompleteEvent {

    public WifiPayReq wifiPayReq;

    public H5PayCompleteEvent(WifiPayReq wifiPayReq) {
        this.wifiPayReq = wifiPayReq;
    }
}
