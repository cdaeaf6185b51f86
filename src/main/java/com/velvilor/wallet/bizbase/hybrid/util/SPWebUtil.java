package com.velvilor.wallet.bizbase.hybrid.util;

import android.app.Activity;
import android.content.Context;

import com.velvilor.wallet.api.SPBrowserParams;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;

/**
 * Opens a page in the wallet's browser from inside the wallet: startBrowser for the wallet's own
 * pages (they need the wallet login), startLocalBrowser for pages that don't (agreements).
 */
public final class SPWebUtil {
    private SPWebUtil() {
    }

    public static void startBrowser(Context activity, String url) {
        start(activity, url, true);
    }

    public static void startLocalBrowser(Activity activity, String url) {
        start(activity, url, false);
    }

    private static void start(Context activity, String url, boolean needLogin) {
        SPBrowserParams params = new SPBrowserParams();
        params.setUrl(url);
        params.setNeedLogin(needLogin);
        SPOpenWalletBrowserService service = new SPOpenWalletBrowserService(params, -1);
        SPServiceHelper.putServiceInstance("SERVICE_KEY_OPEN_BROWSER_SERVICE", service.hashCode(), service);
        activity.startActivity(SPHybridActivity.getActivityIntent(service.hashCode()));
    }
}
