package com.velvilor.wallet.bizbase.hybrid.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.handler.SPBaseHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPHybridInterface;

/**
 * The page asks the wallet to sign in; the screen answers through this handler when done.
 */
public class SPLoginHandler extends SPBaseHandler {
    public SPLoginHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
        super.request(payload, responseCallback);
        try {
            ((SPHybridInterface) mHybridInterface).login();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }
}
