/*
 * Shows a web page full screen in a progress web view, using the address from the url extra, with
 * status-bar styling handled by ImmersionBar. Links open inside the view, and the hardware back
 * key walks the web history before leaving. Page script can call three methods on an object
 * registered as "android": go back, log out, or go home, the last two by posting app events.
 * goBack and goHome do their UI work through runOnUiThread, because WebView calls these bridge
 * methods off the main thread.
 */
package com.wellera.lvzhou.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.gyf.immersionbar.ImmersionBar;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 注册协议
 *
 */
public class AgreementHtmlActivity extends BaseActivity {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    private String url;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Only devices that can change status-bar font colour get the explicit light-font setting;
        // apart from that, both branches set the same options.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            //支持状态栏字体颜色改变
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .keyboardEnable(true)
                    .autoStatusBarDarkModeEnable(true, 0.2f)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .autoStatusBarDarkModeEnable(true, 0.2f)
                    .init();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_agreement_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");

        ImmersionBar.setTitleBar(this, mWebView);
        initWebView();
        // Restores the back/forward history after recreation; this runs after initWebView has
        // already called loadUrl with the extra's address.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void initWebView() {
        // Registered before loadUrl, so the page's script can reach the object from its first
        // load.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the link is loaded into this same view by hand and the event is
                // consumed. From O on, returning false lets the WebView load it itself, so in both
                // cases navigation stays in the view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Back is consumed only on key-down while web history exists; otherwise returning false
        // lets the activity handle back as usual.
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
        mWebView.loadUrl(url);

    }



    class AndroidWebView {
        @JavascriptInterface
        public void goback() {
            // Runs on the bridge thread, so it delegates to the outer goBack, which switches to
            // the UI thread.
            goBack();
        }

        @JavascriptInterface
        public void logout() {
//           掉登录
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            // The event is posted from the bridge thread, and pop is then moved to the UI thread.
            runOnUiThread(() -> AgreementHtmlActivity.this.pop());
        }
    }

    /**
     * Steps back in web history when possible, otherwise pops this screen.
     */
    private void goBack() {
        runOnUiThread(() -> {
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


}
