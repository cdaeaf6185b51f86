package com.wellera.lvzhou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.message.AttentionCardMessageFragment;
import com.wellera.lvzhou.ui.fragment.message.FansCardMessageFragment;

/**
 * Pages of the fans messages screen: the chats of my fans, then those of the users I follow; one
 * title per page.
 */
public class FansMessageFragmentAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public FansMessageFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? FansCardMessageFragment.newInstance() : AttentionCardMessageFragment.newInstance();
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
