/*
 * Helpers for the home screen. They start an analytics session, read the entry source and channel
 * from a JSON string, and pass a browser's pay result back to the host. They also open a tapped
 * sub-app. Opening a sub-app goes from skipSubApps, through an optional one-time notice dialog, to
 * homeSubAppsSkip. That method records the first click time and then chooses a web, native or
 * applet launch from the app's type.
 */
package com.velvilor.wallet.home.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.adapter.SPRecyclerGridAdapter;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.bean.SPHomeEntryType;
import com.velvilor.wallet.home.bean.SPSubApp;

import org.json.JSONException;
import org.json.JSONObject;

public class SPHomeCommonHelper {
    public static final String HOME_HEAD_TIME_KEY = "HOME_HEAD_TIME_KEY";
    public static final String HOME_HEAD_FILE_NAME = "head_data_";

    public static final String HOME_GRID_TIME_KEY = "HOME_GRID_TIME_KEY";

    public static final String HOME_GRID_FILE_NAME = "grid_data_";

    /*全新会话开启*/
    public static void createNewSession(final Context context, final String defaultSource, final String defaultChannel) {
        // Session creation runs on the shared pool. Any exception is logged there and never
        // reaches the caller.
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SPHideDotUtil.createNewSession(context, defaultSource, defaultChannel);
                } catch (Exception e) {
                    SPLog.w("Exception", e);
                }
            }
        });
    }

    /*获取home入口类型*/
    public static String parseSource(String homeData) {
        // An empty input, a missing "source" key and JSON that fails to parse all give the OWN
        // entry type. For example, {"source":"x"} gives "x", and "abc" gives OWN.
        String source = SPHomeEntryType.OWN.getType();
        if (TextUtils.isEmpty(homeData)) {
            return source;
        }
        try {
            JSONObject goTotalPageParam = new JSONObject(homeData);
            if (goTotalPageParam.has("source")) {
                source = goTotalPageParam.getString("source");
            } else {
                source = SPHomeEntryType.OWN.getType();
            }
        } catch (JSONException e) {
            source = SPHomeEntryType.OWN.getType();
            SPLog.w("JSONException", e);
        }
        return source;
    }

    /*获取渠道类型*/
    public static String parseChannel(String homeData) {
        // This works like parseSource but reads the "channel" key. Its fallback is also the OWN
        // entry type.
        String channel = SPHomeEntryType.OWN.getType();
        if (TextUtils.isEmpty(homeData)) {
            return channel;
        }
        try {
            JSONObject goTotalPageParam = new JSONObject(homeData);
            if (goTotalPageParam.has("channel")) {
                channel = goTotalPageParam.getString("channel");
            } else {
                channel = SPHomeEntryType.OWN.getType();
            }
        } catch (JSONException e) {
            channel = SPHomeEntryType.OWN.getType();
            SPLog.w("JSONException", e);
        }
        return channel;
    }

    /*浏览器返回首页关闭浏览器*/
    public static void closeWifiBrowser(Intent intent) {
        // Only an intent whose action is WIFI_HOME_ACTION and whose callback extra is exactly
        // "homeResult" is forwarded. A null intent or any other action does nothing.
        if (intent != null && SPConstants.WIFI_HOME_ACTION.equals(intent.getAction())) {
            String payResult = intent.getStringExtra("data");
            String callback = intent.getStringExtra("callback");
            if (!TextUtils.isEmpty(callback) && "homeResult".equals(callback)) {
                // A missing "data" extra is sent as an empty string rather than null.
                sendPayResultMsg2Web(TextUtils.isEmpty(payResult) ? "" : payResult, callback);
            }
        }
    }

    /*向浏览器分发结果消息*/
    private static void sendPayResultMsg2Web(String payResult, String callback) {
        // The message comes from Android's Message pool. The payload and callback travel as a
        // Bundle in obj, and the host service proxy handles the dispatch.
        Message msg = Message.obtain();
        msg.what = 128801;
        Bundle data = new Bundle();
        data.putString("data", payResult);
        data.putString("callback", callback);
        msg.obj = data;
        SPHostAppServiceProxy.getInstance().dispatchWebMessage(msg);
    }

    /*首页跳转*/
    public static void skipSubApps(final SPBaseActivity activity, final SPSubApp bean, final SPRecyclerGridAdapter mAdapter) {
        // The stored flag is kept per sub-app name under "noDuty_" plus the name. The notice
        // appears only when the bean sets noDuty to "1", names a company, and the stored flag is
        // also "1".
        final String noDuty = SPStoreFactory.globalStore().get("noDuty_" + bean.name);
        if (!TextUtils.isEmpty(bean.noDuty) && "1".equals(bean.noDuty) && !TextUtils.isEmpty(bean.noDutyCompany)
                && "1".equals(noDuty)) {
            activity.alert(SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_home_info_no_duty_title), SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_home_info_no_duty_message, bean.noDutyCompany), SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    // The stored flag is set to "0" before the method calls itself again. The
                    // second pass therefore skips the dialog and goes on to the launch.
                    SPStoreFactory.globalStore().set("noDuty_" + bean.name, "0");
                    skipSubApps(activity, bean, mAdapter);
                }
            }, null, null, true);
        } else {
            // With no notice needed, including when no flag is stored, the sub-app opens at once.
            homeSubAppsSkip(activity, bean, mAdapter);
        }
    }

    private static void homeSubAppsSkip(SPBaseActivity activity, SPSubApp subAppBean, SPRecyclerGridAdapter mAdapter) {
        // A null bean or an empty target URL returns without doing anything.
        if (subAppBean == null || TextUtils.isEmpty(subAppBean.subAppTypeUrl)) {
            return;
        }
        String key = subAppBean.id + "home5.0.3";
        String lastClickTime = SPAdvertCache.getTime(key);
        // Only the first click, when no time is stored yet, saves the current time and refreshes
        // the whole grid. Later clicks leave both alone. mAdapter must be non-null on that first
        // click.
        if (TextUtils.isEmpty(lastClickTime)) {
            SPAdvertCache.saveTime(key, System.currentTimeMillis());
            mAdapter.notifyDataSetChanged();
        }
        // The type must match "H5", "NATIVE" or "APPLET" exactly. Any other value launches
        // nothing, even though the click time may already have been saved.
        if ("H5".equals(subAppBean.subAppType)) {
            startWeb(activity, subAppBean);
        } else if ("NATIVE".equals(subAppBean.subAppType)) {
            startNativeView(activity, subAppBean);
        } else if ("APPLET".equals(subAppBean.subAppType)) {
            startApplet(activity, subAppBean);
        }
    }

    private static void startWeb(SPBaseActivity activity, SPSubApp app) {
        // A web target beginning with "wifikey" is treated as a URI and opened the applet way.
        if (app.subAppTypeUrl.startsWith("wifikey")) {
            startApplet(activity, app);
            return;
        }
        // An h5Type of "WIFI_WEB" opens the URL with startBrowser. Every other value opens it with
        // startLocalBrowser.
        if ("WIFI_WEB".equals(app.h5Type)) {
            SPWebUtil.startBrowser(activity, app.subAppTypeUrl);
        } else {
            SPWebUtil.startLocalBrowser(activity, app.subAppTypeUrl);
        }
    }

    private static void startNativeView(SPBaseActivity activity, SPSubApp app) {
        if (app.subAppTypeUrl.contains("com.wifipay.action")) {
            // The rewrite is written back into the bean, so later uses of this same SPSubApp see
            // the new action string.
            app.subAppTypeUrl = app.subAppTypeUrl.replace("com.wifipay.action", "com.openpay.action");
        }
        // The URL is used as the intent action, and the intent is limited to this app's own
        // package. If no activity matches, the launch fails and the exception is only logged.
        Intent intent = new Intent(app.subAppTypeUrl);
        intent.setPackage(SPContextProvider.getInstance().getApplication().getPackageName());
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
    }


    private static void startApplet(SPBaseActivity activity, SPSubApp app) {
        try {
            // The URL is opened as an ACTION_VIEW intent. A parse or launch failure is logged and
            // the click does nothing.
            Uri uri = Uri.parse(app.subAppTypeUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(it);
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
    }

}
