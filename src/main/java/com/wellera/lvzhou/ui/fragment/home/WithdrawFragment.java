/*
 * Shows a withdraw screen with an optional amount and a button that either sets the amount or
 * clears it. The amount starts from the arg_sum argument and can be replaced by the result of
 * WithdrawOperationFragment, requested with code 100. The operation flag records that a returned
 * amount is shown, so the next tv_operation click clears it instead of asking again. Clicks go
 * through SingleClickAspect to WithdrawFragmentClickClosure, which calls onClickAround.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;

public class WithdrawFragment extends BaseDefFragment {

    private static JoinPoint.StaticPart clickStaticPart;

    static {
        initJoinPoints();
    }

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_operation)
    TextView tvOperation;


    /**
     * Amount as bare text; it is shown with a currency sign before it and ".00" after it, e.g.
     * "100" shows as 100.00 after the sign.
     */
    private String mSum = "";
    /**
     * True only after onFragmentResult set an amount; onClickAround then clears it instead of
     * opening the editor.
     */
    private boolean operation;

    private static void initJoinPoints() {
        Factory factory = new Factory("WithdrawFragment.java", WithdrawFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.home.WithdrawFragment",
                        "android.view.View", "view", "", "void"), 92);
    }

    /**
     * Stores sum under arg_sum, which init reads back.
     */
    public static WithdrawFragment newInstance(String sum) {

        Bundle args = new Bundle();
        args.putString("arg_sum", sum);
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null when the key is absent, so mSum keeps the empty
            // default only when there are no arguments at all.
            mSum = args.getString("arg_sum");
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows tvSum only when the amount has non-blank text.
        if (!StringUtils.isTrimEmpty(mSum)) {
            tvSum.setText("\u00a5" + mSum + ".00");
            tvSum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With operation false, opens WithdrawOperationFragment with the current sum under request
     * code 100, which onFragmentResult matches. With operation true, it empties the amount, hides
     * tvSum, resets the button text and clears the flag.
     */
    static void onClickAround(WithdrawFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.tv_operation:
                if (!fragment.operation) {
                    fragment.startForResult(WithdrawOperationFragment.newInstance(fragment.mSum), 100);
                } else {
                    fragment.mSum = "";
                    fragment.operation = false;
                    fragment.tvSum.setVisibility(View.GONE);
                    fragment.tvOperation.setText("\u8bbe\u7f6e\u91d1\u989d");
                }
                break;
            default:
                break;
        }
    }

    // Runs the click body through SingleClickAspect, which filters out repeated taps.
    @OnClick({R.id.ll_scan, R.id.tv_operation})
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order fragment, view, point must match the casts in
            // WithdrawFragmentClickClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new WithdrawFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data for request 100 is used. The new amount is read under
        // result_ok and shown, and operation is set so the next tv_operation click clears it.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            mSum = data.getString("result_ok");
            tvSum.setText("\u00a5" + mSum + ".00");
            tvSum.setVisibility(View.VISIBLE);
            tvOperation.setText("\u6e05\u9664\u91d1\u989d");
            operation = true;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_withdraw;
    }

    /**
     * The unchecked cast throws the original Throwable unchanged; the declared RuntimeException is
     * never returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
