/*
 * Shows the refund-details layout; this class adds nothing beyond choosing that layout and
 * creating the fragment with an empty arguments bundle.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

public class RefundDetailsFragment extends BaseDefFragment {

    public static RefundDetailsFragment newInstance() {
        Bundle args = new Bundle();
        RefundDetailsFragment fragment = new RefundDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_refund_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}
