package com.wellera.lvzhou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.home.moments.ReleaseMomentFragment;

/**
 * The tabs of the release screen (CreateMomentFragment): one release page per title. A page that
 * is done asks its host to close with event 131092.
 */
public class CreateFragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public CreateFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return ReleaseMomentFragment.newInstance(null, 0, false, null);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
