/*
 * Collects the remaining real-name details for a user who is not yet verified, then chains two
 * remote steps. On the next button, savaUserInfo checks that the name, ID number, expiry date, job
 * and region fields are filled. It sends only expiry, job and region through
 * SPNewModifyUserInfoReq, and on success calls bindcard, which hands the name and ID number to the
 * bind-card process. A zero result from that process opens SPRealNameSuccessActivity and closes
 * this page. The expiry row is filled from a year-limited date picker, and the job row from
 * SPSelectJobActivity, whose result comes back under request code 1314.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.SPUserInfo;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPButton;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.SPTwoTextView;
import com.velvilor.wallet.framework.widget.datepicker.SPAlertView;
import com.velvilor.wallet.framework.widget.datepicker.SPOnConfirmeListener;
import com.velvilor.wallet.user.activity.realname.event.SPRealNameEventDot;
import com.velvilor.wallet.user.request.SPNewModifyUserInfoReq;

import java.util.Calendar;
import java.util.Map;

public class SPNoRealNameUploadUserinfoActivity extends SPBaseActivity implements View.OnClickListener {

    private String mYear;
    private String mMonth;
    /**
     * Name and ID number are typed into these edit views and read again in both savaUserInfo and
     * bindcard; the expiry and profession rows get their text from showDatePick and
     * onActivityResult.
     */
    private SPEditTextView wifipay_personal_data_name;
    private SPTwoTextView  wifipay_personal_data_identity_card;
    private SPEditTextView wifipay_personal_data_card_own_id;
    private SPTwoTextView wifipay_personal_data_except_time;
    private SPTwoTextView wifipay_personal_data_profession;
    private SPEditTextView wifipay_personal_info_area;
    private SPButton wifipay_btn_next;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_fragment_not_realname_upload_info);
        setTitleContent(getString(R.string.wifipay_realname_title_center));

        initView();
    }

    private void initView() {
        wifipay_personal_data_name = (SPEditTextView) findViewById(R.id.wifipay_personal_data_name);
        wifipay_personal_data_identity_card = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_identity_card);
        wifipay_personal_data_card_own_id = (SPEditTextView) findViewById(R.id.wifipay_personal_data_card_own_id);
        wifipay_personal_data_except_time = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_except_time);
        wifipay_personal_data_profession = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_profession);
        wifipay_personal_info_area = (SPEditTextView) findViewById(R.id.wifipay_personal_info_area);
        wifipay_btn_next = (SPButton) findViewById(R.id.wifipay_btn_next);
        // Only the next button and the expiry and profession rows get click listeners; the name
        // field takes focus so it is the first input on open.
        wifipay_btn_next.setOnClickListener(this);
        wifipay_personal_data_name.requestFocus();
        wifipay_personal_data_except_time.setOnClickListener(this);
        wifipay_personal_data_profession.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every click is reported to auto-tracking before it is dispatched by view id.
        SPAutoTrackApi.trackViewOnClick(v);
        if(v.getId() == R.id.wifipay_btn_next) {
            savaUserInfo();
            // The event is logged on every tap of next, even when validation in savaUserInfo stops
            // early.
            SPRealNameEventDot.catNoRealNameNextStep(this,this.getClass().getSimpleName());
        } else if(v.getId() == R.id.wifipay_personal_data_except_time) {
            // The picker offers years from four before the current year up to thirty after it,
            // computed on each click from the device clock.
            showDatePick(getCurrentyear() - 4, getCurrentyear() + 30);
        } else if(v.getId() == R.id.wifipay_personal_data_profession) {
            Intent intent = new Intent(this, SPSelectJobActivity.class);
            // The request code must match the check in onActivityResult, or the chosen job is
            // never shown.
            startActivityForResult(intent, 1314);
        }
    }

    private void bindcard() {
        SPBindCardParam bindCardParams = new SPBindCardParam();
        bindCardParams.setBindcardVerify("bindcard_no_verify");
        bindCardParams.setBindCardScene("real_name");
        bindCardParams.setBizCode("sign");
        SPUserInfo userInfo = new SPUserInfo();
        // Name and ID are re-read and trimmed here, after the profile update has already
        // succeeded.
        userInfo.setName(wifipay_personal_data_name.getText().trim());
        userInfo.setIdcard(wifipay_personal_data_card_own_id.getText().trim());
        bindCardParams.setUserInfo(userInfo);
        SPUniqueBizServiceHelper.startBindCardProcess(this, bindCardParams, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int resultCode, String resultMessage, Map<String, Object> extras) {
                // Only result code 0 moves on; any other code leaves the user on this page with
                // the fields as typed.
                if (resultCode == 0) {
                    //跳转到实名制成功新页面
                    Intent intent = new Intent(SPNoRealNameUploadUserinfoActivity.this, SPRealNameSuccessActivity.class);
                     startActivity(intent);
                     // Finishing here keeps the back button on the success page from returning to
                     // this form.
                     finish();
                }
            }
        }, false);
    }

    private void savaUserInfo() {
        String certName = wifipay_personal_data_name.getText().trim();
        String certNo = wifipay_personal_data_card_own_id.getText().trim();
        String expireTime = wifipay_personal_data_except_time.getText().trim();
        String expireJob = wifipay_personal_data_profession.getText().trim();
        String expireRegion = wifipay_personal_info_area.getText().trim();
        // Checks run in field order and stop at the first empty value with a toast; values are
        // trimmed first, so text made only of spaces counts as empty.
        if(TextUtils.isEmpty(certName)) {
            toast(getString(R.string.wifipay_input_name));
            wifipay_personal_data_name.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(certNo)) {
            toast(getString(R.string.wifipay_input_certNo));
            wifipay_personal_data_card_own_id.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(expireTime)) {
            toast(getString(R.string.wifipay_input_date));
            wifipay_personal_data_name.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(expireJob)) {
            toast(getString(R.string.wifipay_input_job));
            wifipay_personal_data_name.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(expireRegion)) {
            toast(getString(R.string.wifipay_input_area));
            wifipay_personal_info_area.requestFocus();
            return;
        }
        SPNewModifyUserInfoReq modifyUserInfoReq = new SPNewModifyUserInfoReq();
        // The leading space that showDatePick puts before the date is removed by trim here; name
        // and ID number are not part of this request.
        modifyUserInfoReq.addParam("certCardExpiredDate", wifipay_personal_data_except_time.getText().trim());
        modifyUserInfoReq.addParam("job", wifipay_personal_data_profession.getText().trim());
        modifyUserInfoReq.addParam("region", wifipay_personal_info_area.getText().trim());
        SPINetCall mPersonalDataCall = modifyUserInfoReq.buildNetCall();
        // bindcard() starts only after this update succeeds; a failed update leaves the user on
        // this page.
        mPersonalDataCall.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(SPBaseNetResponse response, Object tag) {
                bindcard();
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                return false;
            }
        });
    }


    private void showDatePick(final int minute, final int maxYear) {
        // The keyboard is hidden first so it does not cover the picker.
        SPUtil.hideKeyset(this);
        SPAlertView pickerView = new SPAlertView("请选择日期", this, minute, maxYear, new SPOnConfirmeListener() {
            @Override
            public void result(String s) {
                // The picker's year, month and day characters are turned into a dash-separated
                // value, and the trailing day character is dropped.
                String result = s.replace("年", "-")
                        .replace("月", "-")
                        .replace("日", "");
                // The leading space only affects display; savaUserInfo trims it before sending.
                wifipay_personal_data_except_time.setText(" " + result);
            }
        });
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent leaves the profession row
        // unchanged.
        if(resultCode == Activity.RESULT_OK && requestCode == 1314 && data != null) {
            String mJob = data.getStringExtra("profession");
            wifipay_personal_data_profession.setText(mJob);
        }
    }

    /**
     * The year comes from the default calendar, in the device's time zone and locale.
     */
    private int getCurrentyear() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        return mYear;
    }

}
