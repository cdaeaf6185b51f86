/*
 * Supplies the pages of a pager: goods categories first, the association list second, and short
 * videos at every later position. The page count and tab labels come only from the titles passed
 * in, so their order must match these positions.
 */
package com.wellera.lvzhou.adapter.association;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.association.AssociationListFragment;
import com.wellera.lvzhou.ui.fragment.association.ShortVideoFragment;
import com.wellera.lvzhou.ui.fragment.home.goods.GoodsCategoryFragment;

/**
 * @packname com.wellera.lvzhou.adapter.association
 */
public class AssociationFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public AssociationFragmentAdapter(FragmentManager fm, String... titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and FragmentPagerAdapter asks for one only when the
        // fragment manager does not already hold that page.
        if (position == 0) return GoodsCategoryFragment.newInstance();
        else if (1 == position) return AssociationListFragment.newInstance();
        else return ShortVideoFragment.newInstance();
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
