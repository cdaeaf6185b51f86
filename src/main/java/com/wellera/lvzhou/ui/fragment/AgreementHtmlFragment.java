/*
 * Shows a web page in a ProgressWebView. init stores the id passed as "arg_tag", sets up the
 * WebView and restores any saved state. onLazyInitView then loads the agreement URL with the user
 * token and that id as query parameters. Pages call back into the app through the object exposed
 * as "android", whose methods either go back in web history, close the fragment, or post events
 * with codes EventCode.Y or EventCode.Z. The hardware back key first walks back through web
 * history, and the WebView is destroyed before the fragment.
 */
package com.wellera.lvzhou.ui.fragment;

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
 * H5页
 */

public class AgreementHtmlFragment extends BaseDefFragment {

    /**
     * Read once in init and used only when building the URL in onLazyInitView.
     */
    private String id;

    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static AgreementHtmlFragment newInstance(String tag) {
        Bundle args = new Bundle();
        AgreementHtmlFragment fragment = new AgreementHtmlFragment();
        args.putString("arg_tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_agreement_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString("arg_tag");
        }

        initWebView();
        if (null != savedInstanceState) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //版本判断：低于API 26 手动加载URL；API 26 或者更高返回false，交由WebView自行加载
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }

            }
        });
        mWebView.setOnKeyListener((view, keyCode, keyEvent) -> {
            // With no web history, returning false leaves the back key unhandled here so other
            // handlers can act on it.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The token and id are concatenated without URL encoding, so they go into the query
        // exactly as given.
        mWebView.loadUrl(ApiUrl.AGREEMENT_URL + "?token=" + MyApplication.getToken() + "&id=" + id);
    }

    @Override
    public void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    class AndroidWebView {
        @JavascriptInterface
        public void modifyUserData() {
        }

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
            //跳转到首页
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            // JavascriptInterface methods are invoked on a WebView background thread, so pop is
            // posted to the UI thread. The EventCode.Z event sent just before is the code on which
            // the detail and search list activities finish.
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void share_wx() {
        }
    }

    private void goBack() {
        // Called from the JavaScript bridge thread, so the WebView access and pop are moved to the
        // UI thread. When there is no history left, the whole fragment is popped.
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                pop();
            }
        });
    }
}
