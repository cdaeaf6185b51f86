/*
 * Hosts the merchandise tabs. Their titles come from a string-array resource, and each page is a
 * child fragment whose type is its tab position. The toolbar's right icon opens an information
 * dialog.
 */
package com.wellera.lvzhou.ui.fragment.me.merchandise;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public class MerchandiseManagementFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;

    public static MerchandiseManagementFragment newInstance() {
        MerchandiseManagementFragment fragment = new MerchandiseManagementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_merchandise_management;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        toolbar.getRightIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // The dialog closes only through its own click handler.
        CurrencyDialog dialog = new CurrencyDialog(_mActivity);
        dialog.setMessage("移动端暂不支持上传商品,\n请您用浏览器打开链接上传商品:\nhttp://goods.example");
        dialog.setOnclick(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The pager gets its adapter before mTabLayout is linked to it, since the tabs are built
        // from that adapter's titles and count.
        mViewPager.setAdapter(new MerchandiseFragmentAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.array_merchandise)));
        mViewPager.setCanScroll(true);
        mTabLayout.setViewPager(mViewPager);
    }

    private static class MerchandiseFragmentAdapter extends FragmentPagerAdapter {

        private String[] mTitles;

        public MerchandiseFragmentAdapter(FragmentManager fm, String... mTitles) {
            super(fm);
            this.mTitles = mTitles;
        }

        @Override
        public Fragment getItem(int position) {
            // Page position becomes the child's type, so position 0, 1 and 2 query types 0, 1 and
            // 2.
            return MerchandiseManagementChildFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            // The number of tabs equals the number of titles in the resource array.
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
