package com.velvilor.wallet.bizbase.hybrid.jsbridge;

import com.velvilor.browser.jsbridge.SPBaseHybridInterface;

import org.json.JSONObject;

/**
 * The wallet browser's bridge interface: the common page requests plus the wallet's own (login,
 * user and wallet info, pay).
 */
public interface SPHybridInterface extends SPBaseHybridInterface {
    void login();

    void getUserInfo();

    void getWalletInfo();

    void pay(JSONObject params);
}
