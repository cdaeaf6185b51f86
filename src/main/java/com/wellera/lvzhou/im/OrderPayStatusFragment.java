/*
 * Shows the payment-result web page in a WebView and connects it to native actions the page
 * triggers: WeChat sharing, opening a one-to-one chat, going back and leaving. newInstance stores
 * a JSON payload in the arguments, init reads it and sets up the WebView, and onLazyInitView
 * percent-encodes it into the page URL together with the login token. Bridge calls arrive off the
 * main thread and are posted to the UI thread before they touch the WebView or the fragment stack.
 * The fragment itself receives the WeChat share results.
 */
package com.wellera.lvzhou.im;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.ShareModel;
import com.wellera.lvzhou.model.me.order.MessageJson;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Arrays;
import java.util.HashMap;
import com.wellera.lvzhou.eventbus.EventCode;

public class OrderPayStatusFragment extends BaseDefFragment implements PlatformActionListener {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    /**
     * JSON payload from the arguments, or an empty string when absent; onLazyInitView replaces it
     * with its percent-encoded form.
     */
    String paramJson;

    public static OrderPayStatusFragment newInstance(String paramJson) {
        Bundle bundle = new Bundle();
        OrderPayStatusFragment fragment = new OrderPayStatusFragment();
        bundle.putString("paramJson",paramJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        paramJson = getArguments().getString("paramJson","");
        initWebView();
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        // Registers the bridge under the JavaScript name "android" before any page is loaded.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link stays in this WebView: below Android O it is loaded explicitly, and
                // from O on it is left to the WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // 返回键优先让WebView回退上一页面
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        LogUtils.d(paramJson);
        // Encoding keeps JSON characters from breaking the query string; for example, {"a":1}
        // becomes %7B%22a%22%3A1%7D before it is appended as data.
        paramJson = Uri.encode(paramJson);
        LogUtils.d(paramJson);
        mWebView.loadUrl(ApiUrl.PAY_STATUE_URL + "?token=" + MyApplication.getToken() + "&data="+ paramJson);
    }



    /**
     * 供网页调用的接口
     */
    class AndroidWebView {

        /**
         * Runs on a WebView background thread and only posts an event on the app event bus.
         */
        @JavascriptInterface
        public void logout() {
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void share_wx(String param) {
            OrderPayStatusFragment.this.showShare(param);
        }

        @JavascriptInterface
        public void goHome() {
            //回到首页
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));

            // Fragment transactions must run on the main thread, so the pop is posted there after
            // the event.
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void openContantact(String param) {
            OrderPayStatusFragment.this.startChat(param);
        }

        @JavascriptInterface
        public void modifyUserData() {
        }

        @JavascriptInterface
        public void goback() {
            OrderPayStatusFragment.this.goBack();
        }
    }
    /**
     * Steps back through the page history when possible and otherwise pops this fragment.
     */
    private void goBack() {
        _mActivity.runOnUiThread(()->{
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }else{
                pop();
            }
        });
    }
    private void startChat(String param) {
        _mActivity.runOnUiThread(()->{
            // A null parse result opens no chat; otherwise a one-to-one chat opens with the peer's
            // IM identifier and nickname.
            MessageJson messageJosn = GsonUtils.fromJson(param, MessageJson.class);
            if(messageJosn!=null){
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);//单聊
                chatInfo.setId(messageJosn.getIm_identifier());//对方账号ID
                chatInfo.setChatName(messageJosn.getNickname());//对方账号昵称

                start(ChatFragment.newInstance(chatInfo));
            }
        });

    }

    private void showShare(String param) {
        _mActivity.runOnUiThread(()->{

            // A "shareAssistance" type, with case ignored, sends the raw JSON to
            // ConversationChooseFragment. Any other type needs a data object, or nothing is
            // shared.
            ShareModel shareModel = GsonUtils.fromJson(param, ShareModel.class);
            // 如果是分享助力榜
            if (shareModel != null && "shareAssistance".equalsIgnoreCase(shareModel.getType())) {
                start(ConversationChooseFragment.newInstance(param));
            } else {



                if (shareModel == null || shareModel.getData() == null) {
                    return;
                }
                Platform.ShareParams sp = new Platform.ShareParams();

                sp.setTitle(shareModel.getData().getTitle());
                sp.setText(shareModel.getData().getText());
                sp.setUrl(shareModel.getData().getUrl());
                sp.setImageUrl(shareModel.getData().getImage());
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // Inside the lambda, this is the fragment, so its listener methods get the WeChat
                // result.
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                //设置分享事件回调
                weixin.setPlatformActionListener(this);
                //执行分享
                weixin.share(sp);
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String platformName = platform.getName();
        LogUtils.e("ShareSDK", "onComplete ----> " + " 分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败"+ Arrays.toString(throwable.getStackTrace()));
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败"+String.valueOf(throwable.getMessage()));
        String message = throwable.getMessage();
        throwable.printStackTrace();

    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("ShareSDK", "onCancel ----> " + " 分享取消");
        ToastUtils.showShort("分享操作被取消");
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_html;
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the superclass teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }

}
