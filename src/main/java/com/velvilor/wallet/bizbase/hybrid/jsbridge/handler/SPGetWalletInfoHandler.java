/*
 * Passes the page's wallet-info request on to the bridge interface's getWalletInfo; if that call
 * throws, the page gets an error answer.
 */
package com.velvilor.wallet.bizbase.hybrid.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.handler.SPBaseHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPHybridInterface;

/**
 * The page asks for the wallet's information.
 */
public class SPGetWalletInfoHandler extends SPBaseHandler {
    public SPGetWalletInfoHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
        // The base request runs first. The constructor accepts only an SPHybridInterface, which
        // the cast below relies on. An exception is printed and answered as an error.
        super.request(payload, responseCallback);
        try {
            ((SPHybridInterface) mHybridInterface).getWalletInfo();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }
}
