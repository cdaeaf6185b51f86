/*
 * Lists orders awaiting delivery in a vertical RecyclerView, with whiteSmoke 12dp dividers between
 * items. initRecycler attaches an empty OrderChildDeliveryAdapter. onLazyInitView fills it with
 * DataServer.getGoodsData(), so the ordering between init and that callback matters. No row click
 * handling is set.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.OrderChildDeliveryAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

public class OrderChildDeliveryFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private OrderChildDeliveryAdapter mAdapter;

    public static OrderChildDeliveryFragment newInstance() {
        Bundle args = new Bundle();
        OrderChildDeliveryFragment fragment = new OrderChildDeliveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_child_delivery;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }


    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(_mActivity).
                        color(_mActivity.getResources().getColor(R.color.whiteSmoke))
                        .sizeResId(R.dimen.dp_12).build()
        );
        // Empty at creation; rows are filled in only by onLazyInitView.
        mAdapter = new OrderChildDeliveryAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Overwrites the whole adapter list. It fails with a null mAdapter if initRecycler has not
        // run.
        mAdapter.setNewData(DataServer.getGoodsData());
    }
}
