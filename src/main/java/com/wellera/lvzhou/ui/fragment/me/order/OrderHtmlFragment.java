/*
 * Shows the order pages as a web page and lets that page call back into the app through a
 * JavaScript object named "android". init wires the WebView client, back-key handling and the
 * bridge, and restores saved WebView state; onLazyInitView loads the order URL with the user
 * token. Bridge methods run off the UI thread, so goBack, startChat, showShare, goHome and
 * openMyCoupon post their UI work with runOnUiThread. Share results come back through the
 * PlatformActionListener callbacks this fragment implements.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.content.Intent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.ConversationChooseFragment;
import com.wellera.lvzhou.im.bean.OpenGoodsDetailBean;
import com.wellera.lvzhou.model.ShareModel;
import com.wellera.lvzhou.model.me.order.MessageJson;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.me.ticket.TicketHtmlFragment;
import com.wellera.lvzhou.wallet.WalletManager;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Arrays;
import java.util.HashMap;
import com.wellera.lvzhou.eventbus.EventCode;

public class OrderHtmlFragment extends BaseDefFragment implements PlatformActionListener {

    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_html;
    }

    public static OrderHtmlFragment newInstance() {
        Bundle args = new Bundle();
        OrderHtmlFragment fragment = new OrderHtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        initWebView();
        // Restores the WebView's saved back/forward list after the client and bridge are attached,
        // so the restored pages use them.
        if (savedInstanceState!=null){
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView(){
        // Pages reach this object as window.android; only methods marked @JavascriptInterface can
        // be called from script.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient(){
            // Hosts are compared without regard to letter case, so a link to the order host in a
            // different case still stays in the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Another site's page opens in the browser, away from the bridge.
                if (!Uri.parse(ApiUrl.MY_ORDER_URL).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    // Hands the URL to whichever app handles ACTION_VIEW; returning true keeps the
                    // WebView from loading it.
                    ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // For same-host links below Android O, the WebView loads the URL itself and
                // reports it handled; from O on, returning false lets the WebView load it as
                // normal. For example, a same-host link on API 25 goes through loadUrl and returns
                // true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of a back press is consumed, and only while the WebView has
            // history; otherwise the key is left unhandled here.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The token goes in as a query parameter, and the page is loaded here rather than in init.
        mWebView.loadUrl(ApiUrl.MY_ORDER_URL+"?token="+MyApplication.getToken());
    }

    /**
     * 返回
     */
    private void goBack(){

        // Posted to the UI thread because the bridge calls this from a background thread; with no
        // page history left, the fragment itself is popped.
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }else {
                pop();
            }
        });
    }

    /**
     * 打开单聊
     */
    private void startChat(final String json){

        _mActivity.runOnUiThread(() -> {
                // Parsing and the screen change both run on the UI thread; JSON that parses to
                // null opens nothing.
                MessageJson messageJson = GsonUtils.fromJson(json, MessageJson.class);
                if (messageJson != null) {

                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);//单聊
                    // The chat partner is identified by im_identifier and titled with nickname,
                    // both taken from the page's JSON.
                    chatInfo.setId(messageJson.getIm_identifier());
                    chatInfo.setChatName(messageJson.getNickname());

                    start(ChatFragment.newInstance(chatInfo));
                }
        });
    }

    /**
     * 分享
     */
    private void showShare(final String json){

        _mActivity.runOnUiThread(() -> {

            ShareModel shareModel = GsonUtils.fromJson(json, ShareModel.class);
            // A "shareAssistance" type, in any letter case, passes the whole raw JSON to
            // ConversationChooseFragment instead of sharing to WeChat.
            if (shareModel != null && "shareAssistance".equalsIgnoreCase(shareModel.getType())){

                start(ConversationChooseFragment.newInstance(json));
            }else {

                // Any other share needs a data section; with none, or with JSON that parses to
                // null, nothing is shared and no message is shown.
                if (shareModel!=null && shareModel.getData() !=null){

                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setTitle(shareModel.getData().getTitle());
                    shareParams.setText(shareModel.getData().getText());
                    shareParams.setUrl(shareModel.getData().getUrl());
                    shareParams.setImageUrl(shareModel.getData().getImage());
                    // Shared as a web-page link with title, text and image; results come back to
                    // this fragment's onComplete, onError or onCancel.
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechatPlat = ShareSDK.getPlatform(Wechat.NAME);
                    wechatPlat.setPlatformActionListener(this);
                    wechatPlat.share(shareParams);
                }

            }


        });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        platform.getName();
        LogUtils.e("ShareSDK","onComplete ----> "+" 分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The user gets a toast, and the stack trace and message go to the log.
        ToastUtils.showShort("分享失败");
        LogUtils.e("ShareSDK","onError ----> "+" 分享失败" + Arrays.toString(throwable.getStackTrace()));
        LogUtils.e("ShareSDK","onError ----> "+" 分享失败" + throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();

    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled share is both logged and shown to the user.
        LogUtils.e("ShareSDK","onCancel ----> "+" 分享取消");
        ToastUtils.showShort("分享操作被取消");
    }

    /**
     * Its methods are called by page script on the WebView's bridge thread, not on the UI thread.
     */
    class AndroidWebView {
        @JavascriptInterface
        public void logout(){

            EventBusUtil.sendEvent(new Event<>(EventCode.Y));  //退出登录
        }
        @JavascriptInterface
        public void goback() {

            // Delegates so the UI work is posted to the main thread inside goBack.
            OrderHtmlFragment.this.goBack();
        }
        @JavascriptInterface
        public void share_wx(final String json) {

            OrderHtmlFragment.this.showShare(json);
        }
        @JavascriptInterface
        public void modifyUserData() {
        }

        @JavascriptInterface
        public void goHome() {
            // The event is sent on the bridge thread before the pop is queued to the UI thread.
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
            _mActivity.runOnUiThread(() -> OrderHtmlFragment.this.pop());
        }

        @JavascriptInterface
        public void openContantact(final String json) {
            OrderHtmlFragment.this.startChat(json);
        }
        /**
         * Passes the page's raw JSON unchanged to WalletManager, along with the host activity and
         * this fragment.
         */
        @JavascriptInterface
        public void startPay(String json) {

            WalletManager.startPay(OrderHtmlFragment.this.getActivity(), OrderHtmlFragment.this, json);

        }
        @JavascriptInterface
        public void openGoodDetail(String goodDetail) {

            // Null, empty or whitespace-only input returns without a message, unlike bad JSON,
            // which shows an error toast.
            if (StringUtils.isTrimEmpty(goodDetail)){
                return;
            }

            OpenGoodsDetailBean openGoodsDetailBean = GsonUtils.fromJson(goodDetail, OpenGoodsDetailBean.class);
            // A parsed bean without a goodsId also counts as an error; the id is turned into a
            // string for the detail screen.
            if(openGoodsDetailBean!=null && openGoodsDetailBean.getGoodsId()!=null){
                //跳转到商品详情
                CommodityDetailActivity.startActivity(OrderHtmlFragment.this.getActivity(), String.valueOf(openGoodsDetailBean.getGoodsId()),null);
            }else {
                ToastUtils.showShort("参数错误,请重试");
            }

        }
        @JavascriptInterface
        public void openMyCoupon(){
            // The pop is only queued here; the event that opens TicketHtmlFragment is sent from
            // the bridge thread without waiting for it.
            _mActivity.runOnUiThread(() -> OrderHtmlFragment.this.pop());
            EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(TicketHtmlFragment.newInstance())));

        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy so its resources are released; the WebView can't be
        // used after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
