package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class ShortcutHandler extends BaseHandler {

    public ShortcutHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            String title = null;
            String hybridUrl = null;
            String description = null;
            String iconUrl = null;
            if (dataJson.has("title")) {
                title = dataJson.getString("title");
            }
            if (dataJson.has("hybridUrl")) {
                hybridUrl = dataJson.getString("hybridUrl");
            }
            if (dataJson.has("iconUrl")) {
                iconUrl = dataJson.getString("iconUrl");
            }
            if (dataJson.has("description")) {
                description = dataJson.getString("description");
            }
            mHybridInterface.shortcut(hybridUrl, title, iconUrl, description);

            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }

}
