/*
 * Sets up an album screen as a vertical list with thin gray dividers, backed by an
 * ApplyListAdapter that starts empty. The group id comes from the arguments that newInstance
 * stores, and init reads it back before building the list. The code here sends no request, so the
 * list stays empty.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.ApplyListAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;

/**
 * des:相册
 */
public class PhotoListFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String groupId;
    private ApplyListAdapter mAdapter;

    public static PhotoListFragment newInstance(String param1) {
        Bundle args = new Bundle();
        PhotoListFragment fragment = new PhotoListFragment();
        // The key "groupId" must match the one init reads.
        args.putString("groupId",param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_photo_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Relies on the arguments bundle that newInstance always sets.
        groupId = getArguments().getString("groupId");
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(_mActivity)
                        .color(getResources().getColor(R.color.gray95))
                        .sizeResId(R.dimen.dp_1)
                        .build());
        mAdapter = new ApplyListAdapter(null);
        // The child-click listener is registered, but it takes no action.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

}
