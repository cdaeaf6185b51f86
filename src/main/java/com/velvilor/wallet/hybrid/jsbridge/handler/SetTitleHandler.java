/*
 * Passes the page's required title and optional titleType to HybridInterface.setTitle. The page
 * gets ok, or error when title is missing or titleType is not a number.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class SetTitleHandler extends BaseHandler {

    public SetTitleHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            String title = dataJson.getString("title");
            // titleType defaults to 1 when the page leaves it out.
            int titleType = 1;
            if (dataJson.has("titleType")) {
                titleType = dataJson.getInt("titleType");
            }
            mHybridInterface.setTitle(titleType, title);
            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }
}
