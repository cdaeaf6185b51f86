package com.wellera.lvzhou.adapter.home.moment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentCommentListFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentTweetListFragment;

/**
 * The tabs under a moment: its forwards (page 0) and its comments (page 1, the page the callers
 * open when they go to the comments).
 */
public class MomentDetailAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles = {"转发", "评论"};

    public MomentDetailAdapter(FragmentManager fm, MomentItemModel momentItemModel) {
        super(fm);
        fragments = new Fragment[]{MomentTweetListFragment.newInstance(),
                MomentCommentListFragment.newInstance(momentItemModel)};
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
