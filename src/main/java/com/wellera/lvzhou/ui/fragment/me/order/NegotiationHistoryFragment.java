/*
 * Shows negotiation history entries as a vertical list. initRecycler sets up a linear layout, a
 * transparent 10dp divider that only adds space between rows, and an empty
 * NegotiationHistoryAdapter. The rows come later, in onLazyInitView, from
 * DataServer.getShopTagData(). That callback depends on init having created the adapter first.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.NegotiationHistoryAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

public class NegotiationHistoryFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private NegotiationHistoryAdapter mAdapter;


    public static NegotiationHistoryFragment newInstance() {
        Bundle args = new Bundle();
        NegotiationHistoryFragment fragment = new NegotiationHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_negotiation_history;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(_mActivity).
                        color(_mActivity.getResources().getColor(R.color.transparent))
                        .sizeResId(R.dimen.dp_10).build()
        );
        // No data at creation; the list stays empty until setNewData runs.
        mAdapter = new NegotiationHistoryAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Swaps in the complete row list in one call. A null mAdapter here would mean initRecycler
        // has not run yet.
        mAdapter.setNewData(DataServer.getShopTagData());
    }

}
