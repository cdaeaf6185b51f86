/*
 * Passes the page's required message and optional second value, default 0, to
 * HybridInterface.toast, then answers ok.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class ToastHandler extends BaseHandler {

    public ToastHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;

        try {
            String message = dataJson.getString("message");
            int second = 0;
            if (dataJson.has("second")) {
                second = dataJson.getInt("second");
            }
            mHybridInterface.toast(message, second);

            // Failures are only logged, so a missing message or a non-numeric second leaves the
            // page without any reply.
            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
