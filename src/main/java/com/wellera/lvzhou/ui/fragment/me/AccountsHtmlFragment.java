/*
 * Hosts the accounts web page in a ProgressWebView and links it to native navigation. init wires
 * the WebView first, and the page itself, with the user token as a query parameter, loads only in
 * onLazyInitView. Page scripts call AndroidWebView through the "android" object. Those calls
 * arrive off the main thread, so navigation is posted to the activity's UI thread. Both the back
 * key and the page's goback step back through WebView history first; when history is exhausted,
 * goback also pops the fragment.
 */
package com.wellera.lvzhou.ui.fragment.me;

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

/**
 * 账户H5
 */
public class AccountsHtmlFragment extends BaseDefFragment {

    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static AccountsHtmlFragment newInstance() {
        Bundle args = new Bundle();
        AccountsHtmlFragment fragment = new AccountsHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_accounts_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        // restoreState runs only when the system saved state; on first creation the page comes
        // from onLazyInitView instead.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        // Exposed to page scripts as window.android; only methods marked @JavascriptInterface are
        // callable.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the view loads the link itself and reports it as handled; from O
                // on, returning false lets the WebView load it, so links stay in this view in both
                // cases.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // BACK is consumed only while the WebView has history; otherwise returning false lets the
        // key pass on.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs when the fragment is first shown; with token "abc" the URL becomes ACCOUNTS_URL +
        // "?token=abc".
        mWebView.loadUrl(ApiUrl.ACCOUNTS_URL + "?token=" + MyApplication.getToken());
    }

    /**
     * An inner class, so bridge calls can reach the fragment's goBack, pop and _mActivity.
     */
    class AndroidWebView {
        @JavascriptInterface
        public void modifyUserData() {

        }

        @JavascriptInterface
        public void share_wx() {

        }

        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void logout() {
            // Posts an event with code Y and leaves this fragment open.
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            // The event is posted first; pop is then posted to the UI thread because this runs on
            // the bridge thread.
            _mActivity.runOnUiThread(() -> pop());
        }
    }

    /**
     * Called from the bridge; on the first history entry it closes the fragment instead of
     * stepping back.
     */
    private void goBack() {
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                pop();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the superclass teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
