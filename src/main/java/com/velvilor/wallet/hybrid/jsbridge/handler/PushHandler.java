package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class PushHandler extends BaseHandler {

    public PushHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            boolean hideTitleBar = dataJson.optBoolean("hideTitleBar", false);
            String hybridUrl = dataJson.getString("hybridUrl");
            JSONObject bundleJson = dataJson.optJSONObject("bundle");
            if (bundleJson == null) {
                bundleJson = new JSONObject();
            }
            String title = null;
            if (dataJson.has("title")) {
                title = dataJson.getString("title");
            }

            mHybridInterface.push(hybridUrl, title, bundleJson.toString(), hideTitleBar);

            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }
}
