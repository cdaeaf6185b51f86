/*
 * Collects a real name and certificate number, submits them for an identity check, and reports the
 * outcome to a service object found through the intent extras. The service is looked up by the
 * name and instance key that getActivityIntent writes; without the key, the screen still works but
 * reports to nobody. A successful check sends code 0 with the entered values, while the back key
 * or the title-bar back sends code -2 with the cancel message. The submit button starts disabled
 * and is tied to a text-check watcher covering both fields and the agreement box.
 */
package com.velvilor.wallet.home.bankcard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.other.SPContextProvider;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bindcard.bean.SPBankProtocolBO;
import com.velvilor.wallet.bindcard.service.SPIdentityCheckOuterService;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPTextCheckWatcher;
import com.velvilor.wallet.framework.widget.SPCheckBox;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;
import com.velvilor.wallet.home.bankcard.request.SPIdentityCheckReq;
import com.velvilor.wallet.home.bankcard.response.SPAuthenticationResp;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 非实名支付校验，输入名字和身份证号
 */
public class SPIdentityCheckActivity extends SPBaseActivity implements SPInitView {
    /**
     * Message sent with code -2 whenever the user leaves without a successful submit.
     */
    public static String AUTHENTICATION_CANCEL = "AUTHENTICATION_CANCEL";
    private Button btnSubmit;
    private SPEditTextView etRealName, etCertNo;
    private TextView mPromptBtn;
    private SPVirtualKeyboardView mVirtualKeyboardView;
    private ArrayList<SPBankProtocolBO> userProtocolList;
    private SPIdentityCheckOuterService identityCheckOuterService;
    private SPCheckBox mAgreePro;
    private String source;

    public static Intent getActivityIntent(int serviceInstanceKey) {
        // Built on the application context rather than an activity. The service name and instance
        // key written here are what onCreate reads back to find the service.
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPIdentityCheckActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", "SERVICE_KEY_IDENTITY_CHECK_SERVICE");
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceInstanceKey);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_authentication_title));
        setContentView(R.layout.wifipay_activity_authentication);
        // -1 marks a launch without a service instance; the service and source then stay null, and
        // the null checks below skip every report.
        int serviceInstanceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        if (serviceInstanceKey != -1) {
            String serviceName = getIntent().getStringExtra("KEY_SERVICE_NAME");
            identityCheckOuterService = (SPIdentityCheckOuterService) SPServiceHelper.getServiceInstance(serviceName, serviceInstanceKey);
            source = identityCheckOuterService.getSource();

        }
        init();
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        btnSubmit = (Button) findViewById(R.id.wifipay_authentication_submit_btn);
        etRealName = (SPEditTextView) findViewById(R.id.wifipay_authentication_name);
        etCertNo = (SPEditTextView) findViewById(R.id.wifipay_authentication_certno);
        mPromptBtn = (TextView) findViewById(R.id.wifipay_pp_prompt_text);
        mAgreePro = (SPCheckBox) findViewById(R.id.wifipay_agree_protocol);
        mPromptBtn.setText(SPStringManager.getInstance().getString("wifipay_pay_prompt"));
        mVirtualKeyboardView = (SPVirtualKeyboardView) findViewById(R.id.wifipay_bottom_virtual_keyboard);
        // The name field is registered with setEditTextHide, while the certificate field is kept
        // off the system keyboard and bound to the virtual keyboard with the BANKCARD flag.
        mVirtualKeyboardView.setEditTextHide(etRealName.getEditText());
        mVirtualKeyboardView.setNotUseSystemKeyBoard(etCertNo.getEditText());
        mVirtualKeyboardView.setEditTextClick(etCertNo.getEditText(), SPVirtualKeyBoardFlag.BANKCARD);
    }

    @Override
    public void initData() {
        // The agreement box is checked only after it has been registered with the watcher, so the
        // watcher sees that change.
        btnSubmit.setEnabled(false);
        mVirtualKeyboardView.hideKeyBoard();
        SPTextCheckWatcher mWatcher = new SPTextCheckWatcher(btnSubmit);
        mWatcher.addEditText(etRealName.getEditText());
        mWatcher.addEditText(etCertNo.getEditText());
        mWatcher.addCheckBox(mAgreePro);
        mAgreePro.setCheckStatus(true);
    }

    @Override
    public void initListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPAutoTrackApi.trackViewOnClick(view);
                SPAnalyUtils.authenticationSubmit(SPIdentityCheckActivity.this, "DIALOG_TRANSFER_PAYEE");
                SPIdentityCheckReq spIdentityCheckReq = new SPIdentityCheckReq();
                // Both fields are read at click time, not when the screen is set up.
                spIdentityCheckReq.addParam("trueName", etRealName.getText());
                spIdentityCheckReq.addParam("certNo", etCertNo.getText());
                SPINetCall netCall = spIdentityCheckReq.buildNetCall();
                netCall.sendAsync(new SPGenericNetCallback<SPAuthenticationResp>() {

                    @Override
                    public void onBefore(Object tag) {
                        showPayProgress();
                    }

                    @Override
                    public void onSuccess(SPAuthenticationResp response, Object tag) {
                        SPAnalyUtils.authenticationResult(SPIdentityCheckActivity.this, "DIALOG_TRANSFER_PAYEE", response.resultCode, response.resultMessage);
                        // A success closes the screen even when no service is attached. With a
                        // service, the callback receives code 0, the server message, and the
                        // entered name and certificate under the ext keys.
                        if (identityCheckOuterService != null) {
                            Map<String, Object> ext = new HashMap<String, Object>();
                            ext.put("ext_key_real_name", etRealName.getText());
                            ext.put("ext_key_cert", etCertNo.getText());
                            identityCheckOuterService.getResultCallback().onResponse(0, response.resultMessage, ext);
                        }
                        SPIdentityCheckActivity.this.finish();
                    }

                    @Override
                    public boolean onFail(SPError error, Object tag) {
                        // Codes in the general network error list are left to the default handling
                        // by returning false. Any other error is shown in an alert and returns
                        // true; the screen stays open for another attempt, since only onSuccess
                        // finishes it.
                        if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                            return false;
                        } else {
                            alert(error.getMessage());
                            return true;
                        }
                    }

                    @Override
                    public void onAfter(Object tag) {
                        dismissProgress();
                    }

                });
            }
        });

        mPromptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPAutoTrackApi.trackViewOnClick(v);
                String url;
                // The protocol page shown depends on the host app check; either page opens in the
                // local browser.
                if (SPHostAppHelper.isLxOrZx()) {
                    url = "https://info.wallet.example/protocol/lxagreement.html";
                } else {
                    url = "https://static.wallet.example/annstatic/inst.html";
                }
                SPWebUtil.startLocalBrowser(SPIdentityCheckActivity.this, url);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports -2 together with the current inputs, and then the default key
        // handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (identityCheckOuterService != null) {
                Map<String, Object> ext = new HashMap<String, Object>();
                ext.put("ext_key_real_name", etRealName.getText());
                ext.put("ext_key_cert", etCertNo.getText());
                identityCheckOuterService.getResultCallback().onResponse(-2, AUTHENTICATION_CANCEL, ext);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTitleLeftClick() {
        SPAnalyUtils.authenticationBack(this, "DIALOG_TRANSFER_PAYEE");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etRealName.getWindowToken(), 0);
        }
        if (identityCheckOuterService != null) {
            identityCheckOuterService.getResultCallback().onResponse(-2, AUTHENTICATION_CANCEL, null);
        }
        return super.onTitleLeftClick();
    }
}
