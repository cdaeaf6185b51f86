/*
 * Feeds the follow and fans pager: position 0 is the following list and every other position is
 * the fans list. The page count and tab labels both come from the titles passed in, so two titles
 * give the two tabs in that order.
 */
package com.wellera.lvzhou.adapter.contacts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.contacts.AttentionCardFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansCardFragment;

/**
 * @packname com.wellera.lvzhou.adapter.contacts
 * 关注、粉丝标题
 */
public class FansFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public FansFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return AttentionCardFragment.newInstance();
        else return FansCardFragment.newInstance();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
