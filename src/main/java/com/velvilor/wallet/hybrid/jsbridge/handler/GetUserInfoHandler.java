package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import org.json.JSONObject;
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
        SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        if (user == null) {
            callbackError();
            return;
        }
        try {
            JSONObject info = new JSONObject();
            info.put("uhId", user.getUhid());
            info.put("loginName", user.getLoginName());
            callback(RET_CODE_OK, info);
        } catch (Exception e) {
            callbackError();
        }
    }
}
