/*
 * Handles GetWalletInfo in two steps. request hands the call to HybridInterface.getWalletInfo
 * without answering. The answer comes later, when userLogin sends the signed-in user's memberId.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

public class GetWalletInfoHandler extends BaseHandler {

    public GetWalletInfoHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        try {
            // Only a throw from the host answers here, with an error; on success the page waits
            // for userLogin.
            mHybridInterface.getWalletInfo();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }

    /** Answers the page with the signed-in wallet user's account; an error when nobody is signed in. */
    public void userLogin() {
        callbackUser("memberId", SPIUser::getMemberId);
    }
}
