/*
 * Fragment that hosts a custom web view for hybrid pages, paired with a web view client whose
 * interface methods cover toast, loading, alert, title and buttons, drop-down refresh, push and
 * pop, shortcut, pay, login, and user and wallet info. Every lifecycle, action and bridge method
 * hands the instance and its arguments to x.v, x.l or x.z under its own numeric code. The state
 * those calls work on is kept in the fields here. Constructing BaseHybridWebViewClient fills the
 * fragment's four handler fields and registers them with the bridge, so those fields stay null
 * until a client exists. The two broadcast receivers and the page client are inner classes that
 * reach this state through their enclosing fragment.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.SdpChromeClient;
import com.velvilor.browser.jsbridge.SPDoubleClickPrevent;
import com.velvilor.browser.jsbridge.SPHybridButtonModel;
import com.velvilor.browser.view.SPCustomWebView;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPHybridInterface;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPIJSEventCallback;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPGetUserInfoHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPGetWalletInfoHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPHandlerList;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPLoginHandler;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.handler.SPPayHandler;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.security.inner.e463f08.x;

import org.json.JSONObject;

public class SPHybridFragment extends SPBaseFragment implements SPIJSEventCallback {
    /**
     * The standard empty page address understood by WebView, exposed as a public constant.
     */
    public static final String URL_BLANK = "about:blank";
    /**
     * Static, so one flag is shared by every instance of this fragment in the process and is not
     * reset when a new fragment is created.
     */
    private static boolean hasGoBackground = false;
    private String mInitTitle;
    private SPHybridButtonModel mLeftButtonModel;
    private SPHybridButtonModel mRightButtonModel;
    private BaseHybridWebViewClient mHybridWebViewClient;
    private SdpChromeClient mHybridChromeClient;
    private HybridPayReceiver mHybridPayReceiver;
    private AppReceiver mAppReceiver;
    /**
     * The BaseHybridWebViewClient constructor assigns these four fields through its enclosing
     * fragment, so constructing a second client replaces the handlers held here.
     */
    private SPGetUserInfoHandler mGetUserInfoHandler;
    private SPGetWalletInfoHandler mGetWalletInfoHandler;
    private SPPayHandler mPayHandler;
    private SPLoginHandler mLoginHandler;
    public Bundle args;
    protected String url;
    protected SPCustomWebView mWebView;
    protected long startLoadUrl;
    protected boolean isDropDownRefreshByHybrid = false;
    private String onRefreshCallback;
    private boolean receivedError = false;
    private boolean loadingWebView = false;
    private SwipeRefreshLayout mSwipe;
    private boolean mNeedSwipeRefresh = false;

    /**
     * None of the methods below does work itself. Each passes this fragment and its arguments to
     * x.v under a code that is distinct from every other call in these files.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        x.v(359, this, requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        x.v(358, this, savedInstanceState);
    }

    @Override
    public void onResume() {
        x.v(364, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Object that x.l returns for code 361 is cast to View. Any other type throws
        // ClassCastException here, while a null result is returned as a null view.
        return (View) x.l(361, this, inflater, container, savedInstanceState);
    }

    private void initView() {
        x.v(355, this);
    }

    public void onRightClick() {
        x.v(365, this);
    }

    public void onSwipeRefresh() {
        x.v(366, this);
    }

    private void doSwipeRefreshing() {
        x.v(353, this);
    }

    public void onBackClick() {
        x.v(360, this);
    }

    protected void sendResumeEvent() {
        x.v(367, this);
    }

    /**
     * Implements SPIJSEventCallback; the event name and data reach x.v under code 357 together
     * with this fragment.
     */
    @Override
    public void event(final String name, final String data) {
        x.v(357, this, name, data);
    }

    private void loginCallback(boolean isRefresh, SPLoginHandler loginHandler) {
        x.v(356, this, isRefresh, loginHandler);
    }

    private void initData() {
        x.v(354, this);
    }

    @Override
    public void onPause() {
        x.v(363, this);
    }

    @Override
    public void onDestroy() {
        x.v(362, this);
    }

    private void destroyWebView() {
        x.v(352, this);
    }

    /**
     * Non-static inner receiver, so each instance holds its fragment and can only be created from
     * one; the context and intent go to x.v under code 331.
     */
    public class HybridPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            x.v(331, this, context, intent);
        }
    }

    /**
     * Also a non-static inner receiver tied to one fragment, distinct from HybridPayReceiver only
     * by forwarding under code 299.
     */
    public class AppReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            x.v(299, this, context, intent);
        }
    }

    /**
     * Non-static inner class, because its constructor writes the enclosing fragment's handler
     * fields; it can only be created with a fragment instance.
     */
    class BaseHybridWebViewClient extends SPWVJBWebViewClient implements SPHybridInterface {
        private SPDoubleClickPrevent mPrevent = new SPDoubleClickPrevent(1000L);

        public BaseHybridWebViewClient(WebView webView) {
            // Default handler given to the superclass. Inside request, this is the anonymous
            // handler object, not the client, so x.v receives the handler rather than
            // BaseHybridWebViewClient.
            super(webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    x.v(301, this, data, jsCallback);
                }
            });
            // The handlers are built before registration so that each registerHandler call
            // receives a non-null object; each handler is given this client.
            mGetWalletInfoHandler = new SPGetWalletInfoHandler(this);
            mGetUserInfoHandler = new SPGetUserInfoHandler(this);
            mPayHandler = new SPPayHandler(this);
            mLoginHandler = new SPLoginHandler(this);
            // Registration runs after super has set up the bridge with the default handler,
            // mapping the four SPHandlerList names to the four handlers.
            this.registerHandler(SPHandlerList.GET_WALLET_INFO, mGetWalletInfoHandler);
            this.registerHandler(SPHandlerList.GET_USER_INFO, mGetUserInfoHandler);
            this.registerHandler(SPHandlerList.PAY, mPayHandler);
            this.registerHandler(SPHandlerList.LOGIN, mLoginHandler);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns whatever boolean x.z gives for code 329; for a WebViewClient, true means the
            // web view does not load the URL itself.
            return x.z(329, this, view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            x.v(319, this, view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            x.v(318, this, view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            x.v(320, this, view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // WebView waits for the SslErrorHandler to be told proceed() or cancel().
            // SslProceedListener and SslCancelListener in this package each keep such a handler
            // together with this client.
            x.v(321, this, view, handler, error);
        }

        @Override
        public void toast(String text, int duration) {
            x.v(330, this, text, duration);
        }

        @Override
        public void loading(boolean visible) {
            x.v(316, this, visible);
        }

        @Override
        public void alert(String text, String buttons, String leftButtonText, String rightButtonText) {
            // The left and right button texts correspond to the fields kept by
            // AlertPositiveListener (leftText) and AlertNegativeListener (rightText) in this
            // package.
            x.v(312, this, text, buttons, leftButtonText, rightButtonText);
        }

        @Override
        public void setTitle(int position, String text) {
            x.v(327, this, position, text);
        }

        @Override
        public void setLeftBtn(SPHybridButtonModel btn) {
            x.v(325, this, btn);
        }

        @Override
        public void setRightBtn(SPHybridButtonModel btn) {
            x.v(326, this, btn);
        }

        @Override
        public void dropDownRefresh(int enable, String text, int colorType) {
            x.v(313, this, enable, text, colorType);
        }

        @Override
        public void pop(int count) {
            x.v(323, this, count);
        }

        @Override
        public void push(String url, String title, String landPage, boolean pushHead) {
            x.v(324, this, url, title, landPage, pushHead);
        }

        /**
         * ShortcutImageCallback in this package keeps a client together with a context and action,
         * title and params strings, for use when an image arrives.
         */
        @Override
        public void shortcut(String mUrl, String title, String iconUrl, String landPage) {
            x.v(328, this, mUrl, title, iconUrl, landPage);
        }

        @Override
        public void pay(JSONObject jsonObject) {
            x.v(322, this, jsonObject);
        }

        @Override
        public void login() {
            x.v(317, this);
        }

        @Override
        public void getUserInfo() {
            x.v(314, this);
        }

        @Override
        public void getWalletInfo() {
            x.v(315, this);
        }
    }
}
