/*
 * Shows a help-and-feedback screen whose product-problem button opens FeedBackFragment. The tap
 * enters onClick, which packs the fragment and a join point into
 * HelpAndFeedbackFragment$AjcClosure1 and passes it to SingleClickAspect. onClickAroundBody runs
 * only when the aspect proceeds, which lets repeated taps be held back.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 帮助与反馈
 */
public class HelpAndFeedbackFragment extends BaseDefFragment {

    /**
     * Built once in the static initializer and shared by every click's join point.
     */
    private static JoinPoint.StaticPart sClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HelpAndFeedbackFragment.java", HelpAndFeedbackFragment.class);
        // Describes a public, no-argument, void onClick, matching the method below.
        sClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.HelpAndFeedbackFragment", "",
                        "", "", "void"), 45);
    }

    public static HelpAndFeedbackFragment newInstance() {
        Bundle args = new Bundle();
        HelpAndFeedbackFragment fragment = new HelpAndFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static final void onClickAroundBody(HelpAndFeedbackFragment fragment, JoinPoint joinPoint) {
        fragment.start(FeedBackFragment.newInstance());
    }

    @OnClick(R.id.tv_product_problem_feedback)
    public void onClick() {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(sClickJoinPoint, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the indices read in HelpAndFeedbackFragment$AjcClosure1.run.
            Object[] state = {this, joinPoint};
            aspect.aroundJoinPoint(new HelpAndFeedbackFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any exception from the aspect or the click body, checked or not, leaves onClick
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_help_and_feedback;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
