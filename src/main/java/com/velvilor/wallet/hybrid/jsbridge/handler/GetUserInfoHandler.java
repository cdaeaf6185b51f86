package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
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

    /** Answers the page with the signed-in user (id and login name); an error when nobody is signed in. */
    public void userLogin() {
        callbackUser("loginName", SPIUser::getLoginName);
    }
}
