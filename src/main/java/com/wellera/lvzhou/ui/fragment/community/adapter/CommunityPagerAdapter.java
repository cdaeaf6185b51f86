/*
 * Serves a ViewPager from two index-aligned lists: page i shows the i-th fragment and is titled
 * with the i-th category's name.
 */
package com.wellera.lvzhou.ui.fragment.community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.model.association.CategoryTypeModel;

import java.util.List;

/**
 * One page per group category; the category's name is the page title.
 */
public class CommunityPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<CategoryTypeModel> categories;

    public CommunityPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<CategoryTypeModel> categories) {
        super(fm);
        this.fragments = fragments;
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The fragment list alone sets the page count; a shorter category list makes getPageTitle
        // throw for pages without a category.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategory_name();
    }
}
