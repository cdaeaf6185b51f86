/*
 * Shows a web page in a fragment and bridges it to native wallet features. initView and initData
 * wire the title bar, swipe layout and CustomWebView, then load the URL from the activity
 * arguments. Bridge handlers registered in HybridWebViewClient call the HybridInterface methods
 * here to change the title bar, show dialogs, toasts and progress, or delegate to login, pay,
 * push, shortcut and open-app handlers; replies reach the page through callHandler. File-chooser
 * requests become gallery, camera or picker intents answered in onActivityResult, and
 * receivedError together with mNeedSwipeRefresh decides whether pull-to-refresh is enabled.
 */
package com.velvilor.wallet.hybrid;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.common.event.LoginResultEvent;
import com.velvilor.wallet.framework.eventbus.EventBus;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.velvilor.wallet.home.widget.TitleBar;
import com.velvilor.wallet.hybrid.jsbridge.DoubleClickPrevent;
import com.velvilor.wallet.hybrid.jsbridge.HybridButtonModel;
import com.velvilor.wallet.hybrid.jsbridge.HybridInterface;
import com.velvilor.wallet.hybrid.jsbridge.WVJBWebViewClient;
import com.velvilor.wallet.hybrid.jsbridge.handler.AlertHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.DropDownHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.GetUserInfoHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.GetWalletInfoHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.HandlerList;
import com.velvilor.wallet.hybrid.jsbridge.handler.LoadingHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.LoginHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.OpenAppHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.PayHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.PopHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.PushHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.SetLeftBtnHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.SetRightBtnHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.SetTitleHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.ShortcutHandler;
import com.velvilor.wallet.hybrid.jsbridge.handler.ToastHandler;
import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class HybridFragment extends BaseFragment implements HybridInterface {

    /**
     * onActivityResult handles this code, CHOOSE_FILE_REQUEST_CODE and VIDEO_REQUEST through the
     * same upload-callback path.
     */
    public static final int CAMERA_REQUEST_CODE = 1111;
    public static final int CHOOSE_FILE_REQUEST_CODE = 2222;
    public static final String URL_BLANK = "about:blank";
    /**
     * Static, so shared by every instance; dispatchTakePictureIntent(params) overwrites it from
     * the page's accept types and choosePic reads it to pick image or video.
     */
    private static String file_type = "image/*";
    private static boolean hasGoBackground;
    /**
     * Holds "file:" plus the absolute path of the file last made by create_image or create_video;
     * onActivityResult parses it as the result when the returned Intent carries no data.
     */
    public static String mCurrentPhotoPath;
    private static boolean multiple_files = true;
    private TitleBar mTitleBar;
    private CustomWebView mWebView;
    private HybridWebViewClient mHybridWebViewClient;
    private HybridButtonModel mLeftButtonModel;
    private HybridButtonModel mRightButtonModel;
    private HybridChromeClient mHybridChromeClient;
    /**
     * Pending callback from onShowFileChooser on Lollipop and later; onActivityResult or a failed
     * file creation answers it and sets it back to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Single-URI callback stored by openFileChooserImpl; answered and cleared in onActivityResult
     * below Lollipop, or when choosePic can't create its file.
     */
    private ValueCallback<Uri> mUploadMessage; // 表单的数据信息
    /**
     * These handlers are created with the fragment, so the same instances are registered with the
     * bridge in HybridWebViewClient and called by the HybridInterface methods and loginCallback.
     */
    private AlertHandler mAlertHandler = new AlertHandler(this);
    private GetWalletInfoHandler mGetWalletInfoHandler = new GetWalletInfoHandler(this);
    private GetUserInfoHandler mGetUserInfoHandler = new GetUserInfoHandler(this);
    private PushHandler mPushHandler = new PushHandler(this);
    private PayHandler mPayHandler = new PayHandler(this);
    private OpenAppHandler mOpenAppHandler = new OpenAppHandler(this);
    private LoginHandler mLoginHandler = new LoginHandler(this);
    private ShortcutHandler mShortcutHandler = new ShortcutHandler(this);
    private HybridPayReceiver mHybridPayReceiver;
    private boolean mNeedSwipeRefresh = false;
    /**
     * Handler name the page supplied through dropDownRefresh with mask 1; doSwipeRefreshing calls
     * it instead of REFRESHING.
     */
    private String onRefreshCallback;
    private String mInitTitle;
    private SwipeRefreshLayout mSwipe;
    /**
     * Set only by dropDownRefresh with mask 1 and cleared by onRightClick.
     */
    protected boolean isDropDownRefreshByHybrid = false;
    /**
     * True from onReceivedError until the next onPageStarted; while set, pull-to-refresh stays off
     * and the right title-bar button reloads instead of calling the page.
     */
    private boolean receivedError = false;
    private boolean loadingWebView = false;
    private AppReceiver mAppReceiver;
    public WifiLoginUtil wifiLoginUtil;
    private DoubleClickPrevent mPrevent = new DoubleClickPrevent(1000L);

    // Accessors for the listener classes declared in their own files
    static void refreshBySwipe(HybridFragment fragment) {
        fragment.doSwipeRefreshing();
    }

    static SwipeRefreshLayout swipeOf(HybridFragment fragment) {
        return fragment.mSwipe;
    }

    /**
     * The alert listeners use this to send the tapped label back to the page; the returned client
     * is null until initData runs.
     */
    static HybridWebViewClient webViewClientOf(HybridFragment fragment) {
        return fragment.mHybridWebViewClient;
    }

    /**
     * Lets HybridFragment$8 report a login result through the same path as onLoginEvent.
     */
    static void loginCallbackOf(HybridFragment fragment, boolean loginSucc) {
        fragment.loginCallback(loginSucc);
    }

    static ShortcutHandler shortcutHandlerOf(HybridFragment fragment) {
        return fragment.mShortcutHandler;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // initView must come first: it looks up the mWebView and swipe layout that initData
        // configures and loads.
        initView();
        initData();
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // mWebView is null after destroyWebView, so nothing is resumed or sent to a destroyed
        // page.
        if (mWebView != null) {
            initReceiver();
            mWebView.onResume();
            mWebView.resumeTimers();
            // Tells the page it is visible again through the ON_RESUME handler, with no arguments.
            mHybridWebViewClient.callHandler(HybridResponse.ON_RESUME, new String[]{});
            sendResumeEvent();
        }
    }


    /**
     * 广播接受、接收支付成功事件，并在前端向上传递这一事件
     */
    private void initReceiver() {
        // mHybridPayReceiver also marks that both receivers exist, so a second call registers
        // nothing and no receiver is added twice.
        if (mHybridPayReceiver != null) {
            return;
        }
        mHybridPayReceiver = new HybridPayReceiver();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.mContext);
        IntentFilter pay_filter = new IntentFilter();
        pay_filter.addAction(HybridInterface.SEND_HANDLER_RESPONSE_ACTION);
        manager.registerReceiver(mHybridPayReceiver, pay_filter);

        mAppReceiver = new AppReceiver();
        LocalBroadcastManager share_manager = LocalBroadcastManager.getInstance(this.mContext);
        IntentFilter open_filter = new IntentFilter();
        open_filter.addAction(HybridInterface.APP_OPEN_ACTION);
        share_manager.registerReceiver(this.mAppReceiver, open_filter);

    }

    /**
     * Forwards the "result" extra of each SEND_HANDLER_RESPONSE_ACTION broadcast to the page under
     * the PAY handler; a missing extra is passed on as null.
     */
    public class HybridPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mHybridWebViewClient.callHandler(HybridResponse.PAY, new Object[]{intent.getStringExtra("result")});
        }
    }

    /**
     * Same pattern for APP_OPEN_ACTION: the "result" extra goes to the page under OPEN_APP.
     */
    public class AppReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            mHybridWebViewClient.callHandler(HybridResponse.OPEN_APP, new Object[]{intent.getStringExtra("result")});
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers and layout for every WebView in the process, not
        // just this one, so onResume has to call resumeTimers to undo it.
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    /**
     * Empty here; onResume calls it after the ON_RESUME notification, so a subclass can add its
     * own resume work.
     */
    protected void sendResumeEvent() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A receiver is null if the fragment was never resumed, so each one is unregistered only
        // when it was created.
        if (mHybridPayReceiver != null)
            LocalBroadcastManager.getInstance(this.mContext).unregisterReceiver(mHybridPayReceiver);

        if (mAppReceiver != null) {
            LocalBroadcastManager.getInstance(this.mContext).unregisterReceiver(mAppReceiver);
        }

        destroyWebView();
        EventBus.getDefault().unregister(this);
    }

    private void destroyWebView() {
        if (mWebView != null) {
            // The WebView is detached from its parent first, since destroy should only run once it
            // is out of the view hierarchy.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            // Nulling the field makes onResume, onPause and onBackClick skip their WebView work
            // afterwards.
            mWebView = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitleBar.setImageRight(R.drawable.wifipay_refresh);
        // Registers onLoginEvent for LoginResultEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mWebView = this.mView.findViewById(R.id.wifipay_hybrid_webview);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        this.mTitleBar = this.mView.findViewById(R.id.wifipay_hybrid_titlebar);
        this.mSwipe = this.mView.findViewById(R.id.wifipay_hybrid_swiperefresh);
        mSwipe.setClipChildren(false);
        this.mTitleBar.setOnLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isDoubleClick flags is dropped, so one rapid double tap triggers one
                // back action.
                if (mPrevent.isDoubleClick()) return;
                onBackClick();
            }


        });
        this.mTitleBar.setOnRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightClick();
            }
        });
        // The refresh listener is installed, then swipe stays disabled until a page finishes
        // loading without error.
        this.onSwipeRefresh();
        this.needSwipRefresh(false);
        mWebView.setOnScrollChangedCallback(new HybridFragment$3(this));
    }


    private void initData() {
        Bundle bundle = this.getActivityArguments();
        // The activity arguments must be present; the URL under HYBRID_URL is loaded once the
        // WebView is set up.
        String url = bundle.getString(HybridInterface.HYBRID_URL);
        wifiLoginUtil = new WifiLoginUtil();
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDatabaseEnabled(true);// 开启 database storage API 功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式,开启本地DOM存储 ，开启数据库存储（以上三句，用于接口的缓存）
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        settings.setSaveFormData(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setTextZoom(100);
        // Downloads are not saved here; HybridFragment$1 passes the URL to another app through an
        // ACTION_VIEW intent.
        mWebView.setDownloadListener(new HybridFragment$1(this));
        // On Lollipop and later mixed content uses compatibility mode, the view gets a hardware
        // layer and cookies, including third-party ones, are accepted; older releases use a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // android 6.0 以上默认不支持Mixed Content;
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            final CookieManager cookieManager = CookieManager.getInstance();
            //接受cookie
            cookieManager.setAcceptCookie(true);
            //跨域cookie
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            settings.setPluginState(WebSettings.PluginState.ON);
        }
        // The client is created and attached before loadUrl, so its bridge handlers are registered
        // before the first page can call them.
        mHybridWebViewClient = new HybridWebViewClient(mWebView);
        mHybridChromeClient = new HybridChromeClient();
        mWebView.setWebViewClient(mHybridWebViewClient);
        mWebView.setWebChromeClient(mHybridChromeClient);
        mWebView.loadUrl(url);
        this.initTitleData(bundle);
    }

    private void initTitleData(Bundle bundle) {
        String title = bundle.getString(HybridInterface.HYBRID_TITLE);
        // getInt returns 0 when HYBRID_MAX is absent.
        int max = bundle.getInt(HybridInterface.HYBRID_MAX);
        // A null title leaves the bar and mInitTitle untouched, so the page's own title from
        // onReceivedTitle is shown instead.
        if (title != null) {
            this.setTitle(max, title);
        }
    }

    @Override
    public void setTitle(int showType, String title) {
        this.mInitTitle = title;
        this.mTitleBar.setMainTitle(title);

    }

    @Override
    public void setLeftBtn(HybridButtonModel model) {
        // A null model, or one without an action, resets the left button to the default back image
        // with no text and forgets any stored model.
        if (model != null && model.getAction() != null) {
            this.mLeftButtonModel = model;
            if (model.isValid()) {
                // For a valid model the text and icon decide the look: both shows the return icon
                // plus the text, text alone resets the button and shows the text, icon alone only
                // resets it, and neither clears the text.
                if (model.getText() != null && model.getIcon() != null) {
                    this.mTitleBar.setImageLeft(R.drawable.wifipay_icon_return);
                    this.mTitleBar.setTextLeft(model.getText());
                } else if (model.getText() != null) {
                    this.mTitleBar.resetLeft();
                    this.mTitleBar.setTextLeft(model.getText());
                } else if (model.getIcon() != null) {
                    this.mTitleBar.resetLeft();
                } else {
                    this.mTitleBar.setTextLeft("");
                }
            } else {
                this.mTitleBar.setImageLeft(R.drawable.wifipay_icon_pic_return);
                this.mTitleBar.setTextLeft("");
            }
        } else {
            this.mTitleBar.setImageLeft(R.drawable.wifipay_icon_pic_return);
            this.mTitleBar.setTextLeft("");
            this.mLeftButtonModel = null;
        }
    }

    @Override
    public void setRightBtn(HybridButtonModel model) {
        // Mirrors setLeftBtn, except that the default is the refresh image and a valid model with
        // neither text nor icon leaves the right side unchanged.
        if (model != null && model.getAction() != null) {
            this.mRightButtonModel = model;
            if (model.isValid()) {
                if (model.getText() != null && model.getIcon() != null) {
                    this.mTitleBar.setImageRight(R.drawable.wifipay_icon_return);
                    this.mTitleBar.setTextRight(model.getText());
                } else if (model.getText() != null) {
                    this.mTitleBar.resetRight();
                    this.mTitleBar.setTextRight(model.getText());
                } else if (model.getIcon() != null) {
                    this.mTitleBar.resetRight();
                }
            } else {
                this.mTitleBar.setImageRight(R.drawable.wifipay_refresh);
                this.mTitleBar.setTextRight("");
            }
        } else {
            this.mTitleBar.setImageRight(R.drawable.wifipay_refresh);
            this.mTitleBar.setTextRight("");
            this.mRightButtonModel = null;
        }
    }

    @Override
    public void dropDownRefresh(int mask, String action, int direction) {
        // Mask 1 makes the page's action the swipe-refresh handler; any other mask drops the
        // stored action but leaves isDropDownRefreshByHybrid as it was.
        if (mask == 1) {
            this.onRefreshCallback = action;
            this.isDropDownRefreshByHybrid = true;
        } else {
            this.onRefreshCallback = null;
        }

        // isEnable reads the previous state, so mask 1 can only keep swipe on: after an error-free
        // onPageFinished mNeedSwipeRefresh is true and mask 1 leaves it enabled, but once it is
        // false a mask 1 call keeps it off until the next onPageFinished.
        this.needSwipRefresh(mask == 1 && this.isEnable());
    }

    @Override
    public void loading(boolean showLoading) {
        this.loadingWebView = showLoading;
        if (showLoading) {
            mView.findViewById(R.id.wifipay_progressbar).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.wifipay_progressbar).setVisibility(View.GONE);
        }
    }

    @Override
    public void toast(String msg, int length) {
        // Only length 0 gives a short toast; any other value, such as 1 or -1, gives a long one.
        if (length == 0) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void pop(int backCount) {
        this.backPre(backCount);
    }

    @Override
    public void alert(String title, String content, String leftText, String rightText) {
        // With neither title nor content there is nothing to show, so the call returns without a
        // dialog or a reply to the page.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            return;
        }
        // With no button labels, a single-button dialog with a default label shows only the
        // content, and no listener reports back to the page.
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(rightText)) {
            WPAlertDialog.Builder singleBuilder = new WPAlertDialog.Builder(this.mActivity);
            WPAlertDialog singleDialog = singleBuilder.setMessage(content).setSingle(true).setPositiveText("知道了")
                    .showMessage().create();
            singleDialog.show();

        } else {
            // Otherwise an empty label is replaced by a default, so both buttons always have text;
            // leftText goes on the neutral button and rightText on the positive one.
            if (TextUtils.isEmpty(leftText)) {
                leftText = "取消";
            }
            if (TextUtils.isEmpty(rightText)) {
                rightText = "确定";
            }
            WPAlertDialog.Builder dialogBuilder = new WPAlertDialog.Builder(this.mActivity);
            WPAlertDialog mDialog = dialogBuilder.setMessage(content)
                    .setSingle(false).setNeutralText(leftText).setPositiveText(rightText)
                    .showMessage(title).create();
            mDialog.show();
            // The listeners are attached after show(); HybridFragment$6 and $7 each send their
            // captured label to the page under ALERT.
            mDialog.setonPositiveListener(new HybridFragment$6(this, leftText));
            mDialog.setNegativeListener(new HybridFragment$7(this, rightText));
        }


    }

    /**
     * This method and the six below forward to the handler instances that HybridWebViewClient also
     * registered, so bridge calls and these calls reach the same handler objects.
     */
    @Override
    public void getWalletInfo() {
        this.mGetWalletInfoHandler.userLogin();
    }

    @Override
    public void getUserInfo() {
        this.mGetUserInfoHandler.userLogin();
    }

    @Override
    public void shortcut(String shortCode, String labelName, String iconUrl, String bizParam) {
        this.mShortcutHandler.userLogin(shortCode, labelName, iconUrl, bizParam);
    }

    @Override
    public void push(String title, String content, String action, boolean showOnNoticeBar) {
        this.mPushHandler.push(title, content, action, showOnNoticeBar);
    }

    @Override
    public void pay(JSONObject info) {
        this.mPayHandler.pay(info);

    }

    @Override
    public void openApp(String action, String flag, String params) {
        this.mOpenAppHandler.openApp(action, flag, params);
    }

    @Override
    public void login() {
        // The login outcome comes back through loginCallback, either from onLoginEvent or from
        // HybridFragment$8 via loginCallbackOf.
        this.mLoginHandler.doLogin();
    }

    public void onBackClick() {
        if (this.mWebView != null) {
            // At history index 0, or while the WebView shows about:blank, one level is popped;
            // after one in-page navigation the index is 1, so LEFT_BTN lets the page handle back
            // instead.
            int currentIndex = this.mWebView.copyBackForwardList().getCurrentIndex();
            if (currentIndex != 0 && !URL_BLANK.equals(this.mWebView.getUrl())) {
                this.mHybridWebViewClient.callHandler(HybridResponse.LEFT_BTN, new String[]{});
            } else {
                this.pop(1);
            }

        }

    }

    public void onRightClick() {
        if (receivedError) {
            mWebView.reload();
            return;
        }
        // Otherwise swipe refresh is switched off and the page's refresh callback is dropped, so
        // once swipe is enabled again a swipe calls REFRESHING.
        this.needSwipRefresh(false);
        this.isDropDownRefreshByHybrid = false;
        String action = HybridResponse.RIGHT_BTN;
        // A valid right-button model supplies the handler name; otherwise RIGHT_BTN is called,
        // with "1" as the only argument in both cases.
        if (this.mRightButtonModel != null && this.mRightButtonModel.isValid()) {
            action = mRightButtonModel.getAction();
        }
        this.mHybridWebViewClient.callHandler(action, new String[]{"1"});
    }

    public void onSwipeRefresh() {
        this.mSwipe.setOnRefreshListener(new HybridFragment$2(this));
    }

    /**
     * 正在下拉刷新
     */
    private void doSwipeRefreshing() {
        // REFRESHING is the default handler; when the page registered its own through
        // dropDownRefresh, that name is called instead, with no arguments.
        String action = HybridResponse.REFRESHING;
        if (this.isDropDownRefreshByHybrid) {
            action = onRefreshCallback;
        }
        this.mHybridWebViewClient.callHandler(action, new String[]{});
    }

    private void needSwipRefresh(boolean enable) {
        // Swipe is enabled only when enable is true and no load error is recorded; for example
        // needSwipRefresh(true) during an error still leaves the layout disabled.
        this.onSwipeRefresh();
        this.mNeedSwipeRefresh = enable;
        this.mSwipe.setEnabled(this.isEnable());
    }

    private boolean isEnable() {
        return !receivedError && mNeedSwipeRefresh;
    }

    class HybridWebViewClient extends WVJBWebViewClient {
        public HybridWebViewClient(WebView webView) {
            super(webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    // calls without a registered handler are left unanswered
                }
            });
            // The first seven handlers are new instances bound to this fragment; the eight after
            // them reuse the fragment's fields, so native code such as loginCallback reaches the
            // same objects the page calls.
            this.registerHandler(HandlerList.SET_TITLE, new SetTitleHandler(HybridFragment.this));
            this.registerHandler(HandlerList.SET_LEFT_BTN, new SetLeftBtnHandler(HybridFragment.this));
            this.registerHandler(HandlerList.SET_RIGHT_BTN, new SetRightBtnHandler(HybridFragment.this));
            this.registerHandler(HandlerList.DROP_DOWN_REFRESH, new DropDownHandler(HybridFragment.this));
            this.registerHandler(HandlerList.LOADING, new LoadingHandler(HybridFragment.this));
            this.registerHandler(HandlerList.TOAST, new ToastHandler(HybridFragment.this));
            this.registerHandler(HandlerList.POP, new PopHandler(HybridFragment.this));
            this.registerHandler(HandlerList.ALERT, mAlertHandler);
            this.registerHandler(HandlerList.GET_WALLET_INFO, mGetWalletInfoHandler);
            this.registerHandler(HandlerList.GET_USER_INFO, mGetUserInfoHandler);
            this.registerHandler(HandlerList.PUSH, mPushHandler);
            this.registerHandler(HandlerList.PAY, mPayHandler);
            this.registerHandler(HandlerList.OPEN_APP, mOpenAppHandler);
            this.registerHandler(HandlerList.LOGIN, HybridFragment.this.mLoginHandler);
            this.registerHandler(HandlerList.SHORT_CUT, mShortcutHandler);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the dialer instead of loading in the WebView, and every tel: branch
            // consumes the link by returning true.
            if(url.startsWith("tel:")) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE};
                    // need turns true when the system asks for a rationale for any missing
                    // permission; then the link is consumed with no request, otherwise both
                    // permissions are requested with code 1, and either way no dialer opens.
                    boolean need = false;
                    boolean havaAll = true;
                    for (String permission :
                            mPermissionList) {
                        if (!(mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)) {
                            havaAll = false;
                            need = need||mActivity.shouldShowRequestPermissionRationale(permission);
                        }
                    }
                    if(havaAll) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
                        mContext.startActivity(intent);

                    }else {
                        if (need) return  true;
                        mActivity.requestPermissions(mPermissionList,
                                1);
                        return true;
                    }



                }
                else{
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
                    mContext.startActivity(intent);
                }

                return true;
            }
            // Every other URL is loaded in this same WebView, and returning true keeps the system
            // from handling it as well.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load starts with a clear error flag, so one failure does not disable swipe
            // for later pages.
            receivedError = false;

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            receivedError = true;
        }

        @Override
        public void onPageFinished(WebView view, String failingUrl) {
            // Swipe refresh is offered only for a page that loaded without error.
            if (receivedError) {
                needSwipRefresh(false);

            } else {
                needSwipRefresh(true);
            }
        }
    }

    private class HybridChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title set by the page or the arguments takes priority; the document's own title is
            // shown only while mInitTitle is empty.
            if (!TextUtils.isEmpty(mInitTitle)) {
                setTitle(0, mInitTitle);
            } else {
                setTitle(0, title);
            }
        }


        public ValueCallback<Uri> getmUploadMessage() {
            return mUploadMessage;
        }

        public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
            HybridFragment.this.mUploadMessage = mUploadMessage;
        }

        public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
            return mUploadCallbackAboveL;
        }

        public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
            HybridFragment.this.mUploadCallbackAboveL = mUploadCallbackAboveL;
        }

        /**
         * All three openFileChooser overloads funnel into openFileChooserImpl, which keeps only
         * the callback and opens choosePic.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg, "", "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg, acceptType, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg, acceptType, "");
        }

        private void openFileChooserImpl(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            choosePic();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Below Lollipop this returns false after a toast; from Lollipop on the callback is
            // stored and dispatchTakePictureIntent decides, returning true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.0以前的老版本 只能处理单张图片，并且不能拍照上传
                Toast.makeText(mContext, "低版本只能单张图片上传", Toast.LENGTH_SHORT).show();
                return false;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Android5.0以后支持多图和拍照上传
                mUploadCallbackAboveL = filePathCallback;
                return dispatchTakePictureIntent(fileChooserParams);
            }
            return false;
        }
    }

    /**
     * 文件格式，MediaStore.xxxIntent
     */
    private boolean dispatchTakePictureIntent(WebChromeClient.FileChooserParams params) {
        // image/_ //video/_
        // File size limit _KB(image/*;size<_KB)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            String[] acceptTypes = params.getAcceptTypes();

            String file_size = null;

            // With no accept types, file_type keeps the value left by an earlier chooser; with
            // {""} it becomes empty and the generic picker is used.
            if (acceptTypes.length > 0) {

                multiple_files = true;

                file_type = acceptTypes[0];

                for (int i = 0; i < acceptTypes.length; i++) {

                    String str = acceptTypes[i];

                    if (str.contains("/") && !str.toLowerCase().contains("size")) {

                        file_type = str;
                        continue;
                    }

                    if (str.toLowerCase().contains("size")) {

                        file_size = str;
                        continue;
                    }

                }

            }

            if (params != null) {
                multiple_files = params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
            }

            Long fs = 0L;
            if (file_size != null) {
                // Every non-digit is stripped, so "size<500KB" becomes 500; a size entry with no
                // digits leaves an empty string, which Long.valueOf rejects with
                // NumberFormatException.
                fs = Long.valueOf(file_size.replaceAll("[^0-9]", ""));
            }
            dispatchTakePictureIntent(file_type, String.valueOf(fs));
            return true;
        }
        return false;
    }

    public void choosePic() {
        if (file_permission()) {
            String fileType = file_type;
            boolean isVideo = false;
            // Any type containing "video", in any letter case, takes the video branch; everything
            // else goes to the image gallery.
            if (fileType.toLowerCase().contains("video")) {
                isVideo = true;
            }
            try {
                if (!isVideo) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(create_image()));
                    intent.setType("image/*");
                    this.startActivityForResult(Intent.createChooser(intent, "选择图片"), HybridFragment.CHOOSE_FILE_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.setType("video/*"); // 设置数据类型为视频
                    Uri fileUri = Uri.fromFile(create_video());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, HybridFragment.VIDEO_REQUEST);
                }
            } catch (IOException e) {
                // no file could be created to hold the picture or video
                if (mUploadMessage != null) {
                    // The pending single-URI callback is answered with null and cleared so the
                    // chooser request is finished.
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        }
    }

    private File create_image() throws IOException {
        // The name prefix is the time one day before now as yyyyMMddHHmmss; createTempFile adds
        // random characters, so repeated calls in the same second still get distinct files.
        String date = DateTime.now().minusDays(1).toString("yyyyMMddHHmmss");
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/DCMI");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File imageFile = File.createTempFile(date, ".jpg", folder);

        // The "file:" prefix lets Uri.parse in onActivityResult turn the path into a file URI.
        mCurrentPhotoPath = "file:" + imageFile.getAbsolutePath();

        return imageFile;
    }

    public final static int VIDEO_REQUEST = 3333;

    private File create_video() throws IOException {
        String date = DateTime.now().minusDays(1).toString("yyyyMMddHHmmss");

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/DCMI");

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File videoFile = File.createTempFile(date, ".mp4", folder);

        mCurrentPhotoPath = "file:" + videoFile.getAbsolutePath();

        return videoFile;
    }

    public boolean file_permission() {
        // Below Marshmallow permissions are granted at install, so this is true; from Marshmallow
        // on it checks WRITE_EXTERNAL_STORAGE without requesting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] results = null;
        Uri result;
        // Only the three file request codes are handled; any other result is left to super.
        if (HybridFragment.CHOOSE_FILE_REQUEST_CODE == requestCode
                || HybridFragment.CAMERA_REQUEST_CODE == requestCode
                || HybridFragment.VIDEO_REQUEST == requestCode) {
            // Android 5.0以前路径
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below Lollipop the single-URI callback gets the returned data, falling back to
                // mCurrentPhotoPath when the Intent or its data is missing, or null when the
                // result is not OK; it is then cleared.
                if (null == mUploadMessage) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (null == intent) {
                        intent = new Intent();
                    }
                    if (intent.getData() == null) {
                        intent.setData(Uri.parse(mCurrentPhotoPath));
                    }
                    result = intent.getData();
                    mUploadMessage.onReceiveValue(result);
                } else {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = null;
            } else {
                if (null == mUploadCallbackAboveL) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (null == intent) {
                        intent = new Intent();
                    }
                    if (intent.getData() == null) {
                        intent.setData(Uri.parse(mCurrentPhotoPath));
                    }
                    // Multiple picks arrive as ClipData and take precedence over the data URI; for
                    // example three selected images give a three-element array.
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    } else {
                        result = intent.getData();
                        if (result == null) {
                            return;
                        } else {
                            results = new Uri[]{result};
                        }
                    }
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    // On API 25 and 26 a result that is not OK still reports one URI, the returned
                    // data or mCurrentPhotoPath; on other versions results stays null and an empty
                    // array is sent.
                    if (intent == null) {
                        intent = new Intent();
                    }
                    if (intent.getData() == null) {
                        intent.setData(Uri.parse(mCurrentPhotoPath));
                    }
                    results = new Uri[]{intent.getData()};
                }
                // The callback is cleared after answering so the next onShowFileChooser can store
                // a new one.
                if (results != null) {
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                }
                mUploadCallbackAboveL = null;
            }
        }

    }

    public void takePhoto() {
        if (file_permission())
            dispatchTakePictureIntent("image/*", "0");
    }


    /**
     * @param accept   image/*; video/*; audio/aac|*.mp3
     */
    private void dispatchTakePictureIntent(String accept, String filesize) {
        // The branches are tested in order, so an accept string containing both "image" and
        // "video" takes the image path.
        Intent captureIntent = null;
        List<Intent> cameraIntents = new ArrayList<Intent>();

        try {
            if (accept.toLowerCase().contains("image")) { // Image

                File file = create_image();
                Intent captureIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri outputFileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(getActivity(), "com.wellera.lvzhou.provider", file) : Uri.fromFile(file);
                captureIntent1.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                cameraIntents.add(captureIntent1);
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                cameraIntents.add(galleryIntent);
                // The gallery intent is the chooser's base, and both it and the camera intent are
                // also listed as initial intents, so the user picks camera or gallery in one
                // dialog.
                Intent chooserIntent = Intent.createChooser(galleryIntent, "Select source");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
                startActivityForResult(chooserIntent, HybridFragment.CHOOSE_FILE_REQUEST_CODE);
            } else if (accept.toLowerCase().contains("audio")) {
                // todo
            } else if (accept.toLowerCase().contains("video")) { // 视频

                captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                File video = create_video();
                Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(getActivity(), "com.wellera.lvzhou.provider", video) : Uri.fromFile(video);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                this.startActivityForResult(captureIntent, HybridFragment.VIDEO_REQUEST);
            } else { // 如果没有指定具体类型
                // Types naming neither image, audio nor video, including an empty type, open the
                // generic picker for any openable file.
                Intent selectIntent = new Intent(Intent.ACTION_GET_CONTENT); // 系统自带选择
                selectIntent.addCategory(Intent.CATEGORY_OPENABLE);
                selectIntent.setType("*/*");
                this.startActivityForResult(selectIntent, HybridFragment.CHOOSE_FILE_REQUEST_CODE);
            }
        } catch (IOException e) {
            // no file could be created to hold the capture
            if (mUploadCallbackAboveL != null) {
                // The Lollipop callback is answered with null and cleared so the page's chooser
                // request ends.
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }


    @Subscribe
    public void onLoginEvent(LoginResultEvent event) {
        loginCallback(event.isLoginSuccess());
    }

    private void loginCallback(boolean loginSucc) {
        // Success or failure is reported through the shared LoginHandler, the same instance the
        // page reaches through the LOGIN bridge name.
        if (loginSucc) {
            this.mLoginHandler.callbackOk();

        } else {
            this.mLoginHandler.callbackError();
        }
    }

}
