/*
 * Handles Pay in two steps. request hands the whole request JSON to HybridInterface.pay, and pay
 * starts the wallet payment with that JSON as text. The payment result is broadcast locally, not
 * sent as the bridge reply. The page hears from the bridge directly only when the payment could
 * not be started.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;
import java.util.Map;
import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;

import org.json.JSONObject;

public class PayHandler extends BaseHandler {

    public PayHandler(HybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, WVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        JSONObject dataJson = mDataJson;
        try {
            // Nothing is answered on success; the result arrives later by broadcast.
            mHybridInterface.pay(dataJson);
        } catch (Exception e) {
            e.printStackTrace();
            callbackError();
        }
    }

    /**
     * Pays the page's order through the wallet's pay entry; the pay result reaches the page by the local
     * broadcast HybridInterface.SEND_HANDLER_RESPONSE_ACTION ("result": the result as JSON).
     */
    public void pay(JSONObject info) {
        boolean started = SPWalletApi.startPay(getActivity(), info.toString(), true, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int resultCode, String message, Map<String, Object> extra) {
                try {
                    // Builds the result from the extra map, then adds errCode and errMsg,
                    // overwriting those keys if the map had them. For example, code 0 with message
                    // "ok" and null extra gives {"errCode":0,"errMsg":"ok"}.
                    JSONObject result = extra == null ? new JSONObject() : new JSONObject(extra);
                    result.put("errCode", resultCode);
                    result.put("errMsg", message);
                    Intent intent = new Intent(HybridInterface.SEND_HANDLER_RESPONSE_ACTION).putExtra("result", result.toString());
                    LocalBroadcastManager.getInstance(SPContextProvider.getInstance().getApplication()).sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The page gets an error here only when startPay reports that it did not start.
        if (!started) {
            callbackError();
        }
    }
}
