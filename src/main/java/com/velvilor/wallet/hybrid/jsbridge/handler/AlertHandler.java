/*
 * Turns the page's Alert call into a native dialog. Title and message are required, and button
 * labels come from an optional buttons array. The page gets retCode "1" once the host's alert call
 * returns, or "0" when title or message is missing.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertHandler extends BaseHandler {

    public AlertHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            String title = dataJson.getString("title");
            String message = dataJson.getString("message");
            // An absent or non-array buttons value gives null here, which leaves both labels null.
            JSONArray buttonsArray = dataJson.optJSONArray("buttons");
            // ["确定"] ["是","否"] ["取消","确定"]
            String negativeButtonText = null;
            String positiveButtonText = null;
            // One entry fills only the positive label. Two entries map first to negative and
            // second to positive, so [{"text":"No"},{"text":"Yes"}] gives negative No and positive
            // Yes. Any other length, such as zero or three, leaves both null.
            if (buttonsArray != null) {
                switch (buttonsArray.length()) {
                    case 1:
                        positiveButtonText = getButtonText(buttonsArray.getJSONObject(0));
                        break;
                    case 2:
                        negativeButtonText = getButtonText(buttonsArray.getJSONObject(0));
                        positiveButtonText = getButtonText(buttonsArray.getJSONObject(1));
                        break;
                }
            }
            mHybridInterface.alert(title, message, positiveButtonText, negativeButtonText);
            callbackOk();
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }

    /**
     * Returns null instead of failing the whole alert when the entry has no text key.
     */
    private String getButtonText(JSONObject jsonObject) {
        String result = null;
        try {
            result = jsonObject.getString("text");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
