/*
 * Handles Push in two steps. request reads the url, optional title, bundle and hideTitleBar flag,
 * hands them to HybridInterface.push and answers ok, or error when hybridUrl is missing. push then
 * stores an SPOpenWalletBrowserService under its hash code and starts SPHybridActivity with that
 * code.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

import android.content.Intent;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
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
            // hideTitleBar defaults to false and bundle to an empty object, so the host always
            // gets a JSON string.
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

    /** Opens the url as a new wallet page (SPHybridActivity) with its title, the title bar hidden if asked. */
    public void push(String hybridUrl, String title, String bundleJson, boolean hideTitleBar) {
        SPBrowserParams params = new SPBrowserParams();
        params.setUrl(hybridUrl);
        params.setTitle(title);
        params.setHide_Navigation(hideTitleBar);
        SPOpenWalletBrowserService service = new SPOpenWalletBrowserService(params, -1);
        // The same hashCode is both the key the service is stored under and the id given to the
        // activity intent, which links the two.
        SPServiceHelper.putServiceInstance("SERVICE_KEY_OPEN_BROWSER_SERVICE", service.hashCode(), service);
        Intent intent = SPHybridActivity.getActivityIntent(service.hashCode());
        // With an activity, the new page starts from that activity's task.
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        } else {
            // Without an activity, the start comes from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SPContextProvider.getInstance().getApplication().startActivity(intent);
        }
    }
}
