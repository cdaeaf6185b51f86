/*
 * Shows a group goods web page in a progress WebView. The URL is built from a base address, the
 * app token, and the id passed in the arguments. A JavaScript bridge registered as "android" lets
 * the page go back, post events, or close the fragment. The back key first steps back through web
 * history before leaving the screen.
 */
package com.wellera.lvzhou.ui.fragment.association;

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

public class GroupGoodsHtmlFragment extends BaseDefFragment {

    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    private String id;

    public static GroupGoodsHtmlFragment newInstance(String id) {
        Bundle args = new Bundle();
        GroupGoodsHtmlFragment fragment = new GroupGoodsHtmlFragment();
        // The id is stored under "arg_tag" and read back in init. If it is missing, id stays null
        // and is appended to the URL as "null".
        args.putString("arg_tag", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("arg_tag");
        }
        initWebView();
        // When the fragment is recreated, the WebView state is restored from the saved instance
        // state.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        // Bridge methods are invoked on a WebView background thread, which is why goBack and
        // goHome post their view work through runOnUiThread.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        //设置H5的一些属性
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the client loads the link into this same view and returns true.
                // From API 26 on it returns false and lets the WebView load the link itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        //设置监听，返回键优先在网页内后退
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one back press moves back one page instead of being
            // handled again on key up.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        });
    }

    class AndroidWebView {

        AndroidWebView() {
        }

        @JavascriptInterface
        public void goback() {
            goBack();
        }

        @JavascriptInterface
        public void modifyUserData() {

        }

        @JavascriptInterface
        public void share_wx() {

        }

        @JavascriptInterface
        public void logout() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            _mActivity.runOnUiThread(() -> GroupGoodsHtmlFragment.this.pop());
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        StringBuilder builder = new StringBuilder();
        // For example, a token of "abc" and an id of "7" give GROUP_GOODS_URL + "?token=abc&id=7".
        // Both values are appended unencoded.
        builder.append(ApiUrl.GROUP_GOODS_URL)
                .append("?token=")
                .append(MyApplication.getToken())
                .append("&id=")
                .append(id);

        mWebView.loadUrl(builder.toString());
    }

    /**
     * Steps back in the page history if there is any; otherwise it pops the fragment.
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
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_goods_html;
    }
}
