/*
 * Shows or hides the host's loading indicator according to the page's required isShow flag.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class LoadingHandler extends BaseHandler {
    public LoadingHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;

        try {
            boolean isShow = dataJson.getBoolean("isShow");
            mHybridInterface.loading(isShow);

            // Replies with null straight through the passed callback, not through callback(), so
            // no retCode is sent and mCallback stays set. A missing isShow sends no reply.
            callback.onResultForScript(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
