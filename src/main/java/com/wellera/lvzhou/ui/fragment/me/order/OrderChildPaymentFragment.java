/*
 * Shows the to-pay tab as a plain list. init sets up the RecyclerView with dividers and an empty
 * adapter, and onLazyInitView later fills it with DataServer.getGoodsData(). Unlike
 * OrderChildFragment, it has no empty view and handles no taps.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.OrderChildPaymentAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

public class OrderChildPaymentFragment extends BaseDefFragment {

    private OrderChildPaymentAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_child_payment;
    }

    public static OrderChildPaymentFragment newInstance() {
        Bundle args = new Bundle();
        OrderChildPaymentFragment fragment = new OrderChildPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler(){

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Puts a whiteSmoke gap sized by R.dimen.dp_12 between rows, the same divider the other
        // order tabs here use.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity).color(_mActivity.getResources().getColor(R.color.whiteSmoke)).sizeResId(R.dimen.dp_12).build());
        // Created with null, so the list starts empty until data arrives.
        mAdapter = new OrderChildPaymentAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Depends on init having run first, since mAdapter is created there; each call replaces
        // the whole list.
        mAdapter.setNewData(DataServer.getGoodsData());
    }
}
