/*
 * Shows a web page in a WebView under the fixed toolbar title 好友助力 and lets that page call back
 * into the app through a JavaScript bridge named "android". The starting address comes from the
 * "url" argument, and the user's token and mobile number are appended to it when the lazy view is
 * first set up. Bridge calls that send the logout event, share, open a chat or start a payment
 * first check that the page now shown has the same host as the starting address. Chat, share, back
 * and close actions are posted to the UI thread. WeChat share results come back through the
 * PlatformActionListener callbacks.
 */
package com.wellera.lvzhou.im;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.bean.OpenGoodsDetailBean;
import com.wellera.lvzhou.model.ShareModel;
import com.wellera.lvzhou.model.me.order.MessageJson;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.me.ticket.TicketHtmlFragment;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.wallet.WalletManager;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Arrays;
import java.util.HashMap;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 好友助力
 */
public class AssistanceFragment extends BaseDefFragment implements PlatformActionListener {
    @BindView(R.id.web_view_toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.web_view_main)
    ProgressWebView mWebView;
    /**
     * Starting address read from the arguments in init; it is the base of the loaded address and
     * the reference host for isPageFromAssistanceHost.
     */
    String url = null;
    /**
     * Address of the page last reported by onPageStarted; it stays null until the first page
     * starts, so until then every host check fails.
     */
    private String mPageUrl;


    /**
     * The address goes into the arguments rather than a field so that init can read it back after
     * the fragment is recreated.
     */
    public static AssistanceFragment newInstance(String url) {
        Bundle args = new Bundle();
        AssistanceFragment fragment = new AssistanceFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.web_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        url = getArguments().getString("url");

        initWebView();
        if (savedInstanceState != null) {
            // Restored only after initWebView, so the client and bridge are already attached when
            // the saved history reloads.
            mWebView.restoreState(savedInstanceState);
        }

        toolbar.getTitleTextView().setText("好友助力");
        toolbar.setOnLeftIconClickListener(new BackClickListener(this));
    }

    private void initWebView() {
        // Only the @JavascriptInterface methods of this object can be called from page script, as
        // window.android.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Set on every navigation, redirects included, so the host checks always test the
                // page actually on screen.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the link is loaded into this same view by hand and reported as
                // handled. From O on, returning false lets the WebView load it itself. In both
                // cases navigation stays inside this WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });

        mWebView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down event of Back is taken, and only while there is web history.
            // Otherwise false passes Back on to the fragment and activity.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * True only while the shown page comes from the host of the page this screen opened.
     */
    private boolean isPageFromAssistanceHost() {
        // Hosts are compared case-insensitively. A start host of a.example and a shown page on
        // A.example give true, while a page on b.example, or no page started yet, gives false.
        String host = Uri.parse(url).getHost();
        return mPageUrl != null && host != null && host.equalsIgnoreCase(Uri.parse(mPageUrl).getHost());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        String mobile = SPUtils.getStrSharePre(getContext(), "userMobile");
        // The token and mobile number are added as query parameters by plain concatenation, so url
        // is expected to already carry a query string.
        String mUrl = url + "&token=" + MyApplication.getToken() + "&mobile=" + mobile;
        mWebView.loadUrl(mUrl);
    }

    class AndroidWebView {

        @JavascriptInterface
        public void goback() {
            // Bridge methods run off the main thread, so goBack posts its WebView work to the UI
            // thread.
            goBack();
        }

        @JavascriptInterface
        public void logout() {
            if (!isPageFromAssistanceHost()) return;
            EventBusUtil.sendEvent(new Event(EventCode.Y));
        }

        @JavascriptInterface
        public void modifyUserData() {

        }

        @JavascriptInterface
        public void share_wx(String json) {
            // Pages on another host cannot start a share.
            if (!isPageFromAssistanceHost()) return;
            showShare(json);
        }

        @JavascriptInterface
        public void goHome() {
            EventBusUtil.sendEvent(new Event(EventCode.Z));
            // The event is sent at once from the bridge thread, while the pop is posted to the UI
            // thread.
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void openContantact(String param) {
            if (!isPageFromAssistanceHost()) return;
            //调用聊天界面
            startChat(param);
        }

        @JavascriptInterface
        public void startPay(String param) {
            if (!isPageFromAssistanceHost()) return;
            WalletManager.startPay(getActivity(), AssistanceFragment.this, param);
        }

        @JavascriptInterface
        public void openGoodDetail(String param) {
            // A blank parameter is dropped silently. JSON that cannot be parsed, or that has no
            // goods id, shows a toast instead.
            if (StringUtils.isTrimEmpty(param))
                return;

            OpenGoodsDetailBean openGoodsDetailBean = GsonUtils.fromJson(param, OpenGoodsDetailBean.class);
            if (openGoodsDetailBean == null || openGoodsDetailBean.getGoodsId() == null) {
                ToastUtils.showShort("参数错误,请重试");
                return;
            }
            CommodityDetailActivity.startActivity(getActivity(), String.valueOf(openGoodsDetailBean.getGoodsId()), null);

        }

        @JavascriptInterface
        public void openMyCoupon() {
            // The pop is posted, but the event is sent right away from the calling thread, so the
            // event may be handled before the pop runs.
            _mActivity.runOnUiThread(() -> pop());
            EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(TicketHtmlFragment.newInstance())));
        }

    }

    /**
     * Steps back through web history first and closes the fragment only when no history is left.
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

    private void startChat(String param) {
        _mActivity.runOnUiThread(() -> {
            com.wellera.lvzhou.model.me.order.MessageJson message = GsonUtils.fromJson(param, com.wellera.lvzhou.model.me.order.MessageJson.class);

            // When the JSON does not parse to an object, nothing happens. Otherwise a one-to-one
            // chat is opened with the given IM identifier and nickname.
            if (message != null) {
                final ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(message.getIm_identifier());
                chatInfo.setChatName(message.getNickname());

                start(ChatFragment.newInstance(chatInfo));
            }
        });
    }

    private void showShare(String param) {
        _mActivity.runOnUiThread(() -> {
            ShareModel share = GsonUtils.fromJson(param, ShareModel.class);
            // A type of shareAssistance, in any case, passes the raw JSON on to
            // ConversationChooseFragment. Every other type is shared to WeChat friends as a web
            // page.
            if (share != null && "shareAssistance".equalsIgnoreCase(share.getType())) {
                start(ConversationChooseFragment.newInstance(param));
            } else {
                // Without a data block there is no title, text, url or image to share, so the
                // request is dropped.
                if (share == null || share.getData() == null) return;

                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(share.getData().getTitle());
                sp.setText(share.getData().getText());
                sp.setUrl(share.getData().getUrl());
                sp.setImageUrl(share.getData().getImage());
                //图片 可以是本地路径，也可以是网络上的图片
                sp.setShareType(4);//指定分享的类型为网页
                Platform pp = ShareSDK.getPlatform(Wechat.NAME);//微信好友
                // The result arrives later in onComplete, onError or onCancel of this fragment.
                pp.setPlatformActionListener(this);// 设置分享事件回调
                pp.share(sp);// 执行图文单分享
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String platformName = platform.getName();
        LogUtils.e("ShareSDK", "onComplete ---->  分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows a toast and logs both the stack trace and the message of the failure.
        ToastUtils.showShort("分享失败");

        LogUtils.e("ShareSDK", "onError ---->  分享失败" + Arrays.toString(throwable.getStackTrace()));
        LogUtils.e("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("ShareSDK", "onCancel ---->  分享取消");
        ToastUtils.showShort("分享操作被取消");
    }

    @Override
    public void onDestroy() {

        // The WebView is destroyed before the fragment's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
