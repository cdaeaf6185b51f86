/*
 * Passes the page's pull-to-refresh settings to the host: enable, the name of the page's refresh
 * function and the refresh interval. Each setting is optional. The page gets ok, or error when a
 * given value has the wrong type.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class DropDownHandler extends BaseHandler {

    public DropDownHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            // Defaults used when a key is absent: enable 1, no refresh function, interval 600000.
            int enable = 1;
            String onRefresh = null;
            int onRefreshInterval = 600000;

            boolean hasEnable = dataJson.has("enable");
            if (hasEnable) {
                enable = dataJson.getInt("enable");
            }
            if (dataJson.has("onRefresh")) {
                onRefresh = dataJson.getString("onRefresh");
            }
            if (dataJson.has("onRefreshInterval")) {
                onRefreshInterval = dataJson.getInt("onRefreshInterval");
            }

            mHybridInterface.dropDownRefresh(enable, onRefresh, onRefreshInterval);
            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }


}
