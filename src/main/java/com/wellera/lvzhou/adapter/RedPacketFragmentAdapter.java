/*
 * Supplies the pages of the send-red-packet screen. Page 0 is the cash page, and every other
 * position is a voucher page.
 */
package com.wellera.lvzhou.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellera.lvzhou.ui.fragment.contacts.CashFragment;
import com.wellera.lvzhou.ui.fragment.contacts.CertificateFragment;

/**
 * 发红包: the cash page (CashFragment) and the voucher page (CertificateFragment), titled by
 * array_packet_tag.
 */
public class RedPacketFragmentAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;

    public RedPacketFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gives a voucher page. A titles array longer than two would
        // therefore add extra voucher pages, because getCount follows the number of titles.
        return position == 0 ? CashFragment.newInstance() : CertificateFragment.newInstance();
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
