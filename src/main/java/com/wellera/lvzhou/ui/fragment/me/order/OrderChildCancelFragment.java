/*
 * Lists cancelled orders with whiteSmoke 12dp gaps and opens refund details when a row is tapped.
 * initRecycler builds the layout, the divider and an empty adapter with its click listener.
 * onLazyInitView fills the rows from DataServer.getGoodsData(). Navigation goes through the parent
 * fragment, so this page only works when hosted inside an OrderFragment.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.OrderChildCancelAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

import java.util.Objects;

/**
 * 已取消
 */
public class OrderChildCancelFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private OrderChildCancelAdapter mAdapter;

    public static OrderChildCancelFragment newInstance() {
        Bundle args = new Bundle();
        OrderChildCancelFragment fragment = new OrderChildCancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_child_cancel;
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
        mAdapter = new OrderChildCancelAdapter(null);
        // Every row opens the same RefundDetailsFragment; position is not used. The page is
        // started on the parent fragment. requireNonNull throws if there is no parent, and the
        // cast throws ClassCastException if the parent is not an OrderFragment.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ((OrderFragment) Objects.requireNonNull(getParentFragment())).start(RefundDetailsFragment.newInstance()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Supplies the full list in one call; mAdapter must already have been created by
        // initRecycler.
        mAdapter.setNewData(DataServer.getGoodsData());
    }
}
