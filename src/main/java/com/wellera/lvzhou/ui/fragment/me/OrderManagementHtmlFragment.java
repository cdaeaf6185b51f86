/*
 * Shows the web order-management page in a ProgressWebView, loading ORDER_URL with the user's
 * token when the fragment is first shown. The page calls back into the app through the object
 * registered as "android" to go home, log out, open a chat or step back. The hardware back key and
 * the goback callback both walk the web history before the fragment itself is popped.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.me.order.MessageJson;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 *  订单管理
 */

public class OrderManagementHtmlFragment extends BaseDefFragment {
    @BindView(R.id.web_view) ProgressWebView mWebView;

    public static OrderManagementHtmlFragment newInstance() {
        Bundle args = new Bundle();
        OrderManagementHtmlFragment fragment = new OrderManagementHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_management_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initWebView();
        // Saved state restores the page history.
        if (savedInstanceState != null) mWebView.restoreState(savedInstanceState);
    }

    private void initWebView() {
        // Bridge methods are called off the main thread, which is why goBack, startChat and goHome
        // post their UI work with runOnUiThread.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");//设置js调用java方法

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the link is loaded in this WebView and the call is consumed;
                // from O onward returning false lets the WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });

        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so a single back press moves back one page and not two.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
                mWebView.goBack();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The token is appended to the query string as is, without URL encoding.
        String mUrl = ApiUrl.ORDER_URL + "?token=" + MyApplication.getToken();
        mWebView.loadUrl(mUrl);
    }

    private void goBack(){
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) mWebView.goBack();
            else pop();
        });
    }

    private void startChat(String data){
        _mActivity.runOnUiThread(() -> {
            MessageJson messageJson = GsonUtils.fromJson(data, MessageJson.class);
            // When parsing yields no object, no chat is opened.
            if (messageJson != null) {
                ChatInfo info = new ChatInfo();
                // A one-to-one conversation keyed by the peer's IM identifier, titled with their
                // nickname.
                info.setType(TIMConversationType.C2C);
                info.setId(messageJson.getIm_identifier());
                info.setChatName(messageJson.getNickname());

                start(ChatFragment.newInstance(info));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView is released before the base class tears the fragment down.
        mWebView.destroy();
        super.onDestroy();
    }

    class AndroidWebView {

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void goHome(){
            // Posts event Z, then pops this page on the UI thread.
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            _mActivity.runOnUiThread(() -> pop());
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void logout(){
            // Only posts event Y; the page stays open.
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        //聊天
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void openContantact(String data){
            startChat(data);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void goback(){
            goBack();
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void share_wx(){

        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void modifyUserData(){

        }
    }
}
