/*
 * Shows the order confirmation web page and lets it drive sharing and payment. init stores the
 * JSON string passed as "arg_tag", and onLazyInitView loads the confirm-order URL with the token
 * and that JSON, URL-encoded, as the data parameter. Through the "android" bridge the page can go
 * back, close the fragment, post events with codes EventCode.Y or EventCode.Z, share to WeChat via
 * showShare, or pass a JSON string to WalletManager.startPay together with this fragment. Share
 * results return to this fragment as the PlatformActionListener, and a failure or a cancel shows a
 * toast.
 */
package com.wellera.lvzhou.ui.fragment;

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
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseSwipeBackDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.ShareModel;
import com.wellera.lvzhou.wallet.WalletManager;
import com.wellera.lvzhou.widget.ProgressWebView;

import java.util.Arrays;
import java.util.HashMap;
import com.wellera.lvzhou.eventbus.EventCode;

public class ConfirmOrderHtmlFragment extends BaseSwipeBackDefFragment implements PlatformActionListener {

    /**
     * Order data as a JSON string. It is read once in init and sent to the page unchanged apart
     * from URL encoding.
     */
    private String json;

    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    public static ConfirmOrderHtmlFragment newInstance(String tag) {
        Bundle args = new Bundle();
        ConfirmOrderHtmlFragment fragment = new ConfirmOrderHtmlFragment();
        args.putString("arg_tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_confirm_order_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            json = arguments.getString("arg_tag");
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
        // Uri.encode escapes braces, quotes, colons and ampersands in the JSON, so {"id":1}
        // becomes %7B%22id%22%3A1%7D and cannot break the query string. The token is appended
        // without encoding.
        mWebView.loadUrl(ApiUrl.COMFIRM_ORDER_URL + "?token=" + MyApplication.getToken() + "&data=" + Uri.encode(json));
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
            // The event is sent directly from the bridge thread, while pop is posted to the UI
            // thread because fragment transactions must run there.
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void share_wx(String json) {
            //分享
            showShare(json);
        }

        @JavascriptInterface
        public void startPay(String json) {
            // Unlike the other bridge actions, this runs on the bridge thread and passes the
            // page's raw JSON string and this fragment straight to WalletManager.
            WalletManager.startPay(getActivity(), ConfirmOrderHtmlFragment.this, json);
        }
    }

    private void goBack() {
        // Moved to the UI thread for the same reason as in goHome. It steps back in web history
        // when possible and otherwise pops the fragment.
        _mActivity.runOnUiThread(() -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                pop();
            }
        });
    }

    private void showShare(String json) {
        _mActivity.runOnUiThread(() -> {
            // Parsing runs on the UI thread. A string that parses to null, or that has no data
            // object, ends the share silently, with no toast and no callback.
            ShareModel shareModel = GsonUtils.fromJson(json, ShareModel.class);
            if (shareModel == null || shareModel.getData() == null) {
                return;
            }
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(shareModel.getData().getTitle());//设置标题
            params.setText(shareModel.getData().getText());//设置显示的文字
            params.setUrl(shareModel.getData().getUrl());
            params.setImageUrl(shareModel.getData().getImage());//网络图片rul
            params.setShareType(Platform.SHARE_WEBPAGE); // webpage：链接

            Platform cnPlatform = ShareSDK.getPlatform(Wechat.NAME);
            // Inside the lambda, this is still the fragment, so the fragment's onComplete, onError
            // and onCancel receive the share result.
            cnPlatform.setPlatformActionListener(this);
            cnPlatform.share(params);
        });
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 分享成功的回调
        String name = platform.getName();   // 分享平台的名称
        LogUtils.d("ShareSDK", "onComplete ----> " + " 分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // 分享失败的回调  ， 可以Toast一些错误信息 ， 或者直接写个LogUtils吧
        ToastUtils.showShort("分享失败");
        LogUtils.d("ShareSDK", "onError ----> " + " 分享失败" + Arrays.toString(throwable.getStackTrace()));
        LogUtils.d("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // 分享取消的回调
        ToastUtils.showShort("分享操作被取消");
        LogUtils.d("ShareSDK", "onCancel ----> " + " 分享取消");
    }
}
