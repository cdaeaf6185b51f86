/*
 * Hosts the merchant shop-creation web page in a WebView and connects it to native features. The
 * page calls methods on the object registered as "android" to share to WeChat, open a one-to-one
 * chat, pay, go back or leave. newInstance stores the reset flag in the arguments, init reads it
 * back and configures the WebView, and onLazyInitView loads the page with the login token. File
 * inputs on the page go through showFileChooser to a system image picker. onActivityResult turns
 * the pick into a file URI and hands it to whichever WebView upload callback is pending, and the
 * fragment itself receives the WeChat share results.
 */
package com.wellera.lvzhou.im;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.wellera.lvzhou.wallet.WalletManager;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import com.wellera.lvzhou.eventbus.EventCode;

public class MerchantCreateShopFragment extends BaseDefFragment implements PlatformActionListener {
    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    /**
     * Set from the "isReset" argument; when true the page URL gains "&type=reset".
     */
    private boolean isReset = false;
    /**
     * Pending upload callbacks from the WebView: the openFileChooser overloads fill the single-URI
     * form and onShowFileChooser fills the array form. Each is answered and then set to null by
     * onActivityResult or clearUploadMessage.
     */
    ValueCallback<Uri> mUploadCallBack;
    ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Request code that lets onActivityResult recognise the picker started by showFileChooser.
     */
    int REQUEST_CODE_FILE_CHOOSER = 0x112;
    /**
     * Timestamped JPEG path under external storage, rebuilt on every showFileChooser call and set
     * as the camera intent's output target.
     */
    String mCameraFilePath;

    /**
     * Keeps the flag in the arguments bundle so it survives fragment recreation; init reads it
     * back.
     */
    public static MerchantCreateShopFragment newInstance(boolean isReset) {
        Bundle bundle = new Bundle();
        MerchantCreateShopFragment fragment = new MerchantCreateShopFragment();
        bundle.putBoolean("isReset", isReset);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the flag only when the key is present, so a missing key keeps the default false.
        if (getArguments().containsKey("isReset")) {
            isReset = getArguments().getBoolean("isReset", false);
        }
        initWebView();
        // Restores the WebView's saved history after recreation; the page URL itself is loaded in
        // onLazyInitView.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // The page reaches the AndroidWebView methods through the JavaScript global "android".
        // Injected objects only appear after the next page load, so this is registered before
        // onLazyInitView loads the URL.
        mWebView.addJavascriptInterface(new AndroidWebView(), "android");
        settings.setAllowFileAccess(true);
        // 开启javascript支持
        settings.setJavaScriptEnabled(true);
        // 开启数据库存储
        settings.setDatabaseEnabled(true);
        // 设置定位的数据库路径
        settings.setGeolocationDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // 开启定位支持
        settings.setGeolocationEnabled(true);
        // DOM storage lets the page use localStorage and sessionStorage.
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Another site's page opens in the browser, away from the bridge.
                if (!Uri.parse(ApiUrl.MERCHANT_CREATE).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Links on the same host stay in this WebView. Below Android O the URL is loaded
                // explicitly and the event consumed; on O and later, returning false lets the
                // WebView load it itself.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            //如果点击了回退键,且WebView能够回退,则让WebView退回上一页面,而不是退出当前页面
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        });

        // Three openFileChooser overloads serve older WebViews through the single-URI callback,
        // and onShowFileChooser serves Lollipop and later through the array callback. All of them
        // only record the callback and open the same image picker, without reading the accept type
        // or capture hints.
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadCallBack = valueCallback;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadCallBack = valueCallback;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadCallBack = valueCallback;
                showFileChooser();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallBackAboveL = filePathCallback;
                showFileChooser();
                // Returning true tells the WebView this fragment now owns the callback and will
                // answer it.
                return true;
            }
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Example: with isReset true the URL is ApiUrl.MERCHANT_CREATE + "?token=" + token +
        // "&type=reset"; with false the type parameter is left off.
        mWebView.loadUrl(ApiUrl.MERCHANT_CREATE + "?token=" + MyApplication.getToken() +(isReset?"&type=reset":""));
    }


    /**
     * 供网页调用的接口
     */
    class AndroidWebView {

        /**
         * Bridge methods run on a WebView background thread, not the main thread, so those that
         * touch the WebView or the fragment stack post their work with runOnUiThread.
         */
        @JavascriptInterface
        public void logout() {
            // Only posts an event on the app event bus; nothing else happens here.
            EventBusUtil.sendEvent(new Event<>(EventCode.Y));
        }

        @JavascriptInterface
        public void share_wx(String param) {
            MerchantCreateShopFragment.this.showShare(param);
        }

        @JavascriptInterface
        public void goHome() {
            //回到首页
            EventBusUtil.sendEvent(new Event<>(EventCode.Z));

            // Fragment transactions must run on the main thread, so the pop is posted there after
            // the event is sent.
            _mActivity.runOnUiThread(() -> pop());
        }

        @JavascriptInterface
        public void openContantact(String param) {
            MerchantCreateShopFragment.this.startChat(param);
        }
        /**
         * Empty: the page may call it, but it has no effect here.
         */
        @JavascriptInterface
        public void modifyUserData() {
        }
        @JavascriptInterface
        public void goback() {
            MerchantCreateShopFragment.this.goBack();
        }
        /**
         * 支付逻辑
         **/
        @JavascriptInterface
        public void startPay(String param) {
            // Passes the page's JSON string unchanged to WalletManager, together with the activity
            // and this fragment.
            WalletManager.startPay(getActivity(),MerchantCreateShopFragment.this,param);

        }
    }

    /**
     * Walks back through the page history when there is any and otherwise pops the fragment, so
     * the page's own back button behaves like the hardware back key.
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
            // The page's JSON is parsed into MessageJson, and a null result opens no chat. The
            // conversation is one-to-one, keyed by the peer's IM identifier and titled with the
            // peer's nickname.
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
        _mActivity.runOnUiThread(() -> {

            // Example: a param whose type is "ShareAssistance" (case is ignored) goes whole to
            // ConversationChooseFragment. Any other type needs a data object, otherwise the method
            // returns silently.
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
                // Sent to WeChat as a web-page card built from data's title, text, url and image.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // Inside the lambda, this is still the fragment, so its onComplete, onError and
                // onCancel receive the share outcome.
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                //设置分享事件回调
                weixin.setPlatformActionListener(this);
                //执行分享
                weixin.share(sp);
            }
        });
    }

    /**
     * Success is only logged; no message is shown to the user.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String platformName = platform.getName();
        LogUtils.e("ShareSDK", "onComplete ----> " + " 分享成功");
    }

    /**
     * Failure shows a short toast and logs the stack trace and message; String.valueOf prints a
     * null message as "null".
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShort("分享失败");
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + Arrays.toString(throwable.getStackTrace()));
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + String.valueOf(throwable.getMessage()));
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
        // The layout must contain the view with id web_view, which is bound to mWebView.
        return R.layout.fragment_order_html;
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the superclass teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
    private void showFileChooser() {
        // Wraps a gallery pick limited to images in the system chooser; the result returns to
        // onActivityResult under REQUEST_CODE_FILE_CHOOSER.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mCameraFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= 24) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.wellera.lvzhou.provider", new File(mCameraFilePath)));
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        }
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
        chooser.putExtra(Intent.EXTRA_INTENT, intent);
        startActivityForResult(chooser, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every picker result is answered here, including a cancel with null data, because each
        // path ends in onReceiveValue or clearUploadMessage; resultCode is not checked.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            Uri result = afterChosePic(data);
            if (result == null) {
                clearUploadMessage();
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadCallBackAboveL != null) {
                    mUploadCallBackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallBackAboveL = null;
                } else {
                    clearUploadMessage();
                }
            } else {
                if (mUploadCallBack != null) {
                    mUploadCallBack.onReceiveValue(result);
                    mUploadCallBack = null;
                } else {
                    clearUploadMessage();
                }
            }
        }
    }

    /**
     * Turns the picked content URI into a file URI by reading the MediaStore DATA column of the
     * first row. Only paths ending in .png, .jpg or .jpeg in all lower or all upper case pass:
     * "x.JPG" is accepted, while "x.Jpg" or "x.gif" gets a toast and null. Null data returns null
     * with no toast.
     */
    private Uri afterChosePic(Intent data) {
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        if(data != null) {
            Cursor cursor = getActivity().managedQuery(data.getData(), filePathColumn, null, null, null);
            if(cursor == null){
                ToastUtils.showShort("上传的图片仅支持png或jpg格式");
                return null;
            }
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String imagePath = cursor.getString(columnIndex);
            if (imagePath != null && (imagePath.endsWith(".png") || imagePath.endsWith(".PNG") || imagePath.endsWith(".jpg")
                    || imagePath.endsWith(".JPG") || imagePath.endsWith(".jpeg") || imagePath.endsWith(".JPEG"))) {
                return Uri.fromFile(new File(imagePath));
            }
            ToastUtils.showShort("上传的图片仅支持png或jpg格式");
        }
        return null;
    }

    /**
     * Answers each pending callback with null, meaning no file, and clears it so the next request
     * starts fresh.
     */
    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }

        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }
}
