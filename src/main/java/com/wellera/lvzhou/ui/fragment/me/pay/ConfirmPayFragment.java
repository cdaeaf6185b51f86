/*
 * Shows the confirm-payment screen: a VerificationCodeView that toasts its content on
 * inputSuccess, and a confirm button whose click passes through SingleClickAspect. The static
 * initializer builds one join-point description for onClick. Each click wraps it in a JoinPoint,
 * packs the fragment and that point into an OnClickClosure, and hands the closure to the aspect's
 * around advice, which reaches onClickAroundBody when it runs the closure.
 */
package com.wellera.lvzhou.ui.fragment.me.pay;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.utils.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.VerificationCodeView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmPayFragment extends BaseDefFragment {
    /**
     * Shared by all instances and filled once during class initialization; onClick reads it on
     * every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    @BindView(R.id.tv_verify)
    VerificationCodeView tvVerify;

    static {
        preClinit();
    }

    // Describes onClick as a join point for SingleClickAspect
    private static void preClinit() {
        Factory factory = new Factory("ConfirmPayFragment.java", ConfirmPayFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.pay.ConfirmPayFragment", "",
                        "", "", "void"), 74);
    }

    public static ConfirmPayFragment newInstance() {
        Bundle args = new Bundle();
        ConfirmPayFragment fragment = new ConfirmPayFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_confirm_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Only inputSuccess has a body; it shows tvVerify's current content as a toast.
        tvVerify.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {

            }

            @Override
            public void deleteContent() {

            }

            @Override
            public void inputSuccess() {
                ToastUtils.showToast(tvVerify.getInputContent());
            }
        });
    }

    // The click is routed through SingleClickAspect to filter repeated taps
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters here, because OnClickClosure.run casts index 0 to the fragment and
            // index 1 to the join point.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws, checked or not, leaves onClick as it is, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    static final void onClickAroundBody(ConfirmPayFragment fragment, JoinPoint point) {
    }

    /**
     * The unchecked cast lets a checked exception escape a method that declares none. The
     * RuntimeException return type only allows the throw rethrow(...) form, since the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
