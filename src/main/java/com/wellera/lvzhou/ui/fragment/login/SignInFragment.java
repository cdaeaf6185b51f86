/*
 * Handles sign-up, with views looked up by id in init rather than bound. Requesting a code checks
 * the phone, notifies the verify view and calls the send endpoint. Confirming checks all four
 * fields in a fixed order, calls the register endpoint and on success pops back to the screen
 * beneath. Each check stops at the first failure with a toast, so the user sees one message at a
 * time.
 */
package com.wellera.lvzhou.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.api.LoginApi;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.LoginModel;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.AgreementHtmlActivity;
import com.wellera.lvzhou.widget.VerifyTextView;

/**
 * 注册: phone, sms code (LoginApi.registerSend) and password twice; registering accepts the user
 * agreement shown by tv_agreement. LoginApi.register, then back to the login screen.
 */
public class SignInFragment extends BaseFragment {
    /**
     * These are the input views found in init. Each handler reads their text when it is clicked.
     */
    private EditText etPhone;
    private EditText etVerificationCode;
    private EditText etPwd;
    private EditText etRePwd;
    private VerifyTextView tvVerifyCode;

    public static SignInFragment newInstance() {
        Bundle args = new Bundle();
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sign_in;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        etPhone = view.findViewById(R.id.et_phone);
        etVerificationCode = view.findViewById(R.id.et_verification_code);
        etPwd = view.findViewById(R.id.et_pwd);
        etRePwd = view.findViewById(R.id.et_re_pwd);
        tvVerifyCode = view.findViewById(R.id.tv_verify_code);
        tvVerifyCode.setOnClickListener(v -> getRegisterCode());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> register());
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(_mActivity, AgreementHtmlActivity.class);
            // Opens the agreement page in a separate activity, selected by the id=2 query on the
            // agreement URL.
            intent.putExtra("url", ApiUrl.AGREEMENT_URL + "?id=2");
            ActivityUtils.startActivity(intent);
        });
        view.findViewById(R.id.iv_back).setOnClickListener(v -> pop());
    }

    private void getRegisterCode() {
        String phone = etPhone.getText().toString();
        // isTrimEmpty treats whitespace-only input as empty, so "  " is rejected here before the
        // format check.
        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号不合法，请重新输入");
        } else {
            // The verify view is notified before the request goes out, whatever the request's
            // outcome.
            tvVerifyCode.onClickCheckListener();
            RxHttpUtils.createApi(LoginApi.class)
                    .registerSend(phone)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<MessageModel>() {
                        @Override
                        protected void onError(String errorMessage) {
                            ToastUtils.showShort(errorMessage);
                        }

                        @Override
                        protected void onSuccess(MessageModel data) {
                            // Shows the server's message text rather than a fixed string.
                            ToastUtils.showShort(data.getMessage());
                        }
                    });
        }
    }

    private void register() {
        String phone = etPhone.getText().toString();
        String code = etVerificationCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String rePwd = etRePwd.getText().toString();
        // The checks run in this order: empty phone, empty code, empty password, phone format,
        // then match. An empty confirmation is caught by the match test, so pwd abc with an empty
        // rePwd fails as a mismatch.
        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (StringUtils.isTrimEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
        } else if (StringUtils.isTrimEmpty(pwd)) {
            ToastUtils.showShort("密码不能为空");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号不合法，请重新输入");
        } else if (!pwd.equals(rePwd)) {
            ToastUtils.showShort("两次输入的密码不一致");
        } else {
            RxHttpUtils.createApi(LoginApi.class)
                    .register(phone, pwd, rePwd, code)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<LoginModel>() {
                        @Override
                        protected void onError(String errorMessage) {
                            ToastUtils.showShort(errorMessage);
                        }

                        @Override
                        protected void onSuccess(LoginModel data) {
                            // Nothing from the returned LoginModel is stored, so the user must
                            // still sign in on the screen popped back to.
                            ToastUtils.showShort("注册成功，请登录");
                            pop();
                        }
                    });
        }
    }
}
