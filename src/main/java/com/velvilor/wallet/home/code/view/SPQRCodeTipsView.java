/*
 * Shows a tip panel over the payment code screen and leads the user toward turning the code on. On
 * creation it queries the user's status. The reply, handled in queryUserInfoCallBack, records the
 * response and a wallet state and may jump straight to password verification, password setup or a
 * bind-card prompt. setShowStyle switches the panel between the no-network, opened and not-opened
 * looks. The action button passes styleType, userInfo and walletState to SPPayCodeHelper, so these
 * fields carry state from the query to the click.
 */
package com.velvilor.wallet.home.code.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.code.activity.SPPaymentCodeActivity;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.manager.SPPayCodeHelper;
import com.velvilor.wallet.home.code.manager.SPPayCodeRequestHelper;
import com.velvilor.wallet.pay.pay.util.SPInitView;

/**
 * QR code tips view
 */
public class SPQRCodeTipsView extends LinearLayout implements SPInitView, View.OnClickListener, SPRequestCallBack {
    private Context context;
    private ImageView imgTipsIcon;
    private TextView tvTipsTitle;
    private TextView tvTipsDetails;
    private Button btnTips;

    /**
     * The hosting activity, used for alerts, the more-menu icon, code pulls and browser launches.
     * It is set by casting the view's context.
     */
    private SPPaymentCodeActivity activity;

    /**
     * Set only by setShowStyle, and null until that runs with a known style.
     */
    private String pageName; // 页面名称
    /**
     * Unknown values are stored too, but they change nothing else on screen.
     */
    private String styleType;  //根据状态显示不同的样式

    /**
     * The last status response. It is null until the query returns, and it is kept even when the
     * response reports failure.
     */
    private SPHomeCztInfoResp userInfo;
    /**
     * Stays 0 until a successful query reaches a branch for a real-name user. A user without
     * real-name verification leaves it unchanged.
     */
    private int walletState;//钱包状态 2 未设置数字密码, 3 已设置数字密码, 4 密码锁定

    /**
     * The start timestamp passed to both star-open analytics events. It stays 0 unless a caller
     * sets it.
     */
    public long openStarTime;


    public SPQRCodeTipsView(Context context) {
        super(context);
        init();
    }

    public SPQRCodeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPQRCodeTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: initListener uses the views found in initView, so running it first would
     * throw NullPointerException.
     */
    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // The cast throws ClassCastException if the view is inflated with any other context, such
        // as a wrapper around the activity.
        activity = (SPPaymentCodeActivity) getContext();
        context = getContext();
        LayoutInflater.from(context).inflate(R.layout.wifipay_view_qrcode_tips, this);
        imgTipsIcon = findViewById(R.id.wifipay_qrcode_tips_icon);
        tvTipsTitle = findViewById(R.id.wifipay_qrcode_tips_title);
        tvTipsDetails = findViewById(R.id.wifipay_qrcode_tips_details);
        btnTips = findViewById(R.id.wifipay_qrcode_tips_btn);
    }

    @Override
    public void initData() {
        // Starts the status query as soon as the view is built. The reply comes back through
        // onSuccess or onError, and both act only on the QUERY_INFO tag.
        SPPayCodeRequestHelper.getUserStatus(false, this);
    }

    @Override
    public void initListener() {
        tvTipsDetails.setOnClickListener(this);
        btnTips.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        // The details text opens the user protocol page in a browser, and the button runs the
        // submit path.
        if (v == tvTipsDetails) {
            SPWebUtil.startBrowser(activity, "https://wallet.example/protocol/user.html");
        } else if (v == btnTips) {
            doSubmitAction();
        }
    }


    /**
     * Styles other than the three known ones are stored but leave the text, icon and menu as they
     * were. The more icon shows for the no-network and opened styles and is hidden when the code
     * is not opened.
     */
    public void setShowStyle(String styleType) {
        this.styleType = styleType;
        if ("CODE_STYLE_NETWORK_NONE".equals(styleType)) {
            this.pageName = "refresh";
            imgTipsIcon.setImageResource(R.drawable.wifipay_payment_mark);
            tvTipsTitle.setText(getResources().getString(R.string.wifipay_payment_qrcode_network_none));
            btnTips.setText(getResources().getString(R.string.wifipay_payment_qrcode_refresh));
            tvTipsDetails.setVisibility(GONE);
            activity.getImgMore().setVisibility(View.VISIBLE);
        } else if ("OPEN_STYLE".equals(styleType)) {  //已开启
            // The opened style also asks the activity to fetch a fresh pay code before the panel
            // is restyled.
            activity.pullPayCode();
            this.pageName = "ikown";
            imgTipsIcon.setImageResource(R.drawable.wifipay_barcode_tips_icon);
            tvTipsTitle.setText(getResources().getString(R.string.wifipay_payment_qrcode_first_tips));
            btnTips.setText(getResources().getString(R.string.wifipay_payment_barcode_tips_know));
            tvTipsDetails.setVisibility(VISIBLE);
            activity.getImgMore().setVisibility(View.VISIBLE);
        } else if ("NO_OPEN_STYLE".equals(styleType)) {  //未开启
            this.pageName = "turnOn";
            imgTipsIcon.setImageResource(R.drawable.wifipay_payment_mark);
            tvTipsTitle.setText(getResources().getString(R.string.wifipay_payment_qrcode_open_status));
            btnTips.setText(getResources().getString(R.string.wifipay_payment_qrcode_tips));
            tvTipsDetails.setVisibility(GONE);
            activity.getImgMore().setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object response, Object tag) {
        // Responses under any other tag are ignored.
        if ("QUERY_INFO".equals(tag)) {
            queryUserInfoCallBack((SPHomeCztInfoResp) response);
        }
    }

    @Override
    public boolean onError(SPError e, Object tag) {
        // Returning true marks the query failure as handled here, after an alert and an analytics
        // event with an empty status and next page "other". Other tags return false and are left
        // unhandled.
        if ("QUERY_INFO".equals(tag)) {
            activity.alert(getResources().getString(R.string.wifipay_pwd_crypto_error));
            SPAnalyUtils.addStarOpen(context, openStarTime, "", "other");
            return true;
        }
        return false;
    }

    /**
     * Maps the status response to a wallet state and a next step. A real-name user with "Y" goes
     * to password verification (state 3, next page "password"). "N" goes to password setup (state
     * 2, empty next page). Any other value counts as locked (state 4, no navigation). Without a
     * cert number the bind-card dialog opens instead. A failed response only logs an empty status
     * and page.
     */
    private void queryUserInfoCallBack(SPHomeCztInfoResp response) {
        userInfo = response;
        String userStatus = "";
        String nextPage = "";
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(response.resultObject.certNo)) { //已实名
                userStatus = "register";
                if ("Y".equals(response.resultObject.isSetDigitPwd)) {//已设置数字密码
                    nextPage = "password";
                    walletState = 3;
                    SPPayCodeHelper.toVerifyPassword(context);
                } else if ("N".equals(response.resultObject.isSetDigitPwd)) { //未设置数字密码
                    walletState = 2;
                    SPPayCodeHelper.toSetPassword(context);
                } else { //密码锁定
                    walletState = 4;
                }
            } else { //未实名
                nextPage = "anonymous";
                userStatus = "register";
                doBindCardAction();
            }
        }
        // Logged for every response, successful or not, so analytics receives whatever values were
        // chosen above.
        SPAnalyUtils.addStarOpen(context, openStarTime, userStatus, nextPage);
    }

    private void doSubmitAction() {
        // The path is chosen by connectivity at click time. If the query has not returned yet, a
        // null userInfo and a walletState of 0 are passed on unchanged.
        if (SPDeviceUtil.isNetworkAvailable()) {
            SPPayCodeHelper.doTipsViewSubmit(context, this, styleType, userInfo, walletState);
        } else {
            SPPayCodeHelper.doTipsViewNetworkNone(context, this, styleType);
        }
    }

    /**
     * Asks whether to bind a card. Confirming records "bindCard" and starts binding, while
     * cancelling only records "cancel".
     */
    public void doBindCardAction() {

        activity.alert("", getResources().getString(R.string.wifipay_payment_qrcode_open_title), getResources().getString(R.string.wifipay_thawaccount_title),
                new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        SPAnalyUtils.addBindCardIn(activity, "bindCard");
                        SPPayCodeHelper.toBindCard(activity);
                    }
                }, getResources().getString(R.string.wifipay_cancel), new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                        SPAnalyUtils.addBindCardIn(activity, "cancel");
                    }
                }, true);
    }

    public String getPageName() {
        return pageName;
    }

    public String getStyleType() {
        return styleType;
    }
}
