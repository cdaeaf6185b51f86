/*
 * Runs the wallet home screen: it checks and refreshes login, builds the head and grid views,
 * applies the maintenance configuration, fetches user info and balance, and shows the notice,
 * bottom and interstitial adverts. Network replies come back through onSuccess and onError, which
 * dispatch on a tag string to one handler per request type. A login broadcast and a network
 * monitor on payment paths trigger balance refreshes. Shared flags (isInMaintenance,
 * exitAdvertPreloaded, isJumped, enterAdvertCache) decide whether the enter or exit interstitial
 * may appear. init must call initView before initData and initListener, because both use the views
 * that initView looks up.
 */
package com.velvilor.wallet.home.homepage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.manager.SPIRequestMonitor;
import com.velvilor.core.net.manager.SPNetMonitorCenter;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseEntryActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.velvilor.wallet.framework.widget.SPRelativeLayout;
import com.velvilor.wallet.framework.widget.SPTextView;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.advert.widget.SPAdvertDialogListener;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageView;
import com.velvilor.wallet.home.advert.widget.SPEnterAdvertDialogFragment;
import com.velvilor.wallet.home.advert.widget.SPExitAdvertDialogFragment;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPHomeEntryType;
import com.velvilor.wallet.home.bean.SPRedPointBean;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.manager.SPPayCodeHelper;
import com.velvilor.wallet.home.code.response.SPPayCodeStatusResp;
import com.velvilor.wallet.home.code.util.SPStorageUtil;
import com.velvilor.wallet.home.config.SPBizMainConstants;
import com.velvilor.wallet.home.homepage.bean.SPApplicationBean;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.manager.SPHomeCatManager;
import com.velvilor.wallet.home.manager.SPHomeCommonHelper;
import com.velvilor.wallet.home.manager.SPHomeRequestHelper;
import com.velvilor.wallet.home.manager.SPKeyCodeListener;
import com.velvilor.wallet.home.response.SPAdvertSwitchResp;
import com.velvilor.wallet.home.response.SPRedPointConfigResp;
import com.velvilor.wallet.home.setting.SPSettingActivity;
import com.velvilor.wallet.home.utils.SPCacheUtil;
import com.velvilor.wallet.home.utils.SPHomeDataCacheUtil;
import com.velvilor.wallet.home.widget.SPObservableScrollView;
import com.velvilor.wallet.home.widget.SPScrollViewListener;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives tagged request results through SPRequestCallBack (onSuccess and onError). Receives
 * results of monitored payment paths through SPIRequestMonitor (onRequestSuccess and
 * onRequestFail).
 */
public class SPHomeActivity extends SPBaseEntryActivity implements SPInitView, View.OnClickListener, SPRequestCallBack, SPIRequestMonitor {
    private TextView tvTitleNumber;
    private RelativeLayout btnBack;
    private ImageView imgSettingPoint;
    private TextView tvTitle;
    private RelativeLayout btnSetting;
    /**
     * Set once in initData and passed to the advert helper as the moment the home page was
     * entered.
     */
    private long homeTime;
    private long startTime;

    private SPAdvertHelper advertHelper;

    private BroadcastReceiver loginReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private SPKeyCodeListener mHomeListen;

    /**
     * Holds the globalMaintain value from the cached config, or an empty string when nothing is
     * cached; "1" means maintenance and is used only when the server reports the same version.
     */
    private String globalMaintainCache;  // 缓存的整机维护的状态标示
    /**
     * Holds the config version from the cache, or an empty string; maintainCallBack compares the
     * server's version against it to decide whether to replace the cache.
     */
    private String versionCache;         // 缓存的版本号

    private SPAdvertImageView imgAdvertBottom;
    /**
     * Becomes true when the exit advert image has downloaded; while true, backClick swallows one
     * back press to show it. The dialog's onShow clears it, so the next back press leaves.
     */
    private boolean exitAdvertPreloaded = false;
    /**
     * Only ever set to true in maintainCallBack; once set, it blocks both interstitials and makes
     * handleUpgradeConfig hide the main content.
     */
    private boolean isInMaintenance = false;
    private TextView tvHomeConfig;   // 整体维护提示文字
    private SPObservableScrollView mScrollView;
    private SPHomeHeadView mHeadView;
    private SPHomeGridView mGridView;

    private SPExitAdvertDialogFragment exitAdvertDialog;
    private SPAdvertDetail exitAdvertDetail = null;  // 退出插屏的缓存
    private SPEnterAdvertDialogFragment enterAdvertDialog;
    /**
     * The enter advert read from disk by showCacheEnter; while it is non-null, a freshly
     * downloaded enter advert is not shown, so the cached one wins.
     */
    private SPAdvertDetail enterAdvertCache; // 插屏图片的缓存
    private SPAdvertDetail enterAdvertDetail = null;
    /**
     * Set in onStop and never cleared here, so once the screen has been stopped, an enter advert
     * arriving later is not shown and its jump link is ignored.
     */
    private boolean isJumped = false;
    private String entryHomeSource;
    private String entryHomeChannel;
    /**
     * Set when a monitored request may have changed the balance; onStart consumes it with a single
     * user-info request.
     */
    private boolean needRefreshBalance = false;

    /**
     * 1 when the host app reports child mode, else 0; passed to the head and grid views in
     * initData.
     */
    private int childMode = 0; // 是否是儿童模式
    /**
     * Starts at 4 and is set to 0 when the red-point config contains a READ_NAME entry;
     * doSettingAction forwards it under REDPOINT_ISSHOW_KEY.
     */
    private int nineElementsRedPoint = 4; //是否显示nineelements的红点

    /**
     * One listener shared by the head and grid views; the type string chooses how to cast the
     * item, and clicks with any other type are ignored.
     */
    private SPHomeClickListener clickListener = new SPHomeClickListener() {

        @Override
        public void onClick(View view, Object object, String type, int itemPosition) {

            if ("HomeHeadView".equals(type)) {
                SPApplicationBean data = (SPApplicationBean) object;
                headClickAction(data, itemPosition);

            } else if ("HomeGridView".equals(type)) {
                SPSubApp subApp = (SPSubApp) object;
                gridClickAction(subApp, itemPosition);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the auth pre-check, the login attempt and the task registration only on a fresh
        // start, not when restoring saved state; finish removes the registration again.
        if (savedInstanceState == null) {
            // 预检查钱包入口的认证信息
            preCheckWalletEntryAuthInfo();
            // 尝试自动登录Wallet
            loginWalletIfPossible();

            SPWalletTaskManager.getInstance().putTaskEntryCls(getTaskId(), getClass());
        }
        // Child mode must be known before init, because initData passes it into the head and grid
        // views.
        boolean isChildMode = SPHostAppServiceProxy.getInstance().isChildModeEnable();
        childMode = isChildMode ? 1 : 0;
        SPHideDotUtil.setTaiChiSecurityDES(SPHostAppServiceProxy.getInstance().isTaiChiEnable("V1_LSKEY_73966"));
        init();
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Balance is refreshed once per return to the foreground after a monitored request, and
        // the flag is reset so that later starts do not repeat the request.
        if (needRefreshBalance && mHeadView != null) {
            // 刷新余额
            SPHomeRequestHelper.getUserInfo(this);
            needRefreshBalance = false;
        }
    }

    @Override
    protected void onRestart() {
        // Repeats the auth pre-check and login attempt each time the screen comes back after being
        // stopped, since login state may have changed meanwhile.
        super.onRestart();
        // 预检查钱包入口的认证信息
        preCheckWalletEntryAuthInfo();
        // 尝试自动登录Wallet
        loginWalletIfPossible();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When logged in, and the red-point click time stored under REDPOINT_CLIKE_TIME has not
        // yet expired for the current natural day, the setting dot is hidden unless the stored
        // password flag is "N".
        if (isLogin()) {
            if (!SPAdvertCache.isNaturalDayCacheExpire(SPBizMainConstants.REDPOINT_CLIKE_TIME)) {
                if (!SPStoreFactory.globalStore().get("PASSWORD_REDPOINT_ISSHOW_KEY").equals("N")) {
                    imgSettingPoint.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The home-key listener runs only between onResume and onPause, so home presses are seen
        // only while this screen is in front.
        if (mHomeListen != null) {
            mHomeListen.startListen();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHomeListen != null) {
            mHomeListen.stopListen();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs the local login receiver registered in initBroadcast, and the monitor
        // registration, so neither outlives the activity.
        if (loginReceiver != null) {
            localBroadcastManager.unregisterReceiver(loginReceiver);
        }
        SPNetMonitorCenter.getInstance().unregisterMonitor(this);
        super.onDestroy();

        // Drops any wallet auth callback held by the auth service, so it no longer calls into this
        // destroyed screen.
        SPModuleServiceManager.getInstance().getAuthService().clearWalletAuthCallback();

        mHeadView.UnbindView();
        mGridView.UnbindView();

        // Deleting expired cache files is disk work, so it is handed to the shared thread pool
        // instead of the main thread.
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SPCacheHelper.clearExpiredCacheFiles();
            }
        });
        // Closes a still-open enter interstitial so it does not stay attached to the destroyed
        // screen.
        if (enterAdvertDialog != null) {
            enterAdvertDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isJumped = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SPHomeCommonHelper.closeWifiBrowser(intent);
        int flags = intent.getFlags();
        // Only CLEAR_TOP intents are examined; the HOME_CLEARTOP_REASON extra picks the action,
        // and "inner_jump" or any other reason leaves the screen as it is.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            String reason = intent.getStringExtra("HOME_CLEARTOP_REASON");
            if ("logout".equals(reason)) {
                // A logout reason is expected to arrive only after the auth service already
                // reports logged out; the name and balance shown are then cleared and app login
                // starts, with callbacks that ignore the outcome.
                SPAssert.assertFalse("Should be logout here!", SPModuleServiceManager.getInstance().getAuthService().isLogin());
                tvTitleNumber.setText("");
                if (mHeadView != null) {
                    mHeadView.refreshBalance("");
                }
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                    @Override
                    public void onAuthStart() {

                    }

                    @Override
                    public void onAuthSucceed(SPIUser user) {

                    }

                    @Override
                    public void onAuthFail(SPError error) {

                    }
                });
            } else if ("inner_jump".equals(reason)) {
                // Do nothing here.
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Undoes the task-to-entry-class registration made in onCreate, keyed by this task id.
        SPWalletTaskManager.getInstance().removeEntryClsByTask(getTaskId());
    }

    @Override
    public void initView() {
        // The layout must be set before any findViewById below, or each lookup returns null.
        setContentView(R.layout.wifipay_activity_home);

        imgAdvertBottom = (SPAdvertImageView) findViewById(R.id.wifipay_home_bottom_advert);
        mScrollView = (SPObservableScrollView) findViewById(R.id.wifipay_home_scrollview);
        mHeadView = (SPHomeHeadView) findViewById(R.id.wifipay_home_head);
        mGridView = (SPHomeGridView) findViewById(R.id.wifipay_home_grid);

        // The title widgets are custom SP view subclasses, but only their base-type behaviour is
        // used, so they are kept as plain fields.
        tvTitleNumber = (SPTextView) findViewById(R.id.wifipay_home_title_back_text);
        btnBack = (SPRelativeLayout) findViewById(R.id.wifipay_home_title_back);
        tvTitle = (TextView) findViewById(R.id.wifipay_home_title_name);
        btnSetting = (SPRelativeLayout) findViewById(R.id.wifipay_home_title_setting);
        imgSettingPoint = (ImageView) findViewById(R.id.wifipay_home_title_setting_icon);
        ImageView imgSetting = (ImageView) findViewById(R.id.wifipay_home_title_setting_img);
        tvHomeConfig = (TextView) findViewById(R.id.wifipay_home_config); // 整机维护提示

        tvTitle.setText(SPStringManager.getInstance().getString("wifipay_wallet_name"));
        imgAdvertBottom.setVisibility(View.VISIBLE);
        imgSetting.setImageResource(R.drawable.wifipay_home_title_setting);

    }


    @Override
    public void initData() {
        mHeadView.initHeadView(childMode,clickListener);
        mGridView.initGridView(childMode,clickListener);
        initBroadcast();
        // Taken before the advert requests start, so the advert helper receives the time the home
        // page was entered.
        homeTime = System.currentTimeMillis();
        // The "ext" extra is JSON; its source later decides the back result in backClick and
        // whether the enter advert shows, and its channel feeds the new session.
        String jsonString = getIntent().getStringExtra("ext");
        entryHomeSource = SPHomeCommonHelper.parseSource(jsonString);
        entryHomeChannel = SPHomeCommonHelper.parseChannel(jsonString);
        // Reads the cached maintenance config synchronously, then asks the server for the current
        // one; the reply comes back tagged HOME_CONFIG.
        initUpgradeConfig();   // 加载配置信息
        // Session机制
        SPHomeCommonHelper.createNewSession(this, entryHomeSource, entryHomeChannel);
        // Passes whether the app holds valid auth info; uploadUserCount also triggers the cached
        // enter advert and the advert requests.
        uploadUserCount(SPModuleServiceManager.getInstance().getAuthService().isAppContainValidAuthInfo());

        // A logged-in user gets a user-info request right away; its reply, tagged SP_QUERY_INFO,
        // fills in the name, cards, setting dot and balance.
        if (isLogin()) {
            if (mHeadView != null) {
                SPHomeRequestHelper.getUserInfo(this);
            }
        }

        SPAnalyUtils.catHomePageUV(this, entryHomeSource, "GRID");
    }


    @Override
    public void initListener() {
        btnBack.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        // Created here during onCreate, before onResume, so the null checks in onResume and
        // onPause pass in normal use.
        mHomeListen = new SPKeyCodeListener(this);
        mHomeListen.setInterface(new SPKeyCodeListener.KeyFun() {
            @Override
            public void recent() {
            }

            @Override
            public void longHome() {
                homeBack();
            }

            @Override
            public void home() {
                homeBack();

                // A home press is logged, then passed to whichever interstitial is currently
                // showing so the dialog can react to leaving.
                if (isEnterAdvertShow()) {
                    enterAdvertDialog.clickHome();
                }
                if (isExitAdvertShow()) {
                    exitAdvertDialog.clickHome();
                }
            }
        });
    }

    private void homeBack() {
        SPAnalyUtils.addButtonEvent(this, "physical_home", "", ""); // HOME键到后台
    }

    /**
     * Logs the click and sets the sub-app type first. A sub-app marked needLogin "Y" for a
     * logged-out user opens only after login succeeds; a failed login drops the click.
     */
    private void gridClickAction(final SPSubApp subApp, int itemPosition) {
        SPHomeCatManager.homeButtonEvent(subApp, itemPosition);
        SPSubApp.setSubAppType(subApp);
        if ("Y".equals(subApp.needLogin) && !SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
            SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                @Override
                public void onAuthStart() {

                }

                @Override
                public void onAuthSucceed(SPIUser user) {
                    SPHomeCommonHelper.skipSubApps(SPHomeActivity.this, subApp, mGridView.getAdapter());
                }

                @Override
                public void onAuthFail(SPError error) {

                }
            });
        } else {
            SPHomeCommonHelper.skipSubApps(this, subApp, mGridView.getAdapter());
        }

    }

    /**
     * A non-empty h5Url opens in the in-app browser, otherwise nativeUrl goes to jumpAction.
     * Either target waits for login when needLogin is "Y" and the user is logged out.
     */
    private void headClickAction(final SPApplicationBean data, int itemPosition) {
        String jumpUrl;

        if (!TextUtils.isEmpty(data.h5Url)) {
            jumpUrl = data.h5Url;
            if ("Y".equals(data.needLogin) && !SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                final String url = jumpUrl;
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                    @Override
                    public void onAuthStart() {

                    }

                    @Override
                    public void onAuthSucceed(SPIUser user) {
                        SPWebUtil.startBrowser(SPHomeActivity.this, url);
                    }

                    @Override
                    public void onAuthFail(SPError error) {

                    }
                });
            } else {
                SPWebUtil.startBrowser(this, jumpUrl);
            }
        } else {
            jumpUrl = data.nativeUrl;
            if ("Y".equals(data.needLogin) && !SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                final String url = jumpUrl;
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                    @Override
                    public void onAuthStart() {

                    }

                    @Override
                    public void onAuthSucceed(SPIUser user) {
                        jumpAction(url);
                    }

                    @Override
                    public void onAuthFail(SPError error) {

                    }
                });
            } else {
                jumpAction(jumpUrl);
            }
        }
        // The click is logged with the chosen URL at once, even while a required login is still
        // pending or later fails.
        SPHomeCatManager.homeButtonEvent(data, itemPosition, jumpUrl);

    }

    @Override
    public void onClick(View view) {

        SPAutoTrackApi.trackViewOnClick(view);
        // The title back button runs the same backClick check as the hardware back key, so the
        // exit advert can interrupt it as well.
        if (view == btnBack) {

            SPAnalyUtils.addButtonEvent(SPHomeActivity.this, "returnButton", "", ""); // 返回
            if (backClick()) {
                onBackPressed();
            }
        } else if (view == btnSetting) {
            SPAnalyUtils.addButtonEvent(SPHomeActivity.this, "设置", "", "");
            // 设置
            final SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
            SPLog.d("AUTH", String.format("isLogin; %b; isInThirdLogin: %b", isLogin(), authService.isInThirdLoginProgress()));
            if (!isLogin()) {
                // While a third-party login is already in progress, the settings click is ignored
                // rather than starting a second login.
                if (!authService.isInThirdLoginProgress()) {
                    authService.doAppLogin(this, new SPIAuthCallback() {
                        @Override
                        public void onAuthStart() {

                        }

                        @Override
                        public void onAuthSucceed(SPIUser user) {
                            doSettingAction();
                        }

                        @Override
                        public void onAuthFail(SPError error) {

                        }
                    });
                } else {
                    return;
                }
            } else {

                doSettingAction();

            }
        }
    }

    /**
     * Opens settings and passes the red-point state, so settings can mirror the dot state decided
     * on this screen.
     */
    private void doSettingAction() {
        Intent intent = new Intent();
        intent.putExtra("REDPOINT_ISSHOW_KEY", nineElementsRedPoint);
        intent.setClass(this, SPSettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        SPAnalyUtils.addButtonEvent(this, "physical_return", "", ""); // 物理按键返回
        // The system back action runs only when backClick does not consume the press by showing
        // the exit advert.
        if (backClick()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns false when it used the press to show the exit advert. For example, preloaded, not in
     * maintenance and no enter dialog showing: the advert shows and false is returned; onShow
     * clears the preload, so the next press returns true.
     */
    private boolean backClick() {
        // 处于整体维护或者插屏被展示则不展示退出插屏
        if (exitAdvertPreloaded) {
            if (!isInMaintenance && !isEnterAdvertShow()) {
                showExitAdvert();
                return false;
            } else {
                // When the exit advert is blocked, the reason (maintenance page, or enter
                // interstitial already showing) is logged with the advert that was not shown.
                if (isInMaintenance) {  // 整机维护
                    SPHomeCatManager.dotExitAdvertShowFail(this, "维护页", exitAdvertDetail);
                } else {
                    SPHomeCatManager.dotExitAdvertShowFail(this, "插屏已展示", exitAdvertDetail);
                }
            }
        }

        // Callers from outside the app's own entry get a result of -1 (Activity.RESULT_OK)
        // carrying callback "homeResult" and param "cancel".
        if (!TextUtils.equals(entryHomeSource, SPHomeEntryType.OWN.getType())) {
            Intent intent = new Intent();
            intent.putExtra("callback", "homeResult");
            intent.putExtra("param", "cancel");
            setResult(-1, intent);

        }
        return true;

    }

    /**
     * 提前调用升级接口
     */
    private void initUpgradeConfig() {
        // Both values start empty, so a missing cache still gives non-null strings for the later
        // comparisons and for the request.
        String globalMaintain = "";
        String version = "";
        SPHomeConfigResp resp = SPCacheUtil.getInstance().getConfig();
        if (resp != null && resp.resultObject != null) {
            globalMaintain = resp.resultObject.globalMaintain;
        }
        globalMaintainCache = globalMaintain;

        // The version is taken only when it is non-empty; otherwise the request is sent with an
        // empty version.
        if (resp != null && resp.resultObject != null && !TextUtils.isEmpty(resp.resultObject.v)) {
            version = resp.resultObject.v;
        }
        versionCache = version;

        SPHomeRequestHelper.requestMaintain(version, this);
    }

    @Override
    public void onAuthSucceed(SPIUser user) {
        // After the base class handles the login, the name and balance are reloaded, and the login
        // count and adverts are redone as logged in.
        super.onAuthSucceed(user);
        SPHomeRequestHelper.getUserInfo(this);
        uploadUserCount(true);

    }

    @Override
    public void onAuthFail(SPError error) {
        super.onAuthFail(error);
        // The error message is shown to the user, and the visit is counted as logged out, which
        // still loads the adverts.
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        uploadUserCount(false);
    }

    /**
     * 埋点Api
     *
     * @param isLoginState
     */
    private void uploadUserCount(boolean isLoginState) {
        // Cloud-wallet builds skip the login count and all adverts, cached or fetched.
        if (!SPWalletConfig.isCloudWallet()) {
            SPHomeCatManager.catLoginUserCount(this, isLoginState); // CAT
            // A cached enter advert is tried first; getAllAdvert then creates the advert helper
            // that the cached-image callback needs before it can show anything.
            showCacheEnter();
            getAllAdvert();
        }
    }

    /**
     * 请求回调
     */

    @Override
    public void onSuccess(Object response, Object tag) {
        // Dispatches each reply by the tag its request was sent with; replies with any other tag
        // are ignored.
        if ("IKNOW".equals(tag)) {
            payCodeKnowCallBack((SPPayCodeStatusResp) response);
        } else if ("HOME_CONFIG".equals(tag)) {
            maintainCallBack((SPHomeConfigResp) response);
        } else if ("SP_REDPOINT_CONFIG".equals(tag)) {
            redPointCallBack((SPRedPointConfigResp) response);
        } else if ("SP_QUERY_INFO".equals(tag)) {
            userInfoCallBack((SPHomeCztInfoResp) response);
        }
    }

    @Override
    public boolean onError(SPError e, Object tag) {
        if ("IKNOW".equals(tag)) {
            payCodeKnowErrorCallBack(e);
            return true;
        }
        if ("HOME_CONFIG".equals(tag)) {
            handleUpgradeConfig();
            return true;
        }
        return false;
    }

    private void userInfoCallBack(SPHomeCztInfoResp response) {
        SPHomeCztInfoResp homeCztInfoResp = (SPHomeCztInfoResp) response;
        if (!SPWalletConfig.isCloudWallet()) {
            if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.loginName)) {
                tvTitleNumber.setText(homeCztInfoResp.resultObject.loginName);
            }
        }

        // Cards are saved only when the list is non-empty; sortPayment picks the card stored as
        // the single pay card, and the whole list is stored as well.
        if (homeCztInfoResp.resultObject.paymentTool != null && homeCztInfoResp.resultObject.paymentTool.getItems() != null) {
            if (homeCztInfoResp.resultObject.paymentTool.getItems().size() > 0) {
                ArrayList<SPPayCard> mCardList = (ArrayList<SPPayCard>) homeCztInfoResp.resultObject.paymentTool.getItems();
                SPPayCard cardInfo = SPPayCodeHelper.sortPayment(mCardList, homeCztInfoResp);
                SPStorageUtil.savePayCard(this, cardInfo);
                SPStorageUtil.savePayCardList(this, mCardList);
            }
        }

        // Maps isSetDigitPwd "Y" to 3, "N" to 2 and anything else to 4; only 2 is tested below.
        // For example, certNo present and isSetDigitPwd "N" gives 2, so the dot becomes visible.
        int checkFlag;
        if ("Y".equals(homeCztInfoResp.resultObject.isSetDigitPwd)) {
            checkFlag = 3;
        } else if ("N".equals(homeCztInfoResp.resultObject.isSetDigitPwd)) {
            checkFlag = 2;
        } else {
            checkFlag = 4;
        }
        // Acts only while the dot is hidden, so a dot already shown by the red-point config stays
        // visible.
        if (imgSettingPoint.getVisibility() != View.VISIBLE) {
            // 九宫格红点需求+nineelements需求
            if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.certNo)) {
                if (2 == checkFlag) {
                    imgSettingPoint.setVisibility(View.VISIBLE);
                } else {
                    imgSettingPoint.setVisibility(View.INVISIBLE);
                }
            } else {
                imgSettingPoint.setVisibility(View.INVISIBLE);
            }
        }

        // An empty balance leaves both the stored and the displayed balance unchanged.
        if (TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
        } else {
            // Kept in the per-user store under sp_balance_key before the head view is updated.
            SPStoreFactory.createPersonalStore().set("sp_balance_key", homeCztInfoResp.resultObject.availableBalance);
            if (mHeadView != null) {
                mHeadView.refreshBalance(homeCztInfoResp.resultObject.availableBalance);
            }
        }

    }

    // nineelements需求
    private void redPointCallBack(SPRedPointConfigResp response) {
        SPRedPointConfigResp redPointResp = (SPRedPointConfigResp) response;
        // A reply with no result object or an empty red-point list changes nothing.
        if (redPointResp.resultObject == null) {
            return;
        }
        if (redPointResp.resultObject.redPoints == null || redPointResp.resultObject.redPoints.size() <= 0) {
            return;
        }
        // Any READ_NAME entry shows the dot and sets the flag to 0, but only while the dot is
        // hidden; if it is already visible, the flag stays at 4.
        for (SPRedPointBean data : redPointResp.resultObject.redPoints) {
            if ("READ_NAME".equals(data.location)) {
                if (imgSettingPoint.getVisibility() != View.VISIBLE) {
                    nineElementsRedPoint = 0;
                    imgSettingPoint.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    // IKNOW回调
    private void payCodeKnowCallBack(SPPayCodeStatusResp response) {
        long currentTime = System.currentTimeMillis();
        String status = "";
        SPPayCodeStatusResp homeHumanStatus = (SPPayCodeStatusResp) response;
        // A null reply or one without a result code is logged with an empty status; otherwise the
        // status is stored and the time is saved under "payCodeKnow".
        if (homeHumanStatus == null || TextUtils.isEmpty(homeHumanStatus.resultCode)) {
            status = "";
        } else {
            status = homeHumanStatus.getStatus();
            SPHomeDataCacheUtil.saveTime("payCodeKnow");
            SPStorageUtil.setPayCodeKnowStatus(this, homeHumanStatus.getStatus());
        }
        // Logs the span from startTime to now together with the status, or with the error message
        // in the error path below.
        SPAnalyUtils.addIknowStatus(SPHomeActivity.this, startTime, currentTime, status);
    }

    private void payCodeKnowErrorCallBack(SPError e) {
        long currentTime = System.currentTimeMillis();
        SPAnalyUtils.addIknowStatus(SPHomeActivity.this, startTime, currentTime, e.getMessage());
    }


    private void maintainCallBack(SPHomeConfigResp response) {
        SPHomeConfigResp resp = response;
        // A new version replaces the cache and uses the server's globalMaintain. An equal version
        // keeps the cached flag. For example, cached "3", server "4" with globalMaintain "1": the
        // cache is replaced and maintenance is on.
        if (!versionCache.equals(resp.resultObject.v)) {
            SPCacheUtil.getInstance().setConfig(resp);
            if ("1".equals(resp.resultObject.globalMaintain)) {
                isInMaintenance = true;
            }
        } else {
            if ("1".equals(globalMaintainCache)) {
                isInMaintenance = true;
            }

        }
        handleUpgradeConfig();
    }


    // 判断整机维护状态
    public void handleUpgradeConfig() {
        // Acts only when maintenance is on: it shows the notice, hides the settings button, head
        // and grid, and closes any interstitial. Nothing here restores the normal view.
        if (isInMaintenance) {
            tvHomeConfig.setVisibility(View.VISIBLE);
            setTitleLeftText("");
            tvTitle.setText(R.string.wifipay_remindertitle);
            btnSetting.setVisibility(View.INVISIBLE);
            mHeadView.setVisibility(View.GONE);
            mGridView.setVisibility(View.GONE);

            if (isEnterAdvertShow()) {
                enterAdvertDialog.dismissAndStopTime();
            }
            if (isExitAdvertShow()) {
                exitAdvertDialog.dismiss();
            }
        }
    }

    private void initBroadcast() {
        // Registered on the local broadcast manager, so only in-app login-success broadcasts
        // trigger a user-info reload.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter iLoginSuccess = new IntentFilter();
        iLoginSuccess.addAction("BROADCAST_WALLET_LOGIN_SUCCEED");
        loginReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                SPHomeRequestHelper.getUserInfo(SPHomeActivity.this);
            }
        };
        localBroadcastManager.registerReceiver(loginReceiver, iLoginSuccess);

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");

        // Requests to these payment, deposit, withdraw and transfer paths are reported to
        // onRequestSuccess, which marks the balance for refresh.
        List<String> list = new ArrayList<>();
        list.add("/payment/v3/unifiedpay/authorize.htm");
        list.add("/payment/v3/unifiedpay.htm");
        list.add("/deposit/v3/receiveOrder.htm");
        list.add("/withdraw/v3/withCharge.htm");
        list.add("/trans/v3/cardTrans.htm");
        SPNetMonitorCenter.getInstance().registerMonitor(this, list);

    }

    /**
     * Returns false when no auth service is available, instead of failing.
     */
    private boolean isLogin() {
        boolean isLogin = false;
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        if (authService != null) {
            isLogin = authService.isLogin();
        }
        return isLogin;
    }


    /**
     * 如果有进入插屏缓存，就立即展示
     */
    private void showCacheEnter() {
        // Needs both the advert switch config and a cached enter advert; a failure while reading
        // the advert cache is treated as no cache.
        SPAdvertSwitchResp resp = (SPAdvertSwitchResp) SPAdvertCache.getCache(this, "advert_switch5.0.3");
        try {
            enterAdvertCache = (SPAdvertDetail) SPAdvertCache.getCache(this, "enter_advert_cache5.0.3");
        } catch (Exception e) {
            enterAdvertCache = null;
        }
        if (enterAdvertCache != null && resp != null) {
            // SPAdvertUtil decides from the switch config and the entry source whether the enter
            // advert may show on this visit.
            boolean showEnterAdvert = SPAdvertUtil.showEnterAdvert(this, resp, entryHomeSource);
            if (showEnterAdvert) {
                final String imgUrl = enterAdvertCache.getImgUrl();
                SPLog.i("home_advert", "本地缓存的插屏地址（当前展示的)）" + imgUrl);
                if (!TextUtils.isEmpty(imgUrl)) {
                    final long startDownloadTime = System.currentTimeMillis();
                    SPEasyImageLoader.getInstance().getImage(imgUrl, new SPEasyImageLoader.IImageCallback() {
                        @Override
                        public void onImageResponse(Object bitmapOrBytes) {
                            if (bitmapOrBytes != null) {
                                SPAnalyUtils.addAdvertPicDownload(SPHomeActivity.this, SPAdvertHelper.ADVERT_HOME_ENTER_ID, startDownloadTime, System.currentTimeMillis(), imgUrl,
                                        enterAdvertCache.landingUrl, enterAdvertCache.adCode, enterAdvertCache.contentId, enterAdvertCache.contentName);
                                // The cached image is shown only once the advert helper exists;
                                // the loading flag is cleared first, then the display rules in
                                // showEnterAdvert still apply.
                                if (advertHelper != null) {
                                    advertHelper.isEnterAdvertLoading = false;
                                    showEnterAdvert(enterAdvertCache);
                                }
                            } else {
                                SPAnalyUtils.addAdvertLoadFail(SPHomeActivity.this, SPAdvertHelper.ADVERT_HOME_ENTER_ID, imgUrl, enterAdvertCache.landingUrl, enterAdvertCache.adCode);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 调用插屏全部广告接口
     */
    private void getAllAdvert() {
        advertHelper = new SPAdvertHelper(SPHomeActivity.this, new SPAdvertImageListener() {
            @Override
            public void onLoadSuccess(String advertId, SPAdvertDetail advertDetail) {
                handleAdvertDetail(advertId, advertDetail);
            }
        });

        advertHelper.handleHomeAdvert(entryHomeSource, homeTime);
    }

    /**
     * Dispatches by advert id. A notice updates the marquee, a bottom advert goes to the bottom
     * view, and enter or exit adverts download their image first. A null detail or an empty
     * content or image URL is dropped.
     */
    private void handleAdvertDetail(final String advertId, final SPAdvertDetail advertDetail) {
        if (advertDetail == null) {
            return;
        }
        if (SPAdvertHelper.ADVERT_HOME_NOTICE_ID.equals(advertId)) { // 处理公告类广告
            if (TextUtils.isEmpty(advertDetail.content) || mHeadView == null) {
                return;
            }
            // The marquee update is posted with runOnUiThread, so it runs on the main thread
            // whichever thread delivered the advert.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHeadView.setMarquee(advertDetail);
                }
            });

        } else if (SPAdvertHelper.ADVERT_HOME_BOTTOM_ID.equals(advertId)) { // 处理底部宣传广告
            notifyAdvert(advertDetail);

        } else if (SPAdvertHelper.ADVERT_HOME_ENTER_ID.equals(advertId) || SPAdvertHelper.ADVERT_HOME_EXIT_ID.equals(advertId)) { // 处理插屏宣传广告
            final String imgUrl = advertDetail.getImgUrl();
            if (TextUtils.isEmpty(imgUrl)) {
                return;
            }
            final long startDownloadTime = System.currentTimeMillis();
            // 在主线程中加载图片
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SPEasyImageLoader.getInstance().getImage(imgUrl, new SPEasyImageLoader.IImageCallback() {
                        @Override
                        public void onImageResponse(Object bitmapOrBytes) {
                            if (bitmapOrBytes != null) {
                                SPAnalyUtils.addAdvertPicDownload(SPHomeActivity.this, advertId, startDownloadTime, System.currentTimeMillis(), imgUrl,
                                        advertDetail.landingUrl, advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
                                // A downloaded exit image only marks the exit advert as preloaded
                                // for the next back press. A downloaded enter image is shown only
                                // when no cached enter advert exists.
                                if (SPAdvertHelper.ADVERT_HOME_EXIT_ID.equals(advertId)) {
                                    advertHelper.isExitAdvertLoading = false;
                                    setExitAdvertState(advertDetail);
                                } else {
                                    if (enterAdvertCache == null) {
                                        // 如果有缓存，就不显示新的图片
                                        advertHelper.isEnterAdvertLoading = false;
                                        showEnterAdvert(advertDetail);
                                    }
                                }
                            } else {
                                // A failed download is logged with the advert's id, URL, landing
                                // URL and code, and nothing is shown.
                                SPAnalyUtils.addAdvertLoadFail(SPHomeActivity.this, advertId, imgUrl, advertDetail.landingUrl, advertDetail.adCode);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The bottom view calls onShow after it displays the advert, which starts the check for
     * whether it is on screen.
     */
    private void notifyAdvert(final SPAdvertDetail advertDetail) {
        SPAdvertImageView.AdvertImageShowListener advertImageShowListener = new SPAdvertImageView.AdvertImageShowListener() {
            @Override
            public void onShow() {
                handleInScreen();
            }
        };
        if (imgAdvertBottom != null) {
            imgAdvertBottom.notifyAdvert(advertDetail, advertImageShowListener);
        }
    }

    /**
     * Waits 500 ms and then checks whether the bottom advert is visible. If it is not, a scroll
     * listener reports it the first time scrolling brings it into view. That listener replaces any
     * scroll listener set earlier.
     */
    private void handleInScreen() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isVisibleInScreen()) {
                    imgAdvertBottom.statInScreen();
                } else {
                    mScrollView.setScrollViewListener(new SPScrollViewListener() {
                        @Override
                        public void onScrollChanged(SPObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                            if (isVisibleInScreen()) {
                                imgAdvertBottom.statInScreen();
                            }
                        }
                    });
                }
            }
        };

        handler.postDelayed(runnable, 500);
    }

    /**
     * 广告imageView是否在屏幕内
     */
    private boolean isVisibleInScreen() {
        if (imgAdvertBottom != null && imgAdvertBottom.isVisible()) {
            Rect scrollBounds = new Rect();
            mScrollView.getHitRect(scrollBounds);
            return imgAdvertBottom.getLocalVisibleRect(scrollBounds);
        }
        return false;
    }


    /**
     * Keeps the downloaded exit advert for showExitAdvert and arms backClick to intercept the next
     * back press.
     */
    private void setExitAdvertState(SPAdvertDetail advertDetail) {
        this.exitAdvertDetail = advertDetail;
        exitAdvertPreloaded = true;
    }


    /**
     * 显示进入插屏
     */
    private void showEnterAdvert(SPAdvertDetail advertDetail) {
        // The advert is skipped, and the skip is logged, when maintenance is on, the exit dialog
        // is open, the screen was stopped, or it is finishing or destroyed; isDestroyed exists
        // only from API 17 (JELLY_BEAN_MR1).
        if (isInMaintenance || isExitAdvertShow() || isJumped || isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            SPHomeCatManager.showEnterAdvertDot(this, isInMaintenance, isJumped, isExitAdvertShow(), advertDetail);
        } else {
            SPAdvertDialogListener listener = new SPAdvertDialogListener() {
                @Override
                public void onShow() {
                    // Records the display time only while the screen is still live; SPAdvertUtil
                    // uses the saved time when deciding whether to show later enter adverts.
                    if (!isFinishing()) {
                        SPAdvertUtil.saveEnterAdvertTime(SPHomeActivity.this);
                    }
                }

                @Override
                public void onJump(String jumpUrl) {
                    // A tap on the advert opens its link only if the link is non-empty and the
                    // screen has not been stopped.
                    if (!TextUtils.isEmpty(jumpUrl) && !isJumped) {
                        SPWebUtil.startBrowser(SPHomeActivity.this, jumpUrl);
                    }
                }
            };
            enterAdvertDialog = SPEnterAdvertDialogFragment.newInstance(advertDetail, listener);
            enterAdvertDialog.show(SPHomeActivity.this.getFragmentManager(), "EnterAdvertDialog");
        }
    }

    /**
     * 显示离开插屏
     */
    private void showExitAdvert() {
        // Uses the preloaded exitAdvertDetail; showing the dialog records the exit time and clears
        // the preload flag.
        exitAdvertDialog = SPExitAdvertDialogFragment.newInstance(exitAdvertDetail, new SPAdvertDialogListener() {
            @Override
            public void onShow() {
                SPAdvertUtil.saveExitAdvertTime(SPHomeActivity.this);
                exitAdvertPreloaded = false;
            }

            @Override
            public void onJump(String jumpUrl) {
                if (!TextUtils.isEmpty(jumpUrl)) {
                    SPWebUtil.startBrowser(SPHomeActivity.this, jumpUrl);
                }
            }
        });
        exitAdvertDialog.show(SPHomeActivity.this.getFragmentManager(), "ExitAdvertDialog");
    }

    /**
     * Both checks require the dialog to exist and report itself as showing, so a dialog that was
     * never created counts as hidden.
     */
    private boolean isEnterAdvertShow() {
        return enterAdvertDialog != null && enterAdvertDialog.isShowing();
    }

    private boolean isExitAdvertShow() {
        return exitAdvertDialog != null && exitAdvertDialog.isShowing();
    }

    @Override
    public void onRequestSuccess(Object response, String requestKey) {
        SPLog.d("requestKey===", requestKey);
        // A unified-pay reply marks the balance as changed only when its authentication type is
        // CONFIRM_WITHOUT_PWD; every other monitored path always marks it.
        if ("/payment/v3/unifiedpay.htm".equals(requestKey)) {
            SPCashierRespone cashierRespone = (SPCashierRespone) response;
            if (!"CONFIRM_WITHOUT_PWD".equals(cashierRespone.getResultObject().getAuthenticationType())) {
                return;
            }
        }
        needRefreshBalance = true; //余额会改变
    }

    /**
     * Failed monitored requests leave the balance flag untouched, so no refresh follows them.
     */
    @Override
    public void onRequestFail(SPError e, String requestKey) {

    }
}
