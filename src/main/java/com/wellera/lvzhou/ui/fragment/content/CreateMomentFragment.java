/*
 * Shows the create screen: a pager of pages from CreateFragmentAdapter titled by array_home_tag.
 * Swiping is off, so pages change only through the TabLayout. The fragment subscribes to the event
 * bus and closes itself when an event with code 131092 arrives.
 */
package com.wellera.lvzhou.ui.fragment.content;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.CreateFragmentAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class CreateMomentFragment extends BaseDefFragment {

    @BindView(R.id.vp_release_viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tl_release_title)
    TabLayout tl_release_title;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Puts the topic string into the arguments under the key tv_group.
     */
    public static CreateMomentFragment newInstance(String topic) {
        Bundle args = new Bundle();
        CreateMomentFragment fragment = new CreateMomentFragment();
        args.putString("tv_group", topic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_createcategory;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mViewPager.setAdapter(new CreateFragmentAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.array_home_tag)));
        // Disables swiping so only tab taps change the page.
        mViewPager.setCanScroll(false);
        tl_release_title.setupWithViewPager(mViewPager);
        // setupWithViewPager has just created one tab per page title, so tab 0 exists as long as
        // array_home_tag has at least one entry.
        tl_release_title.getTabAt(0).select();
    }

    @Override
    protected void receiveEvent(Event event) {
        // The base class handles the event first; only then is the code checked.
        super.receiveEvent(event);
        // close event code
        if (event.getCode() == 131092) {
            pop();
        }
    }
}
