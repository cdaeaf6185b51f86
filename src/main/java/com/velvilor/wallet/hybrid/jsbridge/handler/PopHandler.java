/*
 * Reads the page's required integer step and passes it to HybridInterface.pop. The page gets ok,
 * or error when step is missing or not a number.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class PopHandler extends BaseHandler {

    public PopHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            int step = dataJson.getInt("step");
            mHybridInterface.pop(step);

            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }

}
