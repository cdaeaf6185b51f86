/*
 * Shows the system message web page in a WebView and bridges page scripts to native navigation.
 * init attaches a client that keeps link clicks in the view, a back-key handler that walks page
 * history, and the JavaScript object named "android". onLazyInitView loads the page with the user
 * token as a query parameter. Bridge calls step back, pop the fragment, or post EventCode.Y or
 * EventCode.Z on the event bus.
 */
package com.wellera.lvzhou.ui.fragment.message;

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

public class SystemMessageHtmlFragment extends BaseDefFragment {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static SystemMessageHtmlFragment newInstance() {
        Bundle args = new Bundle();
        SystemMessageHtmlFragment fragment = new SystemMessageHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_system_message_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        // Restores the WebView history when the fragment is recreated from a saved bundle.
        if (savedInstanceState != null)
            mWebView.restoreState(savedInstanceState);
    }

    private void initWebView() {
        // Page scripts call AndroidWebView as window.android, on a background thread rather than
        // the UI thread.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the URL is loaded into the same view and reported as handled.
                // From O on, returning false lets the WebView load it. Both paths keep navigation
                // inside this view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Back steps through the page history while there is any. Otherwise false is returned so
        // the host handles back. Only key-down events are acted on.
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

    class AndroidWebView {
        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void logout() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            // The bus event is posted on the bridge thread, while pop is moved to the UI thread.
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void modifyUserData() {

        }

        @JavascriptInterface
        public void share_wx() {

        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The URL is the base plus "?token=" and the token. The bridge set up in initWebView must
        // already be attached when this load starts.
        String url = ApiUrl.MESSAGE_SYSTEM_URL + "?token=" + MyApplication.getToken();
        mWebView.loadUrl(url);
    }

    /**
     * Handles the page's goback call on the UI thread: it goes back in the page history if
     * possible, otherwise it pops this fragment.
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
        // The WebView is destroyed before the superclass teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
