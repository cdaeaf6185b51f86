/*
 * Shows the promotional page in a ProgressWebView, loading ApiUrl.LEAFLET_URL with the user's
 * token appended once lazy initialisation runs. The page reaches back through a JavaScript object
 * named android, whose methods can step back, send EventBus events or close the fragment. Those
 * methods run on a background thread, so anything that touches the WebView or pops the fragment is
 * posted to the activity's UI thread. Back presses walk the WebView's history and leave the
 * fragment only when it is empty.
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
 * 宣传页
 */
public class LeafletHtmlFragment extends BaseDefFragment {

    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static LeafletHtmlFragment newInstance() {
        Bundle args = new Bundle();
        LeafletHtmlFragment fragment = new LeafletHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        //避免多次从网络加载
        if (savedInstanceState != null) {
            // Only after recreation; a fresh fragment gets its page from onLazyInitView.
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        //添加js监听
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Before Android O the link is loaded here and true keeps it inside this WebView;
                // on O and later, false hands the load back to the WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }
        });

        // Only the down event of the back key is consumed, and only while there is history to go
        // back to.
        mWebView.setOnKeyListener((view, i, keyEvent) -> {
            //点击返回上一页面而不是退出浏览器
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mWebView.loadUrl(ApiUrl.LEAFLET_URL + "?token=" + MyApplication.getToken());
    }

    /**
     * Called from the page's script on a background thread.
     */
    class AndroidWebView {

        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void logout() {
            EventBusUtil.sendEvent(new Event<String>(EventCode.Y));
        }

        @JavascriptInterface
        public void modifyUserData() {

        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event<String>(EventCode.Z));
            // Posted to the UI thread because the fragment cannot be popped from the bridge
            // thread.
            _mActivity.runOnUiThread(() -> pop());
        }


        @JavascriptInterface
        public void share_wx() {
        }
    }

    /**
     * Backs the page's goback: goes back in WebView history, or pops the fragment when there is
     * nothing to go back to, on the UI thread.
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
        // Tears down the WebView with the fragment, before the superclass teardown.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_leaflet_html;
    }
}
