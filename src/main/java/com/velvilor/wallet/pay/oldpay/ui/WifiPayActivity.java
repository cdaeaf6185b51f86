/*
 * An Android screen for a web-page payment step that holds a WebView with its client, a root
 * layout, a platform manager, the pay requests and an extension string. It is also the
 * Handler.Callback for its own WeakHandler and subscribes to two H5 payment events. Each lifecycle
 * method, event handler and helper passes this and its arguments to x.v, x.l or x.z under its own
 * integer. The static access methods take the activity as their first parameter, and they are how
 * the nested Runnable and dialog listener classes reach it.
 */
package com.velvilor.wallet.pay.oldpay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.event.H5PayCompleteEvent;
import com.velvilor.wallet.common.event.H5PaySetPassWordEvent;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.utils.WeakHandler;
import com.velvilor.wallet.pay.bean.WifiPayReq;
import com.velvilor.wallet.pay.payment.PlatformManager;
import com.velvilor.wallet.pay.payment.SystemWebViewClient;
import com.security.inner.c8a7b1c.x;

public class WifiPayActivity extends BaseActivity implements Handler.Callback {
    /**
     * The handler is given this activity, which implements Handler.Callback, and handleMessage is
     * that callback's entry point.
     */
    private WeakHandler mHandler = new WeakHandler(this);
    private WifiPayReq wifiPayReq;
    private String mExt;

    private WebView mWebView;
    private SystemWebViewClient mWebClient;
    private LinearLayout mRootView;
    private PlatformManager mPlatformManager;
    private PayReq payReq;

    // Accessors used by the nested callback classes
    static void access$000(WifiPayActivity activity, String s, String s1) {
        x.v(7259, activity, s, s1);
    }

    /**
     * The return types of access$100, access$200, access$400 and access$600 match the types of
     * mWebView, mWebClient, mExt and payReq. Each value comes from x.l, so the cast throws
     * ClassCastException if x.l returns anything else.
     */
    static WebView access$100(WifiPayActivity activity) {
        return (WebView) x.l(7260, activity);
    }

    static SystemWebViewClient access$200(WifiPayActivity activity) {
        return (SystemWebViewClient) x.l(7261, activity);
    }

    static void access$300(WifiPayActivity activity, String s) {
        x.v(7262, activity, s);
    }

    static String access$400(WifiPayActivity activity) {
        return (String) x.l(7263, activity);
    }

    static void access$500(WifiPayActivity activity, String s) {
        x.v(7264, activity, s);
    }

    static PayReq access$600(WifiPayActivity activity) {
        return (PayReq) x.l(7265, activity);
    }

    static void access$700(WifiPayActivity activity, PayReq req) {
        x.v(7266, activity, req);
    }

    private void genIntentData() {
        x.v(7269, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(7281, this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        x.v(7286, this, outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        x.v(7283, this, intent);
    }

    /**
     * Because finish is overridden, any call to finish on this activity runs this body instead of
     * the BaseActivity version.
     */
    @Override
    public void finish() {
        x.v(7276, this);
    }

    /**
     * The parameter is a PayReq, not the WifiPayReq type of the wifiPayReq field.
     */
    private void setWifiPayReq(PayReq payReq) {
        x.v(7274, this, payReq);
    }

    private void setWifiExt(String ext) {
        x.v(7273, this, ext);
    }

    private void setJSessionID(String session) {
        x.v(7272, this, session);
    }

    /**
     * There are two overloads: one takes only a URL and the other also takes post data, and
     * callers choose between them by argument count.
     */
    private void makeWebView(String url) {
        x.v(7270, this, url);
    }

    private void makeWebView(String url, String postData) {
        x.v(7271, this, url, postData);
    }

    private PlatformManager createPlatformManager() {
        return (PlatformManager) x.l(7267, this);
    }

    /**
     * This method takes the same H5PayCompleteEvent type that the second handleH5Pay receives.
     */
    private void doH5PayAction(H5PayCompleteEvent resultEvent) {
        x.v(7268, this, resultEvent);
    }

    /**
     * The two handlers named handleH5Pay differ only in event type, one taking a set-password
     * event and one a completed payment, and both ask for main-thread delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5Pay(H5PaySetPassWordEvent passWordEvent) {
        x.v(7278, this, passWordEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5Pay(H5PayCompleteEvent resultEvent) {
        x.v(7277, this, resultEvent);
    }

    /**
     * 过程中返回按钮的提示
     */
    private void showQuitAlert() {
        x.v(7275, this);
    }

    @Override
    protected void onResume() {
        x.v(7285, this);
    }

    @Override
    protected void onPause() {
        x.v(7284, this);
    }

    @Override
    protected void onDestroy() {
        x.v(7282, this);
    }

    @Override
    public void onBackPressed() {
        x.v(7280, this);
    }

    /**
     * The result is whatever boolean x.z yields, and under the Handler.Callback contract true
     * means the Handler does no further work on the message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return x.z(7279, this, msg);
    }
}
