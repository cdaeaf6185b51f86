/*
 * Shows the address-management web page in a ProgressWebView and links it to the app. init
 * registers a JavaScript object named "android", a link-handling client and a Back-key handler.
 * The page itself loads later, in onLazyInitView, with the app token appended as a query
 * parameter. Page scripts call AndroidWebView to step back, close the fragment or send app-wide
 * events.
 */
package com.wellera.lvzhou.ui.fragment.me.user;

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
 * 地址管理
 */
public class AddressHtmlFragment extends BaseDefFragment {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static AddressHtmlFragment newInstance() {
        Bundle args = new Bundle();
        AddressHtmlFragment fragment = new AddressHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address_html;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Configures the view first, then restores any saved back/forward history into it.
        initWebView();
        if (savedInstanceState != null) {
            //从缓存中恢复
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        //注册JS回调Android的时候用到
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the client loads the link itself and reports it handled. On O
                // and later, returning false lets this WebView load it, so links stay in this view
                // either way.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        //支持返回键
        mWebView.setOnKeyListener((v, keyCode, event) -> {

            // Only the key-down half of a press is acted on, so one press steps back one page.
            // With no history the event is left unconsumed for the host to handle.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    //返回上一个页面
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

        mWebView.loadUrl(ApiUrl.ADDRESS_URL + "?token=" + MyApplication.getToken());

    }

    /**
     * Page script calls these methods on a WebView background thread, so work on views or the
     * fragment stack is posted with runOnUiThread.
     */
    class AndroidWebView {

        //js通过此方法返回到上一页
        @JavascriptInterface
        public void goback() {
            goBack();
        }

        //js执行退出操作。
        @JavascriptInterface
        public void logout() {
            EventBusUtil.sendEvent(new Event(EventCode.Y));
        }

        @JavascriptInterface
        public void share_wx() {
        }

        //js返回首页
        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event(EventCode.Z));
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void modifyUserData() {
        }

    }

    /**
     * Walks back one history step per call and pops the fragment only at the first page. The check
     * runs inside the posted task, so it reads the view on the UI thread.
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

    public void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
