/*
 * Collects a payment password on a custom secure keyboard and checks it over the network, either
 * as a plain password verification or as an auto-renew signing step. Keyboard callbacks feed the
 * input box; when input completes, onCompletedAdd shows progress and onCompleted picks the request
 * from the biz code in the fragment arguments. Failure codes lead to dialogs that clear the input
 * for another try, close the page, or start password retrieval through SPPreRetrievePP, whose
 * afterCheck callback closes the host activity.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bindcard.bean.CheckPasswordParams;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.request.SPAutoRenewReq;
import com.velvilor.wallet.bizbase.request.SPPwdVerifyReq;
import com.velvilor.wallet.bizbase.response.SPAutoPaySignResp;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPEventConstants;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.home.code.bean.SPNewResponseCode;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

public class SPNewPasswordSingleVerifyFragment extends SPBaseFragment implements SPSixInputBox.onCompletedListener, SPSafeKeyboard.onPasswordChanged, SPPreRetrievePP.onListener {
    private SPSixInputBox mInputBox;
    private SPSafeKeyboard mKeyboard;
    private TextView noteView;
    private CheckPasswordParams checkPasswordParams;
    private String bindCardType;
    /**
     * Passed to setResult when auto-renew signing succeeds; nothing shown here changes it.
     */
    private int resultCode = 0x12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the system soft keyboard hidden, since input goes through the custom keyboard
        // instead.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The fragment must be created with an arguments bundle, or this line throws; if the
        // bundle has no "bindcardParams" entry, checkPasswordParams stays null and onCompleted
        // takes the plain verifyPP path.
        this.checkPasswordParams = (CheckPasswordParams) getArguments().getSerializable("bindcardParams");
        // FLAG_SECURE stops screenshots and screen recording of the window while the password is
        // on screen.
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_activity_password_general);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInputBox = view.findViewById(R.id.wifipay_pp_general_safe_edit);
        mKeyboard = view.findViewById(R.id.wifipay_pp_general_safe_keyboard);
        noteView = view.findViewById(R.id.wifipay_pp_general_note);
        initView();
    }

    /**
     * Runs from onViewCreated, after the three views are looked up; registering this fragment as
     * listener on both widgets is what routes keyboard and completion events back here.
     */
    private void initView() {
        String note = getString(R.string.wifipay_verify_pp_note);
        noteView.setText(note);
        noteView.setGravity(Gravity.CENTER);
        noteView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.wifipay_xxh_space_9px), 0, 0);
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
        getBaseActivity().setTitleContent(getBaseActivity().getString(R.string.wifipay_single_pwd_title));
    }

    @Override
    public void invokeKeyboard() {
        // 调起输入法进行输入
        mKeyboard.show();
    }

    @Override
    public void deletePassword(boolean allDelete) {
        // True clears the whole input box; false calls delete() for a single removal.
        if (allDelete) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }

    }

    @Override
    public void addPassword() {
        mInputBox.add();
    }

    @Override
    public void onCompleted(boolean cryptoSuccess, String content1, String content2) {
        // 密码加密成功
        if (cryptoSuccess) {
            //判断是不是自动续费流程
            if (checkPasswordParams != null && "AUTOPAY".equals(checkPasswordParams.getBizcode())) {
                verifyPPFromAutoPay();
            } else {
                verifyPP();
            }
        } else {
            String taiChiKey = "LX-16400";
            // content1 and content2 go into the message as result code and result message, giving
            // for example "new_pwd_verify(true): ResultCode =X,resultMsg=Y".
            String errMsg = String.format("new_pwd_verify(%b): ResultCode =%s,resultMsg=%s", SPHostAppServiceProxy.getInstance().isTaiChiEnable(taiChiKey), content1, content2);
            SPAnalyUtils.addErrorException(getBaseActivity(), SPEventConstants.COMMON_WALLET_ERROR, "8004", errMsg);
            cleanPwd();
            alert(getString(R.string.wifipay_pwd_crypto_error));
        }
    }

    @Override
    public void onCompletedAdd() {
        // Progress appears as soon as input is complete, before the request is sent. The
        // failure paths of both requests dismiss it, and so does verifyPP's success path.
        showPayProgress();
    }

    /**
     * 验证支付密码
     */
    protected void verifyPP() {
        SPPwdVerifyReq pwdVerifyReq = new SPPwdVerifyReq();
        // The password value is read from mKeyboard, not from the input box.
        pwdVerifyReq.addParam("payPwd", mKeyboard.getPassword());
        SPINetCall net = pwdVerifyReq.buildNetCall();

        net.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(SPBaseNetResponse resp, Object invokeTag) {
                dismissProgress();
                // A null or unsuccessful response only dismisses the progress indicator; no dialog
                // is shown.
                if (resp != null && resp.isSuccessful()) {
                    // 验证信息成功
                    afterVerifySuccess();
                }
            }

            @Override
            public boolean onFail(SPError error, Object invokeTag) {
                dismissProgress();
                // For the shared list of general network error codes this returns false and shows
                // nothing here. Every other code gets a dialog and returns true.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    return false;
                }
                if (SPResponseCode.PAY_PWD_LOCKED.getCode().equals(error.getCode())) {
                    // 密码锁定
                    showPwdLocked(error.getMessage());
                } else {
                    // 密码错误，允许重新输入
                    showVerifyError(error.getMessage());
                }
                return true;
            }
        });
    }

    private void verifyPPFromAutoPay() {
        // Both values come from the host activity's launching intent under the keys "agreementNo"
        // and "session".
        String agreementNo = getActivity().getIntent().getStringExtra("agreementNo");
        String sessionId = getActivity().getIntent().getStringExtra("session");
        SPAutoRenewReq autoRenewReq = new SPAutoRenewReq();
        autoRenewReq.addParam("password", mKeyboard.getPassword());
        autoRenewReq.addParam("agreementNo", agreementNo);
        autoRenewReq.addParam("sessionId", sessionId);
        SPINetCall net = autoRenewReq.buildNetCall();
        net.sendAsync(new SPGenericNetCallback<SPAutoPaySignResp>() {
            @Override
            public void onSuccess(SPAutoPaySignResp resp, Object invokeTag) {
                Intent intent = new Intent();
                // The server's result code and description go back to the caller as the "code" and
                // "msg" extras. The activity then finishes with resultCode, whatever value
                // resp.resultCode holds.
                intent.putExtra("code", resp.resultCode);
                intent.putExtra("msg", resp.errorCodeDes);
                getActivity().setResult(resultCode, intent);
                getActivity().finish();
            }

            @Override
            public boolean onFail(SPError error, Object invokeTag) {
                dismissProgress();
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    return false;
                }
                // This path checks SPNewResponseCode values, where verifyPP uses SPResponseCode. A
                // wrong or missing password and a locked password get dialogs and return true; any
                // other code returns false.
                if (SPNewResponseCode.PASSWORD_ERROR.equals(error.getCode()) || SPNewResponseCode.PASSWORD_NOT_EXISTS.equals(error.getCode())) {
                    showVerifyError(error.getMessage());
                    return true;
                } else if (SPNewResponseCode.PASSWORD_LOCKED.equals(error.getCode())) {
                    showPwdLocked(error.getMessage());
                    return true;
                }
                return false;
            }
        });
    }

    private void afterVerifySuccess() {
    }

    /**
     * 因错误次数太多，导致被锁
     */
    private void showPwdLocked(String msg) {
        // Positive button clears the input and starts password retrieval. The negative button
        // closes the whole activity, so the user cannot try again from here.
        alertView("", msg, getString(R.string.wifipay_forget_pwd), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                cleanPwd();
                retrievePayPwd();
            }
        }, getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                getBaseActivity().finish();
            }
        }, false, null);
    }

    /**
     * 密码验证错误，允许继续输入，
     * 或者忘记密码
     */
    private void showVerifyError(String msg) {
        // Choosing to retry only clears the input, so the user can type the password again on the
        // same page.
        alertView("", msg, getString(R.string.wifipay_forget_pwd), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                cleanPwd();
                retrievePayPwd();
            }
        }, getString(R.string.wifipay_common_repeat), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                cleanPwd();
            }
        }, false, null);
    }

    /**
     * 清空密码
     */
    private void cleanPwd() {
        // 清空密码
        mKeyboard.deletePassword(true);
        // init runs after the full delete so the keyboard starts again from an empty entry.
        mKeyboard.init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress indicator still showing, for example when a request is still
        // pending as the fragment is destroyed.
        dismissProgress();
    }

    /**
     * 找回支付密码
     */
    private void retrievePayPwd() {
        // Passing this fragment as listener means SPPreRetrievePP reports back through afterCheck.
        SPPreRetrievePP preRetrievePP = new SPPreRetrievePP(getBaseActivity(), this);
        preRetrievePP.check();
    }

    /**
     * 检查结束后关闭页面
     */
    @Override
    public void afterCheck() {
        // Closes the page whatever the retrieval check found.
        getBaseActivity().finish();
    }
}
