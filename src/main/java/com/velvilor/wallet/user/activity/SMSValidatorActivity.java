/*
 * Android activity on BaseActivity that answers several callback protocols at once: view clicks,
 * CountDown ticks and completion, WiFi login results, and the resend and validator-code callbacks,
 * whose handlers receive bind-card, log-out sign, reset-PP, withdraw and pay responses. Every
 * method, lifecycle hook and static access method passes its receiver and arguments to x.v, x.z or
 * x.l under a number no other method here uses. The fields are the state those calls share:
 * request parameters, sign responses, the countdown, the log-out timer and the WiFi login
 * receiver. Inner classes $1 to $10 each keep this activity in this$0.
 */
package com.velvilor.wallet.user.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velvilor.wallet.bankmanager.bean.BindCardDoSignResp;
import com.velvilor.wallet.bankmanager.bean.BindCardLogOutDoSignResp;
import com.velvilor.wallet.bankmanager.bean.BindCardLogOutPreSignResp;
import com.velvilor.wallet.bankmanager.bean.BindCardPreSignResp;
import com.velvilor.wallet.bankmanager.bean.WifiActivityCheckResp;
import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.BaseResp;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.event.SetPPEvent;
import com.velvilor.wallet.common.receiver.WiFiLoginResultReceiver;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.utils.CountDown;
import com.velvilor.wallet.framework.widget.WPClearEditText;
import com.velvilor.wallet.pay.common.impl.ResendMessageCallBack;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.velvilor.wallet.user.bean.ResetPPSmsResp;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;
import java.util.Timer;

// Method bodies run in the protection runtime, selected by index.
public class SMSValidatorActivity extends BaseActivity implements View.OnClickListener, CountDown.OnCountDownListener, WiFiLoginResultReceiver.WiFiLoginResultInterface, ResendMessageCallBack, ValidatorCodeCallBack {
    private static final int SECOND_COUNT_MAX = 60;
    /**
     * Public constant "BindCard", readable by other classes as SMSValidatorActivity.NAME without
     * an instance.
     */
    public static final String NAME = "BindCard";
    /**
     * This activity implements CountDown.OnCountDownListener, so a CountDown given it as listener
     * reports through onCountDownRun and onCountDownFinished.
     */
    private CountDown mCountDown;
    private WPClearEditText mVerifyCode;
    private TextView mVerifyBtn;
    private boolean isPayReSign = false;
    private StartPayParams payParams;
    private HashMap<String, String> mHttpParams;
    private String mBindCardSource;
    private String mBindCardSourceType;
    private String mCatType;
    private String mCashierType;
    private BindCardDoSignResp mDoSignResp;
    private BindCardLogOutDoSignResp mLogOutDoSignResp;
    /**
     * Typed WiFiLoginResultReceiver, whose nested interface this activity implements through
     * onWiFiLoginResult; Android reports a leak if a receiver registered with the activity is
     * still registered when it is destroyed.
     */
    private WiFiLoginResultReceiver wiFiLoginResultReceiver;

    /**
     * Starts true on every new instance, as isPayReSign starts false; Android builds a new
     * instance when it recreates the activity, so both reset then too.
     */
    private boolean isUpCatEvent = true;
    private String lastCardNo;
    /**
     * A java.util.Timer runs its TimerTasks one at a time on a single background thread, and keeps
     * that thread until cancel is called.
     */
    private Timer mLogOutTimer;
    private String mRemainStr;

    /**
     * Static and package-private, so the numbered inner classes, which are separate classes in
     * this package, can call it; the cast throws ClassCastException if x.l yields another type,
     * while null passes through.
     */
    static BindCardLogOutDoSignResp access$000(SMSValidatorActivity activity) {
        return (BindCardLogOutDoSignResp) x.l(7640, activity);
    }

    /**
     * Returns a raw HashMap, so callers see no String type arguments and casts on its entries are
     * unchecked.
     */
    static HashMap access$100(SMSValidatorActivity activity) {
        return (HashMap) x.l(7641, activity);
    }

    static void access$200(SMSValidatorActivity activity) {
        x.v(7642, activity);
    }

    static boolean access$300(SMSValidatorActivity activity, BaseResp resp) {
        return x.z(7643, activity, resp);
    }

    static void access$400(SMSValidatorActivity activity, BaseResp resp) {
        x.v(7644, activity, resp);
    }

    /**
     * Public, unlike the private helpers around it, so code outside this class can call it with
     * the two Strings.
     */
    public void addBindEvent(String str, String bankcardSource) {
        x.v(7658, this, str, bankcardSource);
    }

    private boolean SMSError(BaseResp resp) {
        return x.z(7637, this, resp);
    }

    /**
     * The two SMSFinish overloads differ only by the leading int errorCode.
     */
    private void SMSFinish(int errorCode, BaseResp resp) {
        x.v(7638, this, errorCode, resp);
    }

    private void SMSFinish(BaseResp resp) {
        x.v(7639, this, resp);
    }

    @Override
    public void handleConfrim(Object baseResp, String fri) {
        x.v(7660, this, baseResp, fri);
    }

    @Override
    public void handleDoSign(Object msg) {
        x.v(7661, this, msg);
    }

    @Override
    public void handleLogOutDoSign(BindCardLogOutDoSignResp resp) {
        x.v(7662, this, resp);
    }

    @Override
    public void handleLogOutPreSign(BindCardLogOutPreSignResp resp) {
        x.v(7663, this, resp);
    }

    @Override
    public void handleResetPP(ResetPPSmsResp resp) {
        x.v(7664, this, resp);
    }

    /**
     * Marked with ThreadMode.MAIN for delivery of SetPPEvent posts on the main thread, where views
     * may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSetPPEvent(SetPPEvent event) {
        x.v(7665, this, event);
    }

    @Override
    public void handleWithdraw(BaseResp resp, String appId, String payNo) {
        x.v(7666, this, resp, appId, payNo);
    }

    /**
     * Back presses reach this activity here and through onKeyDown; a true return from onKeyDown
     * consumes the key first.
     */
    @Override
    public void onBackPressed() {
        x.v(7667, this);
    }

    private void beginCount() {
        x.v(7645, this);
    }

    /**
     * 注册广播接收器
     */
    private void broadcastReceiver() {
        x.v(7646, this);
    }

    private void clickAlert() {
        x.v(7647, this);
    }

    private void initView() {
        x.v(7648, this);
    }

    @Override
    public void afterSmsCode(WifiActivityCheckResp mData) {
        x.v(7659, this, mData);
    }

    private void notifyBindCardLogOut() {
        x.v(7649, this);
    }

    private void notifyBindCardSource(String bindType, BindCardDoSignResp doSignResp, String cashierType) {
        x.v(7650, this, bindType, doSignResp, cashierType);
    }

    /**
     * One View.OnClickListener serves every view it is set on, so v, the clicked view, is what
     * tells those views apart.
     */
    @Override
    public void onClick(View v) {
        x.v(7668, this, v);
    }

    @Override
    public void onCountDownFinished() {
        x.v(7669, this);
    }

    /**
     * Called on each tick with the remaining and total time as plain ints.
     */
    @Override
    public void onCountDownRun(int leftTime, int totalTime) {
        x.v(7670, this, leftTime, totalTime);
    }

    /**
     * savedInstanceState is null on a first start and holds the saved state when Android recreates
     * the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        x.v(7671, this, savedInstanceState);
    }

    /**
     * Last lifecycle call for this instance; a running Timer or a registered receiver outlives it
     * unless stopped by then.
     */
    @Override
    protected void onDestroy() {
        x.v(7672, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true return consumes the key, so the default Activity handling, back included, does
        // not see it.
        return x.z(7673, this, keyCode, event);
    }

    @Override
    public boolean onTitleLeftClick() {
        return x.z(7674, this);
    }

    @Override
    public void onWiFiLoginResult(String requestCode, String resultStatus, int resultCode) {
        x.v(7675, this, requestCode, resultStatus, resultCode);
    }

    private void parseParams() {
        x.v(7651, this);
    }

    @Override
    public void reSignAccountTrans(String payNo) {
        x.v(7676, this, payNo);
    }

    @Override
    public void reSignDeposit(String payNo) {
        x.v(7677, this, payNo);
    }

    @Override
    public void sendVerifyCode(BaseResp resp) {
        x.v(7678, this, resp);
    }

    private void setCountText(int second) {
        x.v(7652, this, second);
    }

    private void showProtocolDialog() {
        x.v(7653, this);
    }

    @Override
    public void startPay(String appId, String payNo) {
        x.v(7679, this, appId, payNo);
    }

    private void toPayResult(BaseResp resp) {
        x.v(7654, this, resp);
    }

    private void unrevCode() {
        x.v(7655, this);
    }

    /**
     * bindResult is final, so the method cannot reassign it and any inner class created inside may
     * capture it.
     */
    private void uploadBindcardEvent(final BindCardDoSignResp bindResult) {
        x.v(7656, this, bindResult);
    }

    @Override
    public void verifyCodeCommon(BindCardPreSignResp mPreSignResp) {
        x.v(7680, this, mPreSignResp);
    }

    private void validatorCode() {
        x.v(7657, this);
    }
}
