/*
 * Hosts the fans page as tabs. The tab titles come from a string array, and each title gets a page
 * from FansMessageFragmentAdapter inside a NoScrollViewPager. The close button pops this fragment,
 * but only after the click has gone through SingleClickAspect. onClick wraps the fragment and a
 * join point in FansMessageFragment$AjcClosure1, and the aspect decides whether the closure runs
 * onClickBody. The join point's static part is prepared once when the class loads.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.FansMessageFragmentAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类描述:粉丝
 */
public class FansMessageFragment extends BaseDefFragment {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the description of the no-argument onClick once, in the static initializer, before
     * any click uses ajc$tjp_0.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("FansMessageFragment.java", FansMessageFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.message.FansMessageFragment", "",
                "", "", "void"), 60);
    }

    public static FansMessageFragment newInstance() {
        Bundle args = new Bundle();
        FansMessageFragment fragment = new FansMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fans_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
    }

    /**
     * 初始化其他数据
     */
    private void initData() {
        // Child fragments use getChildFragmentManager so the pages belong to this fragment; the
        // pager must have its adapter before the tab layout is bound to it.
        mViewPager.setAdapter(new FansMessageFragmentAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.array_fans_tag)));
        mTabLayout.setViewPager(mViewPager);
    }

    static final void onClickBody(FansMessageFragment fragment, JoinPoint point) {
        fragment.pop();
    }

    // The click is routed through SingleClickAspect to suppress repeated clicks
    @OnClick(R.id.iv_close)
    public void onClick() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in FansMessageFragment$AjcClosure1.run: fragment
            // first, then join point.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new FansMessageFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect or the handler is rethrown unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased cast lets a checked exception leave without a throws clause. The RuntimeException
     * return type only lets callers write throw; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
