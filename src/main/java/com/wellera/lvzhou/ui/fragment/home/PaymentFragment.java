/*
 * Shows a payment screen where the pay and withdraw buttons open popups at the bottom of the
 * window: a PaymentPopup tied to llContent and an EasyPopup sheet with explain, refresh and cancel
 * items. init builds both popups, so it must run before any click. Clicks on tv_pay and
 * tv_withdraw go through SingleClickAspect to PaymentFragmentClickClosure, which calls
 * onViewClickedAround. The toolbar's right icon only shows a toast.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.widget.PaymentPopup;
import com.wellera.lvzhou.widget.popup.EasyPopup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;

public class PaymentFragment extends BaseFragment {

    /**
     * Set once by the static block and reused by every onViewClicked call to make its JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        initJoinPoints();
    }

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private PaymentPopup payPopup;

    private EasyPopup withdrawPopup;

    /**
     * Describes the execution of the public void onViewClicked(View view) of this class for the
     * aspect runtime.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PaymentFragment.java", PaymentFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.wellera.lvzhou.ui.fragment.home.PaymentFragment",
                        "android.view.View", "view", "", "void"), 129);
    }

    public static PaymentFragment newInstance() {

        // The bundle stays empty; this class reads no arguments.
        Bundle args = new Bundle();

        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        initPayPop();
        initWithdrawPop();
    }

    private void initPayPop() {
        // Passes llContent to the popup as its dim view.
        payPopup = PaymentPopup.create(_mActivity).setDimView(llContent).apply();
    }

    private void initWithdrawPop() {
        // Full-width, wrap-content sheet with a 0.5 background dim; explain and refresh show a
        // toast, cancel only closes, and every item dismisses the popup.
        withdrawPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_withdraw_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        view.findViewById(R.id.tv_explain).setOnClickListener(v -> {
                            ToastUtils.showShort("\u4f7f\u7528\u8bf4\u660e");
                            popup.dismiss();
                        });

                        view.findViewById(R.id.tv_refresh).setOnClickListener(v -> {
                            ToastUtils.showShort("\u5237\u65b0\u4ed8\u6b3e\u7801");
                            popup.dismiss();
                        });
                        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                            popup.dismiss();
                        });
                    }
                })
                .apply();
    }

    @Override
    protected void initTitleBar() {
        // The base setup runs first, then a listener is added to the toolbar's right icon, which
        // only shows a toast.
        super.initTitleBar();

        toolbar.getRightIconView().setOnClickListener(v -> {
            ToastUtils.showShort("\u656c\u8bf7\u671f\u5f85\u66f4\u591a");
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_payment;
    }

    /**
     * Both popups are fields set in init and appear at the bottom with zero offset; ids other than
     * tv_pay and tv_withdraw do nothing.
     */
    static void onViewClickedAround(PaymentFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_pay:
                fragment.payPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_withdraw:
                fragment.withdrawPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    // Runs the click body through SingleClickAspect, which filters out repeated taps.
    @OnClick({R.id.tv_pay, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order fragment, view, point must match the casts in
            // PaymentFragmentClickClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new PaymentFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect escape unchanged, although onViewClicked declares
            // none.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast means the original Throwable is thrown unchanged; the RuntimeException
     * return type only allows the throw rethrow(...) form.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
