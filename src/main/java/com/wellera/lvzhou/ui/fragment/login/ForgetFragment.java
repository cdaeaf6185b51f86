/*
 * Runs the forgot-password flow: requesting a verification code for a phone number, then
 * submitting phone, code and new password through LoginApi. Clicks on tv_verify_code and
 * tv_confirm pass through SingleClickAspect inside a ForgetFragment$AjcClosure1 and land in
 * handleOnClick, which calls getRetrieveCode or retrieveAccount. Both methods check the fields
 * locally and toast the first problem, so no request is sent for bad input. Responses arrive
 * through DataObserver; errors are toasted and a successful reset pops this fragment.
 */
package com.wellera.lvzhou.ui.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.LoginApi;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.RetrieveModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.DeleteEditText;
import com.wellera.lvzhou.widget.VerifyTextView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * @program: lvzhou
 * @description: 忘记密码模块
 */
public class ForgetFragment extends BaseFragment {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.et_verification_code)
    DeleteEditText etVerificationCode;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.tv_verify_code)
    VerifyTextView tvVerifyCode;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ForgetFragment.java", ForgetFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.login.ForgetFragment",
                        "android.view.View", "view", "", "void"), 84);
    }

    public static ForgetFragment newInstance() {
        Bundle args = new Bundle();
        ForgetFragment fragment = new ForgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_forget;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // 设置共同沉浸式样式
        ImmersionBar.with(this)
                .titleBar(toolbar, false)
                .transparentBar()
                .init();
    }

    /**
     * Static, so the closure passes in the fragment it captured; each branch calls a private
     * method of that fragment.
     */
    static final void handleOnClick(ForgetFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                fragment.retrieveAccount();
                break;
            case R.id.tv_verify_code:
                fragment.getRetrieveCode();
                break;
            default:
        }
    }

    @OnClick({R.id.tv_verify_code, R.id.tv_confirm})
    public void onClick(View view) {
        // 点击事件交由 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The aspect receives the closure rather than the click body, so the body runs only if
            // the aspect proceeds with it.
            aspect.aroundJoinPoint(new ForgetFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ lets a checked Throwable leave a method with no throws clause; its
            // RuntimeException return type only lets this line be written as a throw.
            throw rethrow$(throwable);
        }
    }


    /**
     * 获取找回密码验证码
     */
    private void getRetrieveCode() {
        String phone = Objects.requireNonNull(etPhone.getText()).toString();
        // Blank or whitespace-only input is caught before the format check, so the user sees the
        // empty-field message rather than the invalid-number one.
        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号不合法，请重新输入");
        } else {
            // Focus moves to the code field and tvVerifyCode is notified before the request is
            // sent, so both happen whether or not the server accepts the number.
            editTextGetFocusable();
            tvVerifyCode.onClickCheckListener();
            RxHttpUtils.createApi(LoginApi.class)
                    .retrieveSend(phone)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<MessageModel>() {
                        @Override
                        protected void onError(String errorMessage) {
                            ToastUtils.showShort(errorMessage);
                        }

                        @Override
                        protected void onSuccess(MessageModel data) {
                            ToastUtils.showShort(data.getMessage());
                        }
                    });
        }
    }

    /**
     * 验证码获取焦点
     */
    private void editTextGetFocusable(){
        etVerificationCode.setFocusable(true);
        etVerificationCode.setFocusableInTouchMode(true);
        // A view that is not focusable refuses requestFocus, so the two setFocusable calls must
        // come first.
        etVerificationCode.requestFocus();
        //设置软键盘的模式：始终显示软键盘
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 找回密码
     */
    private void retrieveAccount() {
        String phone = Objects.requireNonNull(etPhone.getText()).toString();
        String code = Objects.requireNonNull(etVerificationCode.getText()).toString();
        String pwd = Objects.requireNonNull(etPwd.getText()).toString();
        // All three fields are checked for blanks before the phone format, e.g. a blank code
        // together with a badly formed phone shows the empty-code message.
        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (StringUtils.isTrimEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
        } else if (StringUtils.isTrimEmpty(pwd)) {
            ToastUtils.showShort("密码不能为空");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号不合法，请重新输入");
        } else {
            // pwd fills both the second and third arguments of retrieve, since this form has a
            // single password field.
            RxHttpUtils.createApi(LoginApi.class)
                    .retrieve(phone, pwd, pwd, code)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<RetrieveModel>() {
                        @Override
                        protected void onError(String errorMessage) {
                            ToastUtils.showShort(errorMessage);
                        }

                        @Override
                        protected void onSuccess(RetrieveModel data) {
                            ToastUtils.showShort("新密码设置成功");
                            // Pops only after the server reports success; on error the form stays
                            // filled in so the user can retry.
                            pop();
                        }
                    });
        }
    }

    /**
     * The cast to T is unchecked and erased, so thrown propagates as it is and the method never
     * actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
