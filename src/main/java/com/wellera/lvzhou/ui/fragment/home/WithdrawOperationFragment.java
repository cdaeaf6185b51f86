/*
 * Shows a withdrawal sum in an editable field and, on confirm, returns the edited text to the
 * fragment that started this one, then pops itself. newInstance puts the sum in the arguments,
 * init reads it into mSum, and onLazyInitView copies it into etSum, so etSum is only filled once
 * init has run. Clicks on confirm or cancel pass through SingleClickAspect, which reaches
 * onClickAroundBody through WithdrawOperationFragment$AjcClosure1. Becoming invisible hides the
 * soft keyboard.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;

public class WithdrawOperationFragment extends BaseDefFragment {
    /**
     * Built once in the static initializer and shared by all instances; makeJP pairs it with the
     * current fragment and view on each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_sum)
    EditText etSum;

    private String mSum;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point handed to SingleClickAspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("WithdrawOperationFragment.java", WithdrawOperationFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.home.WithdrawOperationFragment",
                        "android.view.View", "view", "", "void"), 84);
    }

    public static WithdrawOperationFragment newInstance(String sum) {
        Bundle args = new Bundle();
        WithdrawOperationFragment fragment = new WithdrawOperationFragment();
        args.putString("arg_sum", sum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSum = arguments.getString("arg_sum");
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A null mSum leaves the field empty, because TextView treats null text as empty.
        etSum.setText(mSum);
    }

    static final void onClickAroundBody(WithdrawOperationFragment fragment, View view, JoinPoint joinPoint) {
        // Only confirm acts here; a cancel tap passes the aspect but matches no branch, so the
        // screen stays open.
        if (view.getId() == R.id.tv_confirm) {
            Bundle bundle = new Bundle();
            bundle.putString("result_ok", fragment.etSum.getText().toString());
            // The caller gets the current text of etSum under "result_ok", not the sum that was
            // passed in.
            fragment.setFragmentResult(RESULT_OK, bundle);
            fragment.pop();
        }
    }

    // The click runs through SingleClickAspect, which drops repeated taps.
    @SingleClick
    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in WithdrawOperationFragment$AjcClosure1.run:
            // fragment, then view, then join point.
            Object[] state = {this, view, joinPoint};
            // Links the closure to its join point, so when the aspect proceeds, run() calls
            // onClickAroundBody.
            aspect.aroundJoinPoint(new WithdrawOperationFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_withdraw_operation;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime; the RuntimeException return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
