/*
 * Checks the typed pay password locally, then asks SPPayCodeRequestHelper to set the code status
 * to ENABLED with it, with this activity as the callback. A successful answer stores ENABLED
 * through SPStorageUtil, returns RESULT_OK and closes. An error clears the field and shows the
 * server's message.
 */
package com.velvilor.wallet.home.code.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.manager.SPPayCodeRequestHelper;
import com.velvilor.wallet.home.code.response.SPPayCodeStatusResp;
import com.velvilor.wallet.home.code.util.SPStorageUtil;

/**
 * Opens the pay code: the user's six-digit pay password goes to the server with the ENABLED state;
 * once the server takes it the state is kept and the page closes, back to the payment code page.
 * A refused password is shown and can be typed again.
 */
public class SPVerifyPasswordActivity extends SPBaseActivity implements SPRequestCallBack {
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        etPassword = new EditText(this);
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etPassword.setHint("请输入支付密码");
        Button btnConfirm = new Button(this);
        btnConfirm.setText("确定");
        root.addView(etPassword);
        root.addView(btnConfirm);
        setContentView(root);
        setTitleContent("验证支付密码");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString();
                // Exactly six digits are needed: "12345" fails on length and "12a456" fails on
                // isDigitsOnly. The empty string passes isDigitsOnly but fails on length.
                if (password.length() != 6 || !TextUtils.isDigitsOnly(password)) {
                    toast("请输入6位数字支付密码");
                    return;
                }
                // The progress shown here is dismissed in onSuccess or onError, whichever answers.
                showPayProgress();
                SPPayCodeRequestHelper.updateCodeStatus(password, "ENABLED", SPVerifyPasswordActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(Object response, Object tag) {
        dismissProgress();
        // The cast relies on updateCodeStatus answering with an SPPayCodeStatusResp; only a
        // successful one stores the state and closes the page.
        SPPayCodeStatusResp resp = (SPPayCodeStatusResp) response;
        if (resp.isSuccessful()) {
            SPStorageUtil.setPayCodeStatus(this, "ENABLED");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onError(SPError e, Object tag) {
        dismissProgress();
        // The field is emptied so the password must be typed again in full; returning true reports
        // the error as handled.
        etPassword.setText("");
        alert(e.getMessage());
        return true;
    }
}
