/*
 * Hosts the order tabs: a NoScrollViewPager whose pages come from OrderFragmentAdapter, with a
 * SlidingTabLayout over it. The flag argument chooses which set of orders the adapter builds, and
 * the tab titles come from the array_order_tag string array.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.OrderFragmentAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderFragment extends BaseDefFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order;
    }

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * flag 0: 我的订单（买家） 1: 商家订单
     */
    public static OrderFragment newInstance(int flag) {
        // Reuses the no-arg factory so the arguments bundle exists before putInt. The no-arg
        // factory alone leaves flag unset, and getInt then reads 0.
        OrderFragment fragment = newInstance();
        fragment.getArguments().putInt("flag", flag);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initData();
    }

    private void initData(){

        // getArguments() is non-null here because both factories set a bundle; creating the
        // fragment any other way would make this throw.
        OrderFragmentAdapter orderFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), getArguments().getInt("flag"), getResources().getStringArray(R.array.array_order_tag));

        mViewPager.setAdapter(orderFragmentAdapter);
        mViewPager.setCanScroll(true);
        // Comes after setAdapter because the tab layout takes its pages and titles from the
        // pager's adapter.
        mTabLayout.setViewPager(mViewPager);
    }

}
