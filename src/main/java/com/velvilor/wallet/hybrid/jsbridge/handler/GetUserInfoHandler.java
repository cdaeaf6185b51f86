package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

public class GetUserInfoHandler extends BaseHandler {

    public GetUserInfoHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        try {
            mHybridInterface.getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }
}
