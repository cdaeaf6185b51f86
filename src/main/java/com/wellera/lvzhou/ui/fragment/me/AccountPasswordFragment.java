/*
 * Lets the user change their account password. The toolbar's right text triggers submit, which
 * reads the three password fields and checks them locally before calling UserApi.editPassword with
 * the access token. Checks run in a fixed order: first any blank field, then old equal to new,
 * then new differing from confirm. Each failure shows a toast and stops. On success the user is
 * sent to LoginActivity and the host activity is finished, so a fresh login follows. The
 * btn_submit click is routed separately through SingleClickAspect using a static join-point part
 * that the class initializer builds.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.wellera.lvzhou.widget.DeleteEditText;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 账户密码修改
 */
public class AccountPasswordFragment extends BaseDefFragment {

    /**
     * Describes onClick's execution; it is set once by ajc$preClinit in the static initializer and
     * read by every onClick call, so it must exist before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_old_password)
    DeleteEditText etOldPassword;
    @BindView(R.id.et_new_password)
    DeleteEditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    DeleteEditText etConfirmPassword;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountPasswordFragment.java", AccountPasswordFragment.class);
        // The signature records onClick as having modifiers "1" (public), no parameters and a void
        // return, matching its declaration below.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.AccountPasswordFragment", "",
                        "", "", "void"), 132);
    }

    public static AccountPasswordFragment newInstance() {
        Bundle args = new Bundle();
        AccountPasswordFragment fragment = new AccountPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Submission comes from the toolbar's right text rather than btn_submit, and this listener
        // is not routed through SingleClickAspect.
        toolbar.getRightTextView().setOnClickListener(view -> submit());
    }

    private void submit() {
        // requireNonNull throws NullPointerException if a field returns null text instead of an
        // empty editable.
        String oldPassword = Objects.requireNonNull(etOldPassword.getText()).toString();
        String newPassword = Objects.requireNonNull(etNewPassword.getText()).toString();
        String confirmPassword = Objects.requireNonNull(etConfirmPassword.getText()).toString();
        // isTrimEmpty counts whitespace-only input as empty, so "   " in any field shows the
        // incomplete-information toast and sends nothing.
        if (StringUtils.isTrimEmpty(oldPassword) || StringUtils.isTrimEmpty(newPassword) || StringUtils.isTrimEmpty(confirmPassword)) {
            ToastUtils.showShort("请填写完整信息");
        } else {
            // This comparison does not trim, so "abc" and "abc " count as different and pass this
            // check.
            if (StringUtils.equals(oldPassword, newPassword)) {
                ToastUtils.showShort("新旧密码不能相同");
            } else {
                // The request is sent only when new and confirm match exactly; the confirmation
                // value is sent to the server as well.
                if (StringUtils.equals(newPassword, confirmPassword)) {
                    RxHttpUtils
                            .createApi(UserApi.class)
                            .editPassword(MyApplication.getAccessToken(), oldPassword, newPassword, confirmPassword)
                            .compose(Transformer.switchSchedulers())
                            .subscribe(new DataObserver<MessageModel>() {
                                @Override
                                protected void onError(String errorMsg) {
                                    // Shows whatever message DataObserver passes on failure; the
                                    // fields keep their text so the user can try again.
                                    ToastUtils.showShort(errorMsg);
                                }

                                @Override
                                protected void onSuccess(MessageModel data) {
                                    ToastUtils.showShort("密码修改成功，请重新登录");
                                    // LoginActivity is started before the current activity
                                    // finishes, so back navigation cannot return to this screen
                                    // after a successful change.
                                    LoginActivity.startActivity(_mActivity);
                                    _mActivity.finish();
                                }
                            });
                } else {
                    ToastUtils.showShort("新密码与确认密码不相同");
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_password;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    // Routes the click through SingleClickAspect, which runs onClick_aroundBody0
    @OnClick(R.id.btn_submit)
    public void onClick() {
        try {
            // Builds this call's join point from the static part, with this fragment as both the
            // executing object and the target.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // The aspect decides whether to proceed; if it does, the closure calls
            // onClick_aroundBody0 with this fragment and point.
            aspect.aroundJoinPoint(new AccountPasswordFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The throw only satisfies definite-completion rules; rethrow$ always throws and never
            // returns.
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(AccountPasswordFragment fragment, JoinPoint point) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
