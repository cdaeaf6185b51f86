/*
 * Shows a group's join applications in tabs: a pager whose adapter receives the group id and the
 * tab titles from R.array.apply_tag, linked to a sliding tab strip. The group id comes from the
 * "groupId" argument set by newInstance.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.ui.fragment.association.adapter.ApplyListMainAdapter;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class ApplyListMainFragment extends BaseDefFragment {

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    private String groupId;//频道id

    public static ApplyListMainFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        ApplyListMainFragment fragment = new ApplyListMainFragment();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fans_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Assumes the fragment was created through newInstance. Without arguments, getArguments()
        // returns null and this line throws.
        groupId = getArguments().getString("groupId");
        initData();
    }

    private void initData() {
        mViewPager.setAdapter(new ApplyListMainAdapter(getChildFragmentManager(),groupId, getResources().getStringArray(R.array.apply_tag)));
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // before this call.
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * The back icon closes this fragment.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        pop();
    }
}
