/*
 * Builds a HybridButtonModel from the page's optional type, icon, text and onClick fields and
 * hands it to HybridInterface.setRightBtn. The page gets no reply, either on success or when an
 * exception is caught.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import com.velvilor.wallet.hybrid.jsbridge.HybridButtonModel;
import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class SetRightBtnHandler extends BaseHandler {

    public SetRightBtnHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;

        try {
            HybridButtonModel buttonModel = new HybridButtonModel();
            // Absent keys stay null through optString's null fallback. Only "icon" or "text" in
            // type makes HybridButtonModel.isValid true.
            buttonModel.setType(dataJson.optString("type", null));
            buttonModel.setIcon(dataJson.optString("icon", null));
            buttonModel.setText(dataJson.optString("text", null));
            buttonModel.setOnClick(dataJson.optString("onClick", null));
            mHybridInterface.setRightBtn(buttonModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
