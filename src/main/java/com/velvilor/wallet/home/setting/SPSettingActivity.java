/*
 * Builds a payment-settings screen. On creation it binds the views, fills a settings list from a
 * cached application response, and adds a hidden tap target to the title bar. On every resume it
 * refreshes the header. A logged-in user gets a masked login name plus a real-name query, whose
 * result sets the certification badge and which password rows are shown. A logged-out user gets a
 * not-logged-in title. Outside cloud-wallet mode it also fetches the transfer-delay setting and
 * writes its label into the matching list item. applicationResp and homeCztInfoResp are filled by
 * async callbacks and read by the click handlers, so each stays null until its load succeeds.
 */
package com.velvilor.wallet.home.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.analysis.tool.ALogger;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.core.util.SPStringUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.other.SPServerUrlManager;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPQueryTransferTimeReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPQueryTransferTime;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPRelativeLayout;
import com.velvilor.wallet.home.adapter.SPSettingPayAdapter;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.config.SPBizMainConstants;
import com.velvilor.wallet.home.homepage.bean.SPApplicationBean;
import com.velvilor.wallet.home.homepage.bean.SPApplicationResp;
import com.velvilor.wallet.home.manager.SPLoadManager;
import com.velvilor.wallet.home.widget.SPSettingListView;
import com.velvilor.wallet.user.activity.realname.activity.SPNoRealNameActivity;
import com.velvilor.wallet.user.activity.realname.activity.SPPersonalDataActivity;
import com.velvilor.wallet.user.activity.realname.event.SPRealNameEventDot;
import com.velvilor.wallet.user.business.SPPreModifyPP;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.util.List;

/**
 * 设置
 */
public class SPSettingActivity extends SPBaseActivity implements View.OnClickListener {

    private SPRelativeLayout mRelativeHeader;

    private LinearLayout mLinearGroup;

    private TextView mTitleHeader;

    private TextView mNumberHeader;

    private ImageView mApproveHeader;

    private SPRelativeLayout mNameApprove;

    private SPRelativeLayout mAlterPassword;

    private SPRelativeLayout mForgetPassword;

    private SPRelativeLayout mPasswordSetting;
    /**
     * Last successful real-name response. Password rows and certification navigation depend on it;
     * clickSkip and moveToOption read it while it may still be null.
     */
    private SPHomeCztInfoResp homeCztInfoResp;

    private TextView mCallNumber;

    /**
     * Its visibility comes from the launching intent and is set back to INVISIBLE once the
     * certification row is tapped.
     */
    private ImageView mApproveRedPoint;
    /**
     * Source of the list rows. Item clicks index into its listPay, and transfer-time updates edit
     * its listPay entries in place.
     */
    private SPApplicationResp applicationResp;
    private SPSettingListView settingListView;

    /**
     * Recreated on each list load. handleTransferTime calls notifyDataSetChanged on it after
     * changing a subtitle.
     */
    private SPSettingPayAdapter sAdapter;

    private TextView tv_go_realname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitleName();
        if (!SPWalletConfig.isCloudWallet()) {
            queryTransferTime();
        }
    }

    /**
     * For a logged-in user the header group stays hidden until queryRealName succeeds; only the
     * logged-out branch makes it visible directly.
     */
    private void setTitleName() {
        if (SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
            mNumberHeader.setVisibility(View.VISIBLE);
            String loginNumber = "";
            if (!TextUtils.isEmpty(loginNumber)) {
                mNumberHeader.setText(loginNumber);
            } else {
                loginNumber = SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getLoginName();
                // Keeps only the part before the first "@": a login name "abc@host" is masked as
                // "abc". A name without "@" is masked whole.
                if (!TextUtils.isEmpty(loginNumber) && loginNumber.contains("@")) {
                    loginNumber = loginNumber.substring(0, loginNumber.indexOf("@"));
                }
                mNumberHeader.setText(SPStringUtil.maskMobile(loginNumber));
            }
            queryRealName();
        } else {
            mLinearGroup.setVisibility(View.VISIBLE);
            mTitleHeader.setText(getResources().getString(R.string.wifipay_setting_no_login));
            mNumberHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 查询实名2接口
     */
    private void queryRealName() {
        SPQueryInfoV3Req request = new SPQueryInfoV3Req();
        request.addParam("isNeedPaymentTool", "N");
        SPINetCall stub = request.buildNetCall();

        // onBefore shows the progress dialog and onAfter dismisses it.
        stub.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {

            @Override
            public void onBefore(Object requestId) {
                super.onBefore(requestId);
                showPayProgress();
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object requestId) {
                // An unsuccessful or null response leaves the header group hidden, keeps the
                // previous homeCztInfoResp and leaves the password rows unchanged.
                if (response != null && response.isSuccessful()) {
                    homeCztInfoResp = response;
                    mLinearGroup.setVisibility(View.VISIBLE);

                    // Certification is judged only by a non-empty certNo. An empty trueName keeps
                    // whatever title text was already there, while the badge still switches to
                    // approved.
                    if (response.resultObject != null && !TextUtils.isEmpty(response.resultObject.certNo)) {
                        if (!TextUtils.isEmpty(response.resultObject.trueName)) {
                            mTitleHeader.setText(response.resultObject.trueName);
                        }
                        mApproveHeader.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_home_setting_approve_ok));
                        tv_go_realname.setVisibility(View.GONE);
                    } else {
                        mTitleHeader.setText(getResources().getString(R.string.wifipay_setting_no_approve));
                        tv_go_realname.setText(getString(R.string.wifipay_go_real_name));
                        mApproveHeader.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_home_setting_approve_no));
                    }

                    // The password rows are updated only from a successful response, so a failed
                    // query leaves them in their layout state.
                    setPasswordShow(response);
                }
            }

            @Override
            public boolean onFail(SPError error, Object requestId) {
                return false;
            }

            @Override
            public void onAfter(Object requestId) {
                super.onAfter(requestId);
                dismissProgress();
            }
        });
    }

    private void initView() {
        // All views must be bound before initData, which immediately uses mApproveRedPoint and
        // settingListView.
        setContentView(R.layout.wifipay_home_setting_main);
        setTitleContent("支付管理");
        mRelativeHeader = (SPRelativeLayout) findViewById(R.id.wifipay_setting_header);
        mLinearGroup = (LinearLayout) findViewById(R.id.wifipay_setting_header_group);
        mTitleHeader = (TextView) findViewById(R.id.wifipay_setting_header_title);
        mNumberHeader = (TextView) findViewById(R.id.wifipay_setting_header_number);
        tv_go_realname = (TextView) findViewById(R.id.tv_go_realname);
        mApproveHeader = (ImageView) findViewById(R.id.wifipay_setting_header_approve);
        mNameApprove = (SPRelativeLayout) findViewById(R.id.wifipay_setting_name_approve);
        mAlterPassword = (SPRelativeLayout) findViewById(R.id.wifipay_setting_alter_password);
        mForgetPassword = (SPRelativeLayout) findViewById(R.id.wifipay_setting_forget_password);
        mPasswordSetting = (SPRelativeLayout) findViewById(R.id.wifipay_setting_password_approve);
        mCallNumber = (TextView) findViewById(R.id.wifipay_contact_number);
        mApproveRedPoint = (ImageView) findViewById(R.id.wifipay_setting_name_approve_point);
        SPRelativeLayout mHelpCenter = (SPRelativeLayout) findViewById(R.id.wifipay_setting_help_center);
        settingListView = (SPSettingListView) findViewById(R.id.wifipay_setting_list);
        ScrollView wifipay_sv = (ScrollView) findViewById(R.id.wifipay_sv);
        // Starts the scroll view at the top.
        wifipay_sv.smoothScrollTo(0, 0);//设置scrollView滚到固定位置
        initData();
    }

    private void initData() {
        // The extra is passed straight to setVisibility, so a caller must send a View visibility
        // constant. Without the extra the red point stays INVISIBLE.
        int isShow = getIntent().getIntExtra("REDPOINT_ISSHOW_KEY", View.INVISIBLE);
        mApproveRedPoint.setVisibility(isShow);
        // Loads the application response from its cache file. onCache builds the adapter from it,
        // and onFail falls back to the default response.
        SPCacheCallImpl call = new SPCacheCallImpl(SPCacheHelper.getCacheFilePath("head_data_5.0.3"), null);
        call.loadAsync(new SPGenericCacheCallback<SPApplicationResp>() {
            @Override
            public void onCache(SPApplicationResp object, Object callerTag) {
                applicationResp = object;
                sAdapter = new SPSettingPayAdapter(SPSettingActivity.this, object);
                settingListView.setAdapter(sAdapter);
            }

            // Falls back to the default response and sorts its elements by pageType. WALLET_INDEX
            // goes to listHeader, WALLET_MONEY goes to listAlipay and every other type goes to
            // listPay. For example, three elements typed WALLET_INDEX, X and Y give one header row
            // and two pay rows.
            @Override
            public void onFail(SPError error, Object callerTag) {
                super.onFail(error, callerTag);
                SPApplicationResp appRes = SPLoadManager.getInstance().getDefaultAppResp();
                // An empty element list leaves applicationResp null and no adapter set.
                if (appRes.resultObject.elementList.size() > 0) {
                    for (SPApplicationBean ab : appRes.resultObject.elementList) {
                        if (ab.pageType.equals(SPSettingType.WALLET_INDEX.name())) {
                            appRes.resultObject.listHeader.add(ab);
                        } else if (ab.pageType.equals(SPSettingType.WALLET_MONEY.name())) {
                            appRes.resultObject.listAlipay.add(ab);
                        } else {
                            appRes.resultObject.listPay.add(ab);
                        }
                    }
                    applicationResp = appRes;
                    sAdapter = new SPSettingPayAdapter(SPSettingActivity.this, appRes);
                    settingListView.setAdapter(sAdapter);
                }
            }
        });
        settingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPAutoTrackApi.trackListView(parent, view, position);
                // The click position is used as an index into listPay. Until applicationResp holds
                // a non-empty listPay, a click only reaches the tracking call.
                if (applicationResp != null && applicationResp.resultObject != null && applicationResp.resultObject.listPay != null
                        && applicationResp.resultObject.listPay.size() > 0) {
                    String h5Url = applicationResp.resultObject.listPay.get(position).h5Url;
                    String nativeUrl = applicationResp.resultObject.listPay.get(position).nativeUrl;
                    String is_login = applicationResp.resultObject.listPay.get(position).needLogin;
                    // A web URL takes precedence. The native action is used only when h5Url is
                    // empty.
                    if (!TextUtils.isEmpty(h5Url)) {
                        SPWebUtil.startBrowser(SPSettingActivity.this, h5Url);
                    } else {
                        // Rewrites the action prefix so the intent matches the action names this
                        // app resolves.
                        if (nativeUrl.contains("com.wifipay.action")) {
                            nativeUrl = nativeUrl.replace("com.wifipay.action", "com.openpay.action");
                        }
                        Intent it = new Intent(nativeUrl);
                        // Setting the package limits resolution to activities of this app.
                        it.setPackage(getPackageName());
                        startActivity(it);
                    }
                }
            }
        });
        // Adds the hidden title-bar tap target once, during creation.
        something();
    }

    /**
     * 是否显示支付密码
     *
     * @param resp SPHomeCztInfoResp
     */
    private void setPasswordShow(SPHomeCztInfoResp resp) {
        // The flag is stored in the personal store on every successful query. "N" shows the
        // set-password row and hides the alter and forget rows. Any other value, including null,
        // shows alter and forget and hides set-password.
        SPStoreFactory.createPersonalStore().set("PASSWORD_REDPOINT_ISSHOW_KEY", resp.resultObject.isSetDigitPwd);
        if ("N".equals(resp.resultObject.isSetDigitPwd)) {
            mPasswordSetting.setVisibility(View.VISIBLE);
            mForgetPassword.setVisibility(View.GONE);
            mAlterPassword.setVisibility(View.GONE);
        } else {
            mPasswordSetting.setVisibility(View.GONE);
            mForgetPassword.setVisibility(View.VISIBLE);
            mAlterPassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public with a single View parameter, the form used by layout-declared click handlers. It
     * dispatches on view id, and each id matches at most one branch.
     */
    public void clickSkip(View view) {
        // The call row is handled before the network check, so it works offline. Every other row
        // needs a network first.
        if (view.getId() == R.id.wifipay_setting_call) {
            contactUs(mCallNumber.getText().toString());
            return;
        }
        if (!SPDeviceUtil.isNetworkAvailable()) {
            alert(getResources().getString(R.string.wifipay_home_no_net));
            return;
        }
        //认证信息
        if (view.getId() == R.id.wifipay_setting_name_approve) {
            SPAnalyUtils.catSettingItemClick(this, "identification");
            // Clearing the red point saves the click time under REDPOINT_CLIKE_TIME.
            if (mApproveRedPoint.getVisibility() == View.VISIBLE) {
                SPAdvertCache.saveTime(SPBizMainConstants.REDPOINT_CLIKE_TIME, System.currentTimeMillis());
                mApproveRedPoint.setVisibility(View.INVISIBLE);
            }
            // Before a successful real-name query, tapping the certification row only logs the
            // click. With an empty certNo it opens the guide page; otherwise it opens the personal
            // data page.
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
                if (TextUtils.isEmpty(homeCztInfoResp.resultObject.certNo)) {//未实名去实名二期的引导页
                    SPRealNameEventDot.catNoRealNameClick(this, this.getClass().getSimpleName());
                    Intent intent = new Intent(this, SPNoRealNameActivity.class);
                    startActivity(intent);
                } else {//已实名
                    Intent intent = new Intent(this, SPPersonalDataActivity.class);
                    startActivity(intent);
                }
            }
        }
        //修改密码
        if (view.getId() == R.id.wifipay_setting_alter_password) {
            // check() runs the pre-modify flow for changing the password.
            SPPreModifyPP preModifyPP = new SPPreModifyPP(this);
            preModifyPP.check();
        }
        //忘记密码
        if (view.getId() == R.id.wifipay_setting_forget_password) {
            SPAnalyUtils.catSettingItemClick(this, "forgetPP");
            // check() runs the pre-retrieve flow for a forgotten password.
            SPPreRetrievePP retrevePP = new SPPreRetrievePP(this, null);
            retrevePP.check();
        }
        //意见反馈
        if (view.getId() == R.id.wifipay_setting_opinion) {
            moveToOption();
        }
        //密码设置
        if (view.getId() == R.id.wifipay_setting_password_approve) {
            // Opens ID-card validation with a "noType" cashier type for users whose isSetDigitPwd
            // was "N".
            Intent validatorIntent = new Intent(this, SPValidatorIDCardActivity.class);
            validatorIntent.putExtra("cashier_type", "noType");
            startActivity(validatorIntent);
            return;
        }
        //帮助中心
        if (view.getId() == R.id.wifipay_setting_help_center) {
            // The help URL comes from the server URL manager under the "HelpCenter" key.
            SPWebUtil.startBrowser(this, SPServerUrlManager.getInstance().getServerUrl("HelpCenter"));
            return;
        }
    }

    private void moveToOption() {
        // Passes the whole real-name response, null if no query has succeeded, under the
        // "login_name" extra.
        Intent choiceIntent = new Intent(this, SPFeedbackActivity.class);
        choiceIntent.putExtra("login_name", homeCztInfoResp);
        startActivity(choiceIntent);
        return;
    }

    private void contactUs(String number) {
        // Dials the number from the contact-number string resource.
        SPDeviceUtil.startPhoneCall(getString(R.string.wifipay_setting_text_number), this, 0);
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
    }

    private void queryTransferTime() {
        SPQueryTransferTimeReq request = new SPQueryTransferTimeReq();
        SPINetCall stub = request.buildNetCall();
        // Only success is handled. On a failure the transfer-time item keeps its current subtitle.
        stub.sendAsync(new SPGenericNetCallback<SPQueryTransferTime>() {
            @Override
            public void onSuccess(SPQueryTransferTime response, Object requestId) {
                handleTransferTime(response);
            }
        });
    }

    private void handleTransferTime(SPQueryTransferTime respone) {
        if (respone == null) {
            return;
        }
        // The type is stored under TRANSFER_TIME for any non-empty value, but only three values
        // change the list. For example, "DELAY_2_HOURS" sets the delay_2_hours label, while an
        // unknown value is stored and leaves the list untouched.
        if ("SUCCESS".equals(respone.resultCode)) {
            String time = respone.getDelayTransferType();
            if (!TextUtils.isEmpty(time)) {
                SPStoreFactory.globalStore().set("TRANSFER_TIME", time);
                switch (time) {
                    case "DELAY_24_HOURS":
                        // If the cached list has not loaded yet, applicationResp is null and
                        // updataTransferTimeItemView does nothing.
                        updataTransferTimeItemView(applicationResp, getString(R.string.delay_24_hours));
                        break;
                    case "DELAY_2_HOURS":
                        updataTransferTimeItemView(applicationResp, getString(R.string.delay_2_hours));
                        break;
                    case "REAL_TIME":
                        updataTransferTimeItemView(applicationResp, getString(R.string.real_time));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Every listPay item whose nativeUrl exactly equals the transfer-time action gets its subtitle
     * set to the label. The adapter is then refreshed so the visible row updates.
     */
    public void updataTransferTimeItemView(SPApplicationResp res, String time) {
        if (res != null && res.resultObject != null && res.resultObject.listPay != null) {
            List<SPApplicationBean> applist = res.resultObject.listPay;
            if (applist.size() > 0) {
                for (SPApplicationBean app_item : applist) {
                    if ("com.wifipay.action.WP_SET_TRANSFER_TIME".equals(app_item.nativeUrl)) {
                        app_item.subTitle = time;
                    }
                }
                if (sAdapter != null) {
                    sAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Adds an invisible target to the right side of the title bar. It is a third of the screen
     * wide and 50 dp tall.
     */
    private void something() {
        TextView rightText = new TextView(this);
        int screenWidth = SPDisplayUtil.getScreenWidth();
        rightText.setWidth(screenWidth / 3);
        rightText.setHeight(SPDisplayUtil.dip2px(50));
        rightText.setBackgroundResource(R.color.wifipay_color_framework_transparent);
        rightText.setGravity(Gravity.CENTER);
        getmTitleRight().addView(rightText);
        // Opens the debug dialog after six taps that fall within 2000 ms.
        rightText.setOnClickListener(new View.OnClickListener() {
            final int COUNTS = 6;// 点击次数
            final long DURATION = 2000;// 规定有效时间
            // Holds the uptimes of the last six taps, oldest first.
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                // Shifts the history left by one and appends the current uptime. Taps at 0, 300,
                // 600, 900, 1200 and 1500 ms leave mHits[0]=0, which is at least 1500-2000, so the
                // dialog opens. The history is not cleared afterwards, so a seventh tap inside the
                // window opens it again.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    // Turns on wallet logging and initialises the upload logger before the dialog
                    // appears.
                    SPLog.config(true, "WALLET");
                    ALogger.init("uploadDot", true);
                    showAlert();

                }
            }
        });

    }

    private void showAlert() {
        // Combines fixed build constants with runtime values: app version, environment, device id,
        // user id and channel. The user id is empty when there is no user info.
        String cloudWalletVersion = "5.0.3"; // 版本号
        String walletMavenVersion = "5.0.3.15";
        String runningData = "202101111020";
        String last_ci = "devuser_修复8.0bu_0c93daf09_'2020-12-15_10:57'_master_refactor";
        String message = "版本号：" + cloudWalletVersion + "\n"
                + "APP版本号：" + SPAppUtil.getAppVersionName() + "\n"
                + "环境: " + SPWalletConfig.getEnv() + "\n"
                + "dhid: " + SPHostAppServiceProxy.getInstance().getDhid() + "\n"
                + "uhid: " + (SPModuleServiceManager.getInstance().getAuthService().getUserInfo() == null ? "" : SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getUhid()) + "\n"
                + "ChannelId:" + SPHostAppServiceProxy.getInstance().getChannelId() + "\n"
                + "BuildTime: " + runningData + "\n"
                + "LAST_CI: " + last_ci + "\n"
                + "walletMavenVersion: " + walletMavenVersion;

        // Shows the text with a copy button and a cancel button. The cancel button has no
        // listener.
        alert(null
                , message
                , SPResourcesUtil.getString(R.string.wifipay_common_copy)
                , new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        // Copies the same message as plain text. A null clipboard service gives
                        // the failure toast instead of a crash.
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("text", message);
                        if (myClipboard != null) {
                            myClipboard.setPrimaryClip(myClip);
                            toast(SPResourcesUtil.getString(R.string.wifipay_copy_success));
                        } else {
                            toast(SPResourcesUtil.getString(R.string.wifipay_copy_fail));
                        }
                    }
                }, SPResourcesUtil.getString(R.string.wifipay_common_cancel), null, false);
    }
}
