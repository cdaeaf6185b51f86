/*
 * Shows the user's real-name profile and lets them edit the ID expiry date, job and region. Every
 * onResume calls queryPersonalInfo, whose response is kept in resp and drawn by showUserInfo. The
 * ID-photo status in that response decides whether the upload row opens SPUploadIDCardActivity.
 * mSelectJob and mInputRegion hold the user's own job choice and region typing, so that a later
 * refresh does not overwrite them. Saving goes through savePersonalInfo, which is reached from the
 * title's right button or from the confirm dialog shown on back or title-left, and sends the three
 * editable values with SPNewModifyUserInfoReq.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPResourcesUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.SPTwoTextView;
import com.velvilor.wallet.framework.widget.datepicker.SPAlertView;
import com.velvilor.wallet.framework.widget.datepicker.SPOnConfirmeListener;
import com.velvilor.wallet.user.activity.realname.event.SPRealNameEventDot;
import com.velvilor.wallet.user.request.SPNewModifyUserInfoReq;
import com.velvilor.wallet.user.request.SPRealNameUserInfoReq;
import com.velvilor.wallet.user.response.SPRealNameResp;

import java.util.Calendar;

public class SPPersonalDataActivity extends SPBaseActivity implements View.OnClickListener, TextWatcher {


    private SPTwoTextView mPersonalName;
    private SPTwoTextView mPersonalGender;
    private SPTwoTextView mPersonalIdentity;
    private SPTwoTextView mPersonalCardId;
    private SPTwoTextView mPersonalCardIdUpLoadStatus;
    private SPTwoTextView mPersonalExceptTime;
    private SPTwoTextView mPersonalCountry;
    private SPTwoTextView mPersonalProfession;
    private SPEditTextView mPersonalArea;
    private ImageView iv_idcard_upload_status;
    private ImageView iv_personal_data_except_time;
    private RelativeLayout layout_get_idcard;

    /**
     * User edits take precedence over server data: showUserInfo writes job or region only while
     * the matching field here is empty.
     */
    private String mSelectJob = "";
    private String mInputRegion = "";

    /**
     * Stays null until the first query succeeds; savePersonalInfo then closes the page without
     * sending anything.
     */
    private SPRealNameResp resp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_setting_personal_data);
        setPersonalTitleContent();
        mPersonalName = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_name);
        mPersonalGender = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_gender);
        mPersonalIdentity = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_identity_card);
        mPersonalCardId = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_card_own_id);
        mPersonalCardIdUpLoadStatus = (SPTwoTextView) findViewById(R.id.wifipay_upload_card_status);
        iv_idcard_upload_status = (ImageView) findViewById(R.id.iv_idcard_upload_status);
        mPersonalExceptTime = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_except_time);
        iv_personal_data_except_time = (ImageView) findViewById(R.id.iv_personal_data_except_time);
        mPersonalCountry = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_country);
        mPersonalArea = (SPEditTextView) findViewById(R.id.wifipay_personal_info_area);
        mPersonalProfession = (SPTwoTextView) findViewById(R.id.wifipay_personal_data_profession);
        layout_get_idcard = (RelativeLayout) findViewById(R.id.layout_get_idcard);

        // Clearing focus keeps the region edit from opening with the keyboard up.
        mPersonalArea.getEditText().clearFocus();
        iv_personal_data_except_time.setVisibility(View.VISIBLE);
        mPersonalProfession.setOnClickListener(this);
        mPersonalExceptTime.setOnClickListener(this);
        // The default country stays only until a response carries a non-empty country.
        mPersonalCountry.setText(SPResourcesUtil.getString(R.string.wifipay_personal_info_country_default));
        // The activity is its own watcher, so every change to the region text lands in
        // mInputRegion through onTextChanged.
        mPersonalArea.getEditText().addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on each resume refreshes the page after returning from the upload or job
        // screens; onActivityResult runs before onResume, so mSelectJob is already set when the
        // response arrives.
        queryPersonalInfo();
    }

    private void queryPersonalInfo() {
       SPRealNameUserInfoReq spRealNameUserInfoReq = new SPRealNameUserInfoReq();
       SPINetCall call = spRealNameUserInfoReq.buildNetCall();
       call.sendAsync(new SPGenericNetCallback<SPRealNameResp>() {
           @Override
           public void onBefore(Object tag) {
               super.onBefore(tag);
               // The progress shown here is dismissed in both onSuccess and onFail.
               showPayProgress();
           }

           @Override
           public void onSuccess(SPRealNameResp response, Object tag) {
               dismissProgress();
               // The response is stored before drawing so savePersonalInfo can send even when
               // showUserInfo returns early.
               resp = response;
               showUserInfo(response);
               // Success and failure both report their code and message to the same event, so both
               // outcomes are counted.
               SPRealNameEventDot.catQueryRealName(SPPersonalDataActivity.this,SPPersonalDataActivity.this.getClass().getSimpleName(),response.resultCode, response.resultMessage);
           }

           @Override
           public boolean onFail(SPError error, Object tag) {
               dismissProgress();
               SPRealNameEventDot.catQueryRealName(SPPersonalDataActivity.this,SPPersonalDataActivity.this.getClass().getSimpleName(),error.getCode(), error.getMessage());
               return super.onFail(error,tag);
           }
       });
    }


    private void showUserInfo(SPRealNameResp realNameResp) {
        // With no response or result object, every view keeps its current text.
        if(realNameResp == null || realNameResp.getResultObject() == null) {
            return;
        }
        //姓名
        String certName =  realNameResp.getResultObject().getTrueName();
        // Each value is applied only when non-empty, so a missing field in the response keeps what
        // is already shown.
        if(!TextUtils.isEmpty(certName)) {
            mPersonalName.setText(certName);
        }
        //性别
        String gender =  realNameResp.getResultObject().getGender();
        if(!TextUtils.isEmpty(gender)) {
            mPersonalGender.setText(gender);
        }
        //国籍
        String country =  realNameResp.getResultObject().getCountry();
        if(!TextUtils.isEmpty(country)) {
            mPersonalCountry.setText(country);
        }
        //证件类型
        String idType =  realNameResp.getResultObject().getCertType();
        if(!TextUtils.isEmpty(idType)) {
            mPersonalIdentity.setText(idType);
        }
        //证件号码
        String cerNo =  realNameResp.getResultObject().getCertNoMask();
        if(!TextUtils.isEmpty(cerNo)) {
            mPersonalCardId.setText(cerNo);
        }

        //证件照状态
        String idCardStatus =  realNameResp.getResultObject().getCertCardStatus();
        //状态 1 不做处理；3、4 不可重新上传；2、5、6、7 可点击重新上传
        if(!TextUtils.isEmpty(idCardStatus)) {
            // The status description is shown with a leading space for any non-empty status,
            // including values none of the branches below match.
            mPersonalCardIdUpLoadStatus.setText(" " + realNameResp.getResultObject().getCertCardStatusDesc());
            // Only statuses 2, 5, 6 and 7 attach the click listener; a listener set on an earlier
            // resume stays attached, while 3 and 4 disable the row so it ignores clicks.
            if("1".equals(idCardStatus)) {
            } else if("2".equals(idCardStatus)) {
                iv_idcard_upload_status.setVisibility(View.VISIBLE);
                layout_get_idcard.setOnClickListener(this);
            } else if("3".equals(idCardStatus)) {
                iv_idcard_upload_status.setVisibility(View.GONE);
                layout_get_idcard.setEnabled(false);
            } else if("4".equals(idCardStatus)) {
                iv_idcard_upload_status.setVisibility(View.GONE);
                layout_get_idcard.setEnabled(false);
            } else if("5".equals(idCardStatus)) {
                iv_idcard_upload_status.setVisibility(View.VISIBLE);
                layout_get_idcard.setOnClickListener(this);
            } else if("6".equals(idCardStatus)) {
                iv_idcard_upload_status.setVisibility(View.VISIBLE);
                layout_get_idcard.setOnClickListener(this);
            } else if("7".equals(idCardStatus)) {
                iv_idcard_upload_status.setVisibility(View.VISIBLE);
                layout_get_idcard.setOnClickListener(this);
            }
        }
        //证件过期时间
        String expiredDataStatus =  realNameResp.getResultObject().getCertCardExpiredDateStatus();
        // The expiry date is shown only when its status field is non-empty; the status itself is
        // never displayed.
        if(!TextUtils.isEmpty(expiredDataStatus)) {
            String expiredData = realNameResp.getResultObject().getCertCardExpiredDate();
            mPersonalExceptTime.setText(" " + expiredData);
        }
        //职业
        String job = realNameResp.getResultObject().getJob();
        if(!TextUtils.isEmpty(job)) {
            // The server's job fills the row only until the user has picked one in
            // SPSelectJobActivity.
            if(TextUtils.isEmpty(mSelectJob)) {
                mPersonalProfession.setText(job);
            }
        }
        //地区
        String region = realNameResp.getResultObject().getRegion();
        if(!TextUtils.isEmpty(region)) {
            // The server's region fills the edit only while mInputRegion is empty.
            if(TextUtils.isEmpty(mInputRegion)) {
                mPersonalArea.setText(region);
            }
        }
    }

    private void showDatePick(final int minute, final int maxYear) {
        SPUtil.hideKeyset(SPPersonalDataActivity.this);
        // Picks a date the same way as the upload form: the title prompts for a date and the years
        // are bounded by the caller.
        SPAlertView pickerView = new SPAlertView("请选择日期", this, minute, maxYear, new SPOnConfirmeListener() {
            @Override
            public void result(String s) {
                // The year and month characters become dashes and the day character is dropped; a
                // leading space is added for display.
                String result = s.replace("年", "-")
                        .replace("月", "-")
                        .replace("日", "");
                mPersonalExceptTime.setText(" " + result);
            }
        });
        pickerView.show();
    }

    private int getCurrentyear() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        return mYear;
    }

    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if(v.getId() == R.id.wifipay_personal_data_except_time) {
            // Years run from four before to thirty after the current year.
            showDatePick(getCurrentyear() - 4, getCurrentyear() + 30);
        } else  if(v.getId() == R.id.wifipay_personal_data_profession){
            // The keyboard is hidden because the region edit may still hold it.
            SPUtil.hideKeyset(this);
            Intent intent = new Intent(this, SPSelectJobActivity.class);
            startActivityForResult(intent, 1314);
        } else if(v.getId() == R.id.layout_get_idcard){
            SPRealNameEventDot.catUploadId(this,this.getClass().getSimpleName());
            Intent intent = new Intent(this, SPUploadIDCardActivity.class);
            // Started without a result; the new status arrives through the query in onResume.
            startActivity(intent);
        }
    }

    public void setPersonalTitleContent() {
        setTitleContent(SPResourcesUtil.getString(R.string.wifipay_realname_title_center));
        // The right title text acts as the save button, handled in onTitleRightClick.
        setRightBackText(SPResourcesUtil.getString(R.string.wifipay_personal_info_save));
    }

    public void savePersonalInfo() {
        // 未获取到实名信息时直接关闭页面，不调接口
        if(resp == null || resp.getResultObject() == null) {
            finish();
            return;
        }
        SPNewModifyUserInfoReq modifyUserInfoReq = new SPNewModifyUserInfoReq();
        // Trim removes the leading space added by showUserInfo and showDatePick.
        modifyUserInfoReq.addParam("certCardExpiredDate", mPersonalExceptTime.getText().trim());
        modifyUserInfoReq.addParam("job", mPersonalProfession.getText().trim());
        modifyUserInfoReq.addParam("region", mPersonalArea.getText().trim());
        SPINetCall mPersonalDataCall = modifyUserInfoReq.buildNetCall();
        mPersonalDataCall.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                showPayProgress();
            }

            @Override
            public void onSuccess(SPBaseNetResponse response, Object tag) {
                dismissProgress();
                // When the page is already finishing, as on the dialog path, the toast and second
                // finish are skipped.
                if(response != null && !isFinishing()) {
                    toast(response.resultMessage);
                    finish();
                }
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                dismissProgress();
                return false;
            }
        });
    }

    @Override
    public boolean onTitleRightClick() {
        savePersonalInfo();
        // Saving does not close the page here; it closes only when the request succeeds.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 1314 && data != null) {
            // Kept in mSelectJob so the refresh in the following onResume does not replace the
            // choice.
            mSelectJob = data.getStringExtra("profession");
            mPersonalProfession.setText(mSelectJob);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every change is recorded; clearing the field sets it back to an empty string, which lets
        // the next refresh refill the region from the server.
        mInputRegion = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTitleLeftClick() {
        saveInfoAlert();
        // onBackPressed does not call super, so both exits go through the confirm dialog.
        return true;
    }

    @Override
    public void onBackPressed() {
        saveInfoAlert();
    }

    private void saveInfoAlert() {
        // Yes saves and closes, no closes without saving.
        alert("", getString(R.string.wifipay_update_save), getString(R.string.wifipay_common_yes), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                savePersonalInfo();
                // finish runs right after the request starts, so the page closes without waiting
                // for the result and onSuccess then skips its toast because isFinishing is true.
                finish();
            }
        }, getString(R.string.wifipay_common_no), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                finish();
            }
        }, true);
    }
}
