package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class PayHandler extends BaseHandler {

    public PayHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            mHybridInterface.pay(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
