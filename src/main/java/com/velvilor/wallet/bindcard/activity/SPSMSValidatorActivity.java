/*
 * Verifies an SMS code while a bank card is being bound. It reads the card holder's details, a
 * request number and the bind-card parameters from the launching intent, shows the masked mobile
 * number, and locks the resend button behind a 60-second countdown. Submitting sends the trimmed
 * code with the current request number in a do-sign request. A success response is passed on to
 * the bind-card screen, a failure is shown as a toast, and both are reported to the event tracker.
 * Resending issues a pre-sign request with the stored card details and replaces the request
 * number, so a later submit uses the newest one.
 */
package com.velvilor.wallet.bindcard.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.bean.BindCardPreSignResp;
import com.velvilor.wallet.bindcard.request.SPDoSignReq;
import com.velvilor.wallet.bindcard.request.SPPreSignReq;
import com.velvilor.wallet.bindcard.respone.SPBindCardDoSignResp;
import com.velvilor.wallet.bindcard.utils.SPBindCardEventDot;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.utils.SPCountDown;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;
import com.velvilor.wallet.framework.widget.SPClearEditText;
import com.velvilor.wallet.pay.common.manager.SPPayCommonHelper;

public class SPSMSValidatorActivity extends SPBaseActivity implements View.OnClickListener,
        SPCountDown.OnCountDownListener {
    public final static String NAME = "BindCard";
    /**
     * Used as the first label value and as the countdown's start value, so the button reads 60
     * before the first tick arrives.
     */
    private static final int SECOND_COUNT_MAX = 60;
    private TextView mVerifyBtn;
    private SPClearEditText mVerifyCode;
    private SPCountDown mCountDown;
    /**
     * Label template containing a "[count]" placeholder, filled in by setCountText on every tick.
     */
    private String mRemainStr;
    /**
     * Starts as the value from the intent and is overwritten by each successful resend;
     * validatorCode reads it only at submit time.
     */
    private String requestNo;
    private String bankNum;
    private String cerNo;
    private String trueName;
    private String mobile;
    private String bankCode;
    private String bankType;
    private SPBindCardParam bindCardParams;

    private void initView() {
        setTitleContent(getString(R.string.wifipay_verify_smsphone));
        // Each extra key must match the key used by the screen that starts this one; a missing
        // extra leaves its field null.
        requestNo = getIntent().getStringExtra("requestNo");
        bankNum = getIntent().getStringExtra("bank_num");
        cerNo = getIntent().getStringExtra("cerNO");
        trueName = getIntent().getStringExtra("trueName");
        mobile = getIntent().getStringExtra("mobile");
        bankCode = getIntent().getStringExtra("bank_code");
        bankType = getIntent().getStringExtra("bank_type");
        // validatorCode and the submit click read this without a null check, so the launching
        // intent must supply it.
        bindCardParams = (SPBindCardParam) getIntent().getSerializableExtra("bindcardParams");
        mRemainStr = getString(R.string.wifipay_verify_code_get_again);
        mVerifyCode = (SPClearEditText) findViewById(R.id.wifipay_sms_verify_code);
        mVerifyCode.setTag("sms");
        mVerifyCode.setLongClick();
        mVerifyBtn = (TextView) findViewById(R.id.wifipay_sms_btn_get_code);
        TextView unverCode = (TextView) findViewById(R.id.wifipay_unverification_code);
        TextView verifyPhone = (TextView) findViewById(R.id.wifipay_sms_validator_phone);
        verifyPhone.setText(getString(R.string.wifipay_validator_phone_sms, SPPayCommonHelper.getTypeName(this, bindCardParams), SPStringUtil.maskMobile(mobile)));
        Button btnCommit = (Button) findViewById(R.id.wifipay_sms_submit);
        SPThemeHelper.setButtonBackGround(btnCommit);
        SPThemeHelper.setButtonTextColor(btnCommit);
        mVerifyBtn.setOnClickListener(this);
        unverCode.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        SPEditTextNullChecker verifyChecker = new SPEditTextNullChecker();
        SPEditTextNullChecker checker = new SPEditTextNullChecker();
        // The submit button is tied to the code field through checker; verifyChecker is given only
        // the resend button.
        verifyChecker.addNeedEnabledView(mVerifyBtn);
        checker.addNeedCheckView(mVerifyCode);
        checker.addNeedEnabledView(btnCommit);
        // The countdown starts as soon as the screen opens, so the resend button is locked from
        // the start.
        beginCount();
    }

    private void validatorCode() {
        SPDoSignReq doSignReq = new SPDoSignReq();
        // The bindCardSource value is built from the token app id, the bind scene, a fixed version
        // string and the merchant id; the same expression is rebuilt for each tracking event
        // below.
        doSignReq.addHeader("bindCardSource", SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindCardParams.getBindCardScene(), "5.0.3", bindCardParams.getMerchantId()));
        doSignReq.addParam("requestNo", requestNo);
        doSignReq.addParam("validCode", mVerifyCode.getText().toString().trim());
        // Always asks for a payment password to be set as part of this sign request.
        doSignReq.addParam("needSetPayPwd", "Y");
        SPINetCall netCall = doSignReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPBindCardDoSignResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // The progress indicator shown here is dismissed in onAfter, and again in
                // onDestroy.
                showPayProgress();
            }

            @Override
            public void onSuccess(SPBindCardDoSignResp response, Object tag) {
                // The response is routed through doSignBindCard, which picks the action by runtime
                // type; the tracking call reuses the response's result code and message.
                doSignBindCard(response);
                SPBindCardEventDot.bindCard(SPSMSValidatorActivity.this, SPSMSValidatorActivity.this.getClass().getSimpleName(), response.resultCode, response.resultMessage, SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindCardParams.getBindCardScene(), "5.0.3", bindCardParams.getMerchantId()));
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                doSignBindCard(error);
                SPBindCardEventDot.bindCard(SPSMSValidatorActivity.this, SPSMSValidatorActivity.this.getClass().getSimpleName(), error.getCode(), error.getMessage(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindCardParams.getBindCardScene(), "5.0.3", bindCardParams.getMerchantId()));
                // Returns true after showing its own toast, whereas the resend callback returns
                // false.
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }
        });
    }

    /**
     * Accepts either a response or an error as Object; null and any other type fall through with
     * no effect.
     */
    private void doSignBindCard(Object data) {
        if (data != null) {
            if (data instanceof SPBindCardDoSignResp) {
                SPBindCardDoSignResp tResult = (SPBindCardDoSignResp) data;
                Bundle args = new Bundle();
                args.putSerializable("sp_bindcard_result_key", tResult);
                // Hands the whole response to the bind-card screen under "sp_bindcard_result_key"
                // using its clear-top start.
                SPBindCardActivity.startActivityClearTop(this, args);
            } else if (data instanceof SPError) {
                SPError error = (SPError) data;
                toast(error.getMessage());
            }
        }
    }

    /**
     * The label is set before the timer starts; the button stays disabled and dimmed until
     * onCountDownFinished re-enables it.
     */
    private void beginCount() {
        setCountText(SECOND_COUNT_MAX);
        // Each call creates a new SPCountDown and replaces the reference held in mCountDown.
        mCountDown = new SPCountDown(SECOND_COUNT_MAX);
        mCountDown.setListener(this);
        mCountDown.runTime(1000);
        mVerifyBtn.setEnabled(false);
        mVerifyBtn.setTextColor((getResources().getColor(R.color.wifipay_color_86c8fe)));
    }

    private void setCountText(int num) {
        // Every "[count]" in the template is replaced by the number, e.g. remainNum 42 puts "42"
        // where the placeholder was.
        String tip = mRemainStr.replace("[count]", num + "");
        mVerifyBtn.setText(tip);
    }

    @Override
    public void onCountDownFinished() {
        // Restores the enabled state, the active colour and a fixed label in place of the counting
        // text.
        mVerifyBtn.setEnabled(true);
        mVerifyBtn.setTextColor((getResources().getColor(R.color.wifipay_color_0285f0)));
        mVerifyBtn.setText(R.string.wifipay_verify_code_gain);
    }

    @Override
    public void onCountDownRun(int maxNum, int remainNum) {
        // Only the remaining count is shown; maxNum is not used.
        setCountText(remainNum);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_sms_validator);
        this.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the timer;
        // stopping it keeps later ticks from updating the button.
        if (mCountDown != null) {
            mCountDown.stopTime();
        }
        dismissProgress();
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_sms_btn_get_code) {
            // The countdown is restarted before the network call, so the button stays locked
            // whether or not the resend succeeds.
            beginCount();
            reSendCode();
        } else if (v.getId() == R.id.wifipay_unverification_code) {
            unrevCode();
        } else if (v.getId() == R.id.wifipay_sms_submit) {
            // The submit logs its step event and then sends the code as entered; there is no local
            // check of its length or format.
            SPBindCardEventDot.nextStep3(SPSMSValidatorActivity.this, SPSMSValidatorActivity.this.getClass().getSimpleName(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindCardParams.getBindCardScene(), "5.0.3", bindCardParams.getMerchantId()));
            validatorCode();
        }
    }

    /**
     * 重新发送验证码
     */
    private void reSendCode() {
        // Rebuilds the pre-sign request from the card details kept from the intent; only requestNo
        // changes as a result.
        SPPreSignReq preSignReq = new SPPreSignReq();
        preSignReq.addParam("bankCode", bankCode);
        preSignReq.addParam("cardNo", bankNum);
        preSignReq.addParam("cardType", bankType);
        preSignReq.addParam("trueName", trueName);
        preSignReq.addParam("certNo", cerNo);
        preSignReq.addParam("mobile", mobile);
        SPINetCall netCall = preSignReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<BindCardPreSignResp>() {
            @Override
            public void onSuccess(BindCardPreSignResp response, Object tag) {
                // Replacing requestNo here makes the next submit pair the code with the most
                // recent SMS request.
                requestNo = response.resultObject.requestNo;
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                // Returns false, unlike the submit callback, and does not change requestNo.
                return false;
            }
        });
    }

    /**
     * 收不到验证码提示
     */
    private void unrevCode() {
        String unregisteredCodeTips = getResources().getString(
                R.string.wifipay_unreceived_auth_code);
        // Inflates a TextView layout as custom dialog content so the longer tip text can be styled
        // apart from the title.
        TextView customContent = (TextView) LayoutInflater.from(this).inflate(R.layout.wifipay_unverification_code, null);
        customContent.setText(unregisteredCodeTips);
        // The title and button text are literal strings; the third argument is null.
        alertView("收不到验证码", "知道了", null, customContent);
    }

}
