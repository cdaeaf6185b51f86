/*
 * Pages of the customers screen. Page 0 is the customer list, and every later position is a
 * merchant list.
 */
package com.wellera.lvzhou.adapter.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.me.CoustormerFragment;
import com.wellera.lvzhou.ui.fragment.me.MerchantFragment;

/**
 * 我的客户页签：第 0 页客户列表，第 1 页商户列表
 */
public class MyCoustormerFragmentAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;

    /**
     * The titles are varargs, so callers list them inline. The page count is the number of titles
     * passed, and any position past 0 yields a merchant page.
     */
    public MyCoustormerFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? CoustormerFragment.newInstance() : MerchantFragment.newInstance();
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
