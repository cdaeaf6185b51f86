/*
 * Supplies the pages of the order screen's ViewPager. The title array fixes how many pages exist
 * and their tab labels, while getItem builds the fragment for each position. The flag is stored
 * only so it can be handed to the page at position 5.
 */
package com.wellera.lvzhou.adapter.me.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.me.order.OrderChildAccomplishFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderChildCancelFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderChildDeliveryFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderChildExchangeFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderChildFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderChildPaymentFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderChildShipmentsFragment;

/**
 * Description :订单列表适配
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Tab labels; the array's length is the page count, so passing no titles yields an empty
     * pager.
     */
    private String[] mTitles;
    /**
     * Forwarded unchanged to OrderChildExchangeFragment.newInstance and used nowhere else.
     */
    private int mFlag;

    public OrderFragmentAdapter(FragmentManager fragmentManager, int flag, String... titles) {
        super(fragmentManager);
        mTitles = titles;
        mFlag = flag;
    }

    /**
     * Positions 0 to 5 map to fixed pages (5: returns and exchanges, buyer's or merchant's by
     * flag). Every other position falls to the cancel page, so titles beyond the seventh all show
     * cancelled orders.
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
        // fragment for the position, so each page is built once rather than on every swipe.
        switch (position) {
            case 0:
                return OrderChildFragment.newInstance();
            case 1:
                return OrderChildPaymentFragment.newInstance();
            case 2:
                return OrderChildShipmentsFragment.newInstance();
            case 3:
                return OrderChildDeliveryFragment.newInstance();
            case 4:
                return OrderChildAccomplishFragment.newInstance();
            case 5:
                return OrderChildExchangeFragment.newInstance(mFlag);
            default:
                return OrderChildCancelFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the same array that getCount measures, so every position the pager asks for has
        // a title.
        return mTitles[position];
    }
}
