/*
 * Hosts the wallet web page in a WebView and lets the page's script drive navigation back in the
 * app. init wires up the WebView, and onLazyInitView loads the page with the user's token appended
 * as a query parameter. Script calls arrive through the object registered under the name android.
 * Such calls do not run on the UI thread, so the calls that touch the WebView or the fragment
 * stack post their work with runOnUiThread.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.wellera.lvzhou.eventbus.EventCode;

public class WalletHtmlFragment extends BaseDefFragment {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static WalletHtmlFragment newInstance() {
        Bundle args = new Bundle();
        WalletHtmlFragment fragment = new WalletHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wallet_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        // Restores page history only when the fragment is being recreated; on a fresh start
        // savedInstanceState is null and nothing is restored.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // 注入js接口
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps link navigation inside this WebView. Below Android O the URL is loaded
                // here and the event is marked handled; on O and later, returning false lets the
                // WebView load the URL itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });

        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Only the back key's down event is consumed, and only while the page has history.
            // Otherwise false lets the back press reach the fragment or activity.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mWebView.loadUrl(ApiUrl.WALLET_URL + "?token=" + MyApplication.getToken());
    }

    /**
     * 返回键
     */
    private void goBack() {
        // Called from the script bridge, so the history check and the pop are posted to the UI
        // thread. With no page history, the fragment itself is popped.
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上个页面
            } else {
                //直接退出
                pop();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    class AndroidWebView {
        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void logout() {
            // Sends event code Y with no payload; what follows is up to the event's subscribers.
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            // The event is sent straight from the bridge thread; only the pop is moved to the UI
            // thread.
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void share_wx() {
        }

        @JavascriptInterface
        public void modifyUserData() {
        }
    }
}
