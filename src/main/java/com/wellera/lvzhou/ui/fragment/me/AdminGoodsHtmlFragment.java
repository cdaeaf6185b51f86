/*
 * Hosts the admin goods web page in a ProgressWebView and ties its script calls to native
 * navigation. init sets up the JavaScript bridge, the link handling and the back key. It also
 * restores saved state, while the URL with the user token loads only in onLazyInitView.
 * AndroidWebView methods are invoked by page scripts on a non-UI thread, so goback and goHome post
 * their fragment work through runOnUiThread. Both back paths first walk WebView history; goback
 * pops the fragment once no history remains.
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
 * 管理员商品 H5
 */
public class AdminGoodsHtmlFragment extends BaseDefFragment {

    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static AdminGoodsHtmlFragment newInstance() {
        Bundle args = new Bundle();
        AdminGoodsHtmlFragment fragment = new AdminGoodsHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_admin_goods_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        // Saved state is restored only when the system provides it; otherwise the fresh load in
        // onLazyInitView supplies the page.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        // Page scripts reach this object as window.android and can call only its
        // @JavascriptInterface methods.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Before Android O the link is loaded explicitly and marked handled; on O and
                // later, returning false has the WebView load it itself, so both keep navigation
                // inside this view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Takes BACK only if there is history to return to; otherwise the key is left for the host
        // to handle.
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
        // Loaded on first visibility; with token "abc" the request is ADMIN_GOODS_URL +
        // "?token=abc".
        mWebView.loadUrl(ApiUrl.ADMIN_GOODS_URL + "?token=" + MyApplication.getToken());
    }

    /**
     * Declared as an inner class so its methods can use this fragment's goBack, pop and
     * _mActivity.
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
            // Posts an event with code Y without closing this screen.
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            // Sends the event before pop, which is moved to the UI thread since bridge calls
            // arrive elsewhere.
            _mActivity.runOnUiThread(() -> pop());
        }
    }

    /**
     * When the WebView cannot go back, the fragment itself is popped.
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
        // Releases the WebView before the superclass teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
