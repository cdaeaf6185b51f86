package com.velvilor.wallet.bizbase.hybrid.jsbridge;

import com.velvilor.browser.jsbridge.SPBaseHybridInterface;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Function;

/**
 * The wallet browser's bridge interface: the common page requests plus the wallet's own (login,
 * user and wallet info, pay).
 */
public interface SPHybridInterface extends SPBaseHybridInterface {
    void login();

    void getUserInfo();

    void getWalletInfo();

    void pay(JSONObject params);

    /** What a page asking for the user or the wallet gets: the signed-in wallet user's uhId and one more field; null when nobody is signed in. */
    static JSONObject userInfo(String key, Function<SPIUser, String> field) throws JSONException {
        SPIUser user = SPModuleServiceManager.getInstance().getAuthService() == null ? null
                : SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        return user == null ? null : new JSONObject().put("uhId", user.getUhid()).put(key, field.apply(user));
    }
}
