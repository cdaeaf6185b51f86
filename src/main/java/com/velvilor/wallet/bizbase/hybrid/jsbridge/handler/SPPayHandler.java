/*
 * Bridge handler for a page's pay call: after handing the payload and callback to the base
 * handler, it passes mDataJson to the hybrid interface's pay. Any exception there is printed and
 * reported back through callbackError.
 */
package com.velvilor.wallet.bizbase.hybrid.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.handler.SPBaseHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPHybridInterface;

/**
 * The page starts a payment with the order in its data.
 */
public class SPPayHandler extends SPBaseHandler {
    public SPPayHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object payload, SPWVJBWebViewClient.WVJBResponseCallback responseCallback) {
        super.request(payload, responseCallback);
        try {
            ((SPHybridInterface) mHybridInterface).pay(mDataJson);
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }
}
