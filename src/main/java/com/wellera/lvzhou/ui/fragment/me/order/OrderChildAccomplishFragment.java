/*
 * Lists finished orders in a vertical RecyclerView, with whiteSmoke 12dp dividers that form
 * visible gaps between cards. initRecycler attaches an empty OrderChildAccomplishAdapter.
 * onLazyInitView then fills it from DataServer.getGoodsData(), so the adapter must exist before
 * that callback fires. Rows have no click handling here.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.OrderChildAccomplishAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

public class OrderChildAccomplishFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private OrderChildAccomplishAdapter mAdapter;

    public static OrderChildAccomplishFragment newInstance() {
        Bundle args = new Bundle();
        OrderChildAccomplishFragment fragment = new OrderChildAccomplishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_child_accomplish;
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
        // Starts with no rows; the goods list is supplied only by onLazyInitView.
        mAdapter = new OrderChildAccomplishAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Replaces the adapter's entire list. This relies on init having already built mAdapter.
        mAdapter.setNewData(DataServer.getGoodsData());
    }
}
