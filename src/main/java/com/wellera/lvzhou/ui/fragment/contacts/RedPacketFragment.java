/*
 * Shows red-packet pages in a pager under a sliding tab strip. `init` makes the toolbar's left
 * icon pop the fragment. It then builds the pager adapter from the `array_packet_tag` titles using
 * the child fragment manager, and links the tab strip to the pager.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.RedPacketFragmentAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public class RedPacketFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;


    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;


    public static RedPacketFragment newInstance() {

        Bundle bundle = new Bundle();

        RedPacketFragment fragment = new RedPacketFragment();

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getLeftIconView().setOnClickListener(v -> pop());


        String[] titles = getResources().getStringArray(R.array.array_packet_tag);

        mViewPager.setAdapter(new RedPacketFragmentAdapter(getChildFragmentManager(), titles));
        mViewPager.setCanScroll(true);
        // The adapter is already set at this point, so the tab strip can take its pages and titles
        // from the pager.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_red_packet;
    }
}
