/*
 * Holds the two tabs under a gallery item. The cover id and group id are passed on only to the
 * comments page.
 */
package com.wellera.lvzhou.adapter.home.moment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.home.moments.GalleryCommentListFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentTweetListFragment;

/**
 * The tabs under a gallery item: forwards (page 0) and the item's comments (page 1).
 */
public class GalleryCommentAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    /**
     * The titles are fixed and in the same order as the fragments array, so index 0 is forwards
     * and index 1 is comments.
     */
    private final String[] titles = {"转发", "评论"};

    public GalleryCommentAdapter(FragmentManager fm, String groupCoverId, String groupId) {
        super(fm);
        // Both pages are built once, here, and getItem hands back these same instances. The
        // forwards page takes no arguments.
        fragments = new Fragment[]{MomentTweetListFragment.newInstance(),
                GalleryCommentListFragment.newInstance(groupCoverId, groupId)};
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
