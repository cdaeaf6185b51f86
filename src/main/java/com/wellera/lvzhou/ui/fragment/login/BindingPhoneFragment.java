/*
 * Shows a phone and verification-code screen whose clicks pass through SingleClickAspect before
 * any handling. The static initializer builds a description of onClick's execution once per class.
 * Each onClick call pairs that description with this fragment and the clicked view, packs all
 * three into a BindingPhoneFragment$AjcClosure1, and hands it to the aspect. If the aspect runs
 * the closure, control reaches handleOnClick, which switches on the view id.
 */
package com.wellera.lvzhou.ui.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.widget.DeleteEditText;
import com.wellera.lvzhou.widget.VerifyTextView;
import com.gyf.immersionbar.ImmersionBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @program: lvzhou
 * @description: 微信绑定页面
 */
public class BindingPhoneFragment extends BaseFragment {

    /**
     * Filled by ajc$preClinit from the static initializer, so it is set before any onClick builds
     * a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.et_verification_code)
    DeleteEditText etVerificationCode;
    @BindView(R.id.tv_verify_code)
    VerifyTextView tvVerifyCode;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BindingPhoneFragment.java", BindingPhoneFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.login.BindingPhoneFragment",
                        "android.view.View", "view", "", "void"), 71);
    }

    public static BindingPhoneFragment newInstance() {
        Bundle args = new Bundle();
        BindingPhoneFragment fragment = new BindingPhoneFragment();
        // The Bundle is empty, so the fragment carries no arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_binding_phone;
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
     * Static, so the closure passes in the fragment it captured; iv_back calls pop() on that
     * fragment.
     */
    static final void handleOnClick(BindingPhoneFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                fragment.pop();
                break;
            case R.id.tv_confirm:
                break;
            default:
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        // 点击事件交由 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            // The aspect gets the closure instead of the click body, so the body runs only if the
            // aspect proceeds with it.
            aspect.aroundJoinPoint(new BindingPhoneFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws thrown unchanged: the cast to T is unchecked and erased, so checked throwables pass
     * through without wrapping, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
