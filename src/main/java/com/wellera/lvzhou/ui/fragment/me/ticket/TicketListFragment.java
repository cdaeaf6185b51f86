/*
 * Shows a ticket list in a vertical RecyclerView through TicketListAdapter. initRecycler fills the
 * backing list with the strings 0, 1 and 2, builds the adapter from it, adds white dividers sized
 * by dp_10 and sets an item click listener, then attaches the adapter. tvCount is bound from the
 * layout alongside the list.
 */
package com.wellera.lvzhou.ui.fragment.me.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.ticket.TicketListAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class TicketListFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private TicketListAdapter mAdapter;
    /**
     * Filled in initRecycler before the adapter is built from it.
     */
    private ArrayList<String> mList = new ArrayList<>();

    /**
     * Creates the fragment with an empty argument Bundle, so it takes no input values.
     */
    public static TicketListFragment newInstance() {
        Bundle args = new Bundle();
        TicketListFragment fragment = new TicketListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ticket_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        // Adds the strings 0, 1 and 2, which gives three rows.
        for (int i = 0; i < 3; i++) {
            mList.add(String.valueOf(i));
        }
        // A LinearLayoutManager with default settings lays the rows out vertically, one per line.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new TicketListAdapter(mList);
        // Rows are separated by dividers whose color is the white resource and whose size comes
        // from the dp_10 dimension.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(_mActivity.getResources().getColor(R.color.white))
                .sizeResId(R.dimen.dp_10)
                .build());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Attached last, once the layout manager, divider and listener are in place.
        mRecyclerView.setAdapter(mAdapter);
    }
}
