package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class OpenAppHandler extends BaseHandler {
    public static final String CHECK = "check";
    public static final String OPEN = "open";

    public OpenAppHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;

        try {
            String androidAction = dataJson.getString("action");
            String androidClass = dataJson.getString("androidClass");
            JSONObject androidBundle = dataJson.optJSONObject("androidBundle");
            String androidBundleJson;
            if (androidBundle == null) {
                androidBundleJson = dataJson.getString("androidBundle");
            } else {
                androidBundleJson = androidBundle.toString();
            }
            mHybridInterface.openApp(androidAction, androidClass, androidBundleJson);

            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }


}
