/*
 * Logs a user in with phone and password, then into TUIKit, and opens MainActivity once both
 * succeed. Clicks pass through SingleClickAspect inside a LoginFragment$AjcClosure1 to
 * handleOnClick, which either starts BindingPhoneFragment, SignInFragment or ForgetFragment, or
 * calls login. isClicked blocks a second login while one is in flight: handleOnClick sets it, and
 * it is cleared on each local validation failure, on a server error and on an IM error. A
 * successful server login stores the returned token and IDs through SPUtils and MyApplication
 * before loginIM runs.
 */
package com.wellera.lvzhou.ui.fragment.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.LoginApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.LoginModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.rtmp.TXLiveBase;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @program: lvzhou
 * @description: 登陆页面
 */
public class LoginFragment extends BaseFragment {

    /**
     * Set by ajc$preClinit in the static initializer, before any click can build a join point from
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    EasyPopup ep = EasyPopup.create();
    /**
     * True from the moment a login starts until it fails; after a full success it stays true while
     * the activity finishes.
     */
    private boolean isClicked = false;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginFragment.java", LoginFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.login.LoginFragment",
                        "android.view.View", "view", "", "void"), 96);
    }

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // 设置共同沉浸式样式
        ImmersionBar.with(this)
                .reset()
                .init();
    }

    static final void handleOnClick(LoginFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_login:
                // A tap while a login is pending only shows a toast, e.g. of two quick taps only
                // the first sends a request, since the second sees isClicked true.
                if (!fragment.isClicked) {
                    fragment.isClicked = true;
                    fragment.login();
                } else {
                    ToastUtils.showShort("正在登陆...");
                }
                break;
            case R.id.iv_wechat:
                // 微信登录
                fragment.start(BindingPhoneFragment.newInstance());
                break;
            case R.id.tv_sign_in:
                // 去注册
                fragment.start(SignInFragment.newInstance());
                break;
            case R.id.tv_forget:
                fragment.start(ForgetFragment.newInstance());
                break;
            default:
        }
    }

    @OnClick({R.id.tv_forget, R.id.tv_login, R.id.tv_sign_in, R.id.iv_wechat})
    public void onClick(View view) {
        // 点击事件交由 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The aspect receives the closure rather than running handleOnClick directly, so it
            // decides whether this click proceeds.
            aspect.aroundJoinPoint(new LoginFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever escaped, checked or not, without wrapping it.
            throw rethrow$(throwable);
        }
    }

    /**
     * 校验用户输入的手机号和密码是否正确
     */
    private void login() {
        String phone = Objects.requireNonNull(etPhone.getText()).toString();
        String pwd = Objects.requireNonNull(etPwd.getText()).toString();
        // Each failing check resets isClicked so the next tap can try again; the phone format is
        // checked only after both fields are non-blank.
        if (StringUtils.isTrimEmpty(phone)) {
            isClicked = false;
            ToastUtils.showShort("手机号不能为空");
        } else if (StringUtils.isTrimEmpty(pwd)) {
            isClicked = false;
            ToastUtils.showShort("密码不能为空");
        } else if (!RegexUtils.isMobileSimple(phone)) {
            isClicked = false;
            ToastUtils.showShort("手机号不合法，请重新输入");
        } else {
            RxHttpUtils.createApi(LoginApi.class)
                    .login(phone, pwd)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<LoginModel>() {
                        @Override
                        protected void onError(String errorMessage) {
                            isClicked = false;
                            ToastUtils.showShort(errorMessage);
                        }

                        @Override
                        protected void onSuccess(LoginModel data) {
                            // 存储token
                            SPUtils.setSharePre(_mActivity, "token", data.getAccessToken());
                            // 存储系统生成的用户id
                            SPUtils.setSharePre(_mActivity, "userId", data.getImIdentifier());
                            // 存储登录凭证
                            SPUtils.setSharePre(_mActivity, "userSig", data.getUserSig());
                            // 用户手机号
                            SPUtils.setSharePre(_mActivity, "userMobile", phone);
                            // 信实名Id
                            SPUtils.setSharePre(_mActivity, "userUnionId", data.getSft_unionId());
                            // 信实名uhId
                            SPUtils.setSharePre(_mActivity, "userUhid", data.getSft_uhId());
                            // 信实名inof
                            SPUtils.setSharePre(_mActivity, "userRealNaInfo", data.getSft_realNaInfo());
                            MyApplication.setToken(data.getAccessToken());
                            // The token is kept twice: raw, and with the Bearer scheme prefix,
                            // e.g. a token abc is also stored as Bearer abc.
                            MyApplication.setAccessToken("Bearer " + data.getAccessToken());
                            // 登陆IM
                            loginIM(data.getImIdentifier(), data.getUserSig());
                        }
                    });
        }
    }

    /**
     * 登陆IM
     *
     * @param userId
     * @param userSig
     */
    private void loginIM(String userId, String userSig) {
        // The version is read only for the debug log line below.
        String version = TXLiveBase.getSDKVersionStr();
        Log.d(TAG, "liteav sdk version is : " + version);

        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errMsg, String errorMsg) {
                ToastUtils.showShort("登录失败，请稍后再试");
                // Clearing isClicked lets the user tap login again.
                isClicked = false;
                Log.i(TAG, "imLogin errorCode = " + errMsg + ", errorInfo = " + errorMsg);

            }

            @Override
            public void onSuccess(Object data) {
                SharedPreferences pref = _mActivity.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // auto_login is saved in the user_info preferences file only after the IM login
                // succeeds.
                editor.putBoolean("auto_login", true);
                editor.apply();
                ActivityUtils.startActivity(new Intent(_mActivity, MainActivity.class));
                // Finishing the hosting activity takes the login screen off the back stack, so
                // Back from MainActivity does not reopen it.
                _mActivity.finish();
            }
        });
    }

    /**
     * 计算两次点击之间的时间来确认物理退出键是否为双击
     *
     * @return true 为双击
     */
    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME holds the time of the previous Back press: with it at 10000, a press at 11500
        // (1500 ms later) exits, while one at 12500 stores 12500 and shows the toast.
        if (System.currentTimeMillis() - TOUCH_TIME < 2000L) {
            _mActivity.onBackPressed();
            // System.exit ends the whole process after the activity handles Back, instead of only
            // closing the screen.
            System.exit(0);
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
        // Returning true in both branches marks the press as handled here.
        return true;
    }

    /**
     * Same unchecked-cast rethrow used by onClick's catch: T is erased, so the original Throwable
     * propagates and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
