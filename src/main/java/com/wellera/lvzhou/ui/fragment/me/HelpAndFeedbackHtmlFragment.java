/*
 * Hosts the help page in a ProgressWebView and loads ApiUrl.HELP_URL with the user's token as a
 * query parameter when the fragment lazily initialises. A JavaScript object exposed as android
 * lets the page go back, post EventBus events or close the fragment. Bridge calls arrive on a
 * background thread, so the calls that touch the WebView or pop the fragment are posted to the
 * activity's UI thread. The back key steps through WebView history before it leaves the fragment.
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
 * 帮助与反馈
 */
public class HelpAndFeedbackHtmlFragment extends BaseDefFragment {

    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static HelpAndFeedbackHtmlFragment newInstance() {
        Bundle args = new Bundle();
        HelpAndFeedbackHtmlFragment fragment = new HelpAndFeedbackHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        //避免多次从网络加载
        if (savedInstanceState != null) {
            // Runs only after recreation; on first creation the page comes from onLazyInitView.
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        //添加js监听
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Below Android O the client loads the link itself and returns true, so navigation
                // stays in this WebView; from O on, returning false lets the WebView load it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    webView.loadUrl(url);
                    return true;
                }
                return false;
            }
        });

        // Consumes only ACTION_DOWN of back while history exists; otherwise the key falls through
        // to the fragment.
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
        mWebView.loadUrl(ApiUrl.HELP_URL + "?token=" + MyApplication.getToken());
    }

    /**
     * Its methods are called by the page's script, not on the UI thread.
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
            // pop is posted to the UI thread because this method runs on the bridge thread.
            _mActivity.runOnUiThread(() -> pop());
        }


        @JavascriptInterface
        public void share_wx() {
        }
    }

    /**
     * Serves the page's goback: steps back in history, or pops the fragment when there is none, on
     * the UI thread because the WebView must be touched there.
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
        // Releases the WebView before the superclass teardown; it must not be used afterwards.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_help_and_feedback_html;
    }
}
