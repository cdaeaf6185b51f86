/*
 * Feeds a ViewPager with ready-made fragments; page i pairs the fragment and the category name at
 * index i of two lists passed in together.
 */
package com.wellera.lvzhou.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.model.home.GoodsCategoryChildModel;

import java.util.List;

/**
 * 商品分类页签：第 i 页是 fragments 的第 i 个，标题是第 i 个分类的名称
 */
public class GoodsClassifyAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<GoodsCategoryChildModel> mCategories;

    public GoodsClassifyAdapter(FragmentManager fm, List<Fragment> fragments, List<GoodsCategoryChildModel> categories) {
        super(fm);
        mFragments = fragments;
        mCategories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so the category list needs at least
        // as many entries, or getPageTitle throws for the missing index.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getCat_name();
    }
}
