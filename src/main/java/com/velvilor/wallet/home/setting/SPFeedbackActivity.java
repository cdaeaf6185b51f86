/*
 * Shows a feedback form and submits it. onCreate sets the layout and title, then init wires the
 * views, fills in the phone field and gives the commit button a click listener. A tap on commit
 * first records a tracking event, then sendContent runs. If the user is logged in, it sends the
 * content and phone text in an asynchronous request and shows progress while the call runs. A
 * successful reply gives a thanks toast and closes the screen; without a login, only an alert is
 * shown.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.home.request.SPFeedBackReq;
import com.velvilor.wallet.home.response.SPFeedBackResp;

/**
 * 意见反馈
 */

public class SPFeedbackActivity extends SPBaseActivity {
    private EditText mContent;
    private SPEditTextView mPhone;
    /**
     * Comes from the intent extra stored under the key "login_name". It is null when that extra is
     * absent, and then no prefill happens.
     */
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * Derived from resultObject.loginName; for an email-style name, it keeps only the part before
     * "@".
     */
    private String loginName;
    private View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tracking call runs before sendContent, so the click is recorded even when
            // nothing is sent.
            SPAutoTrackApi.trackViewOnClick(v);
            sendContent();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_suggest_feedback);
        initTitle();
        init();
    }

    private void initTitle() {
        setTitleContent(SPResourcesUtil.getString(R.string.wifipay_me_suggest_feedback));
    }

    private void init() {
        // This has to run before setUserInfoPhone, which reads homeCztInfoResp.
        homeCztInfoResp = (SPHomeCztInfoResp) getIntent().getSerializableExtra("login_name");
        mPhone = (SPEditTextView) findViewById(R.id.wifipay_feedback_phone);
        mContent = (EditText) findViewById(R.id.wifipay_feedback_content);
        mContent.setTextColor(getResources().getColor(R.color.wifipay_color_333333));
        Button mBtnCommit = (Button) findViewById(R.id.wifipay_btn_commit);
        SPThemeHelper.setButtonBackGround(mBtnCommit);
        SPThemeHelper.setButtonTextColor(mBtnCommit);
        mBtnCommit.setOnClickListener(mListener);

        // This must come after mPhone is looked up, or setText would hit a null view.
        setUserInfoPhone(); //预填账户名

        // Both input fields are registered as views to check, and the commit button is registered
        // as the view whose enabled state goes with them.
        SPEditTextNullChecker mNullChecker = new SPEditTextNullChecker();
        mNullChecker.addNeedCheckView(mPhone.getEditText());
        mNullChecker.addNeedCheckView(mContent);
        mNullChecker.addNeedEnabledView(mBtnCommit);

        mContent.requestFocus();
    }

    /**
     * 设置预填的名称
     */
    private void setUserInfoPhone() {
        if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
            loginName = homeCztInfoResp.resultObject.loginName;
            if (SPModuleServiceManager.getInstance().getAuthService().isLogin() && loginName != null) { //是登录态才显示loginName
                // For example, "ab@cd" becomes "ab".
                if (loginName.contains("@")) { //是邮箱 只要@前的
                    loginName = loginName.substring(0, loginName.indexOf("@"));
                }
                mPhone.setText(loginName);
                // Disabling the field keeps a logged-in user from editing it, so the prefilled
                // name is what goes out as "mobile".
                mPhone.setEnabled(false);
            }
        }
    }

    /**
     * 发送消息
     */
    private void sendContent() {
        // Login is checked again at send time because the state may have changed since init; when
        // logged out, no request is built.
        if (SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
            SPFeedBackReq feedBackReq = new SPFeedBackReq();
            feedBackReq.addParam("content", mContent.getText().toString());
            feedBackReq.addParam("mobile", mPhone.getText());
            SPINetCall netCall = feedBackReq.buildNetCall();
            netCall.sendAsync(new SPGenericNetCallback<SPFeedBackResp>() {
                @Override
                public void onBefore(Object id) {
                    super.onBefore(id);
                    showPayProgress();
                }

                @Override
                public void onSuccess(SPFeedBackResp result, Object id) {
                    // If the result is not successful, there is no toast and the screen stays open
                    // for another try.
                    if (result.isSuccessful()) {
                        toast(SPResourcesUtil.getString(R.string.wifipay_thanks_for_suggest));
                        finish();
                    }
                }

                @Override
                public boolean onFail(SPError error, Object id) {
                    return false;
                }

                @Override
                public void onAfter(Object id) {
                    super.onAfter(id);
                    // This dismisses the progress opened in onBefore, so the indicator closes
                    // after either success or failure.
                    dismissProgress();
                }
            });
        } else {
            alert(SPResourcesUtil.getString(R.string.wifipay_login_restart));
        }
    }
}
