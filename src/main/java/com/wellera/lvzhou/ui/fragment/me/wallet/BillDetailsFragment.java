/*
 * Bill detail screen that only inflates its layout. It takes no arguments and loads no data, so
 * everything shown comes from the layout itself.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

/**
 * 账单详情
 */
public class BillDetailsFragment extends BaseDefFragment {

    public static BillDetailsFragment newInstance() {
        Bundle args = new Bundle();
        BillDetailsFragment fragment = new BillDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bill_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}
