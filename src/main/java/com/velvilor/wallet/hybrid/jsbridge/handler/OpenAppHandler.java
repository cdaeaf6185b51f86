/*
 * Handles OpenApp in two steps. request reads action, androidClass and androidBundle, hands them
 * to HybridInterface.openApp and answers ok as soon as that returns. openApp then looks for an
 * activity for the action through the application context. It reports whether one was found by
 * local broadcast, separately from the bridge reply.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.velvilor.core.other.SPContextProvider;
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
            // androidBundle may be a JSON object, sent on as its text, or a plain string. If the
            // key is absent, getString throws and the page gets an error.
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

    /**
     * With flag CHECK tells whether an app answers the action; otherwise opens it with the page's params
     * ("params" extra). The result ("1" / "0") reaches the page by the local broadcast
     * HybridInterface.APP_OPEN_ACTION.
     */
    public void openApp(String action, String flag, String params) {
        Context context = SPContextProvider.getInstance().getApplication();
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        Intent intent = new Intent(action).putExtra("params", params).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The check comes first so that startActivity is only called when some activity handles
        // the action.
        boolean found = intent.resolveActivity(context.getPackageManager()) != null;
        if (found && !CHECK.equals(flag)) {
            context.startActivity(intent);
        }
        // Sent in both modes: "1" when an activity was found and "0" otherwise, even in check mode
        // where nothing is started.
        Intent result = new Intent(HybridInterface.APP_OPEN_ACTION).putExtra("result", found ? RET_CODE_OK : RET_CODE_ERROR);
        LocalBroadcastManager.getInstance(context).sendBroadcast(result);
    }
}
