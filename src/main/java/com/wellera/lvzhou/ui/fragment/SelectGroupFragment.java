/*
 * Lists communities in a two-column staggered grid and returns the one the user taps to the
 * calling activity as a result. newInstance stores the preselected community and a mode flag, and
 * init reads them back to decide how the adapter loads its data. Mode 0 refreshes by group id
 * alone; any other mode also passes the community owner's IM identifier.
 */
package com.wellera.lvzhou.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.SelectGroupAdapter;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.model.association.CommunityInfoModel;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 选择社群页
 */
public class SelectGroupFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon topBar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SelectGroupAdapter mAdapter;

    private CommunityInfoModel communityInfoModel;
    private int flag;

    /**
     * Both arguments are stored only when the community is non-null with a non-empty id; otherwise
     * the Bundle stays empty and init falls back to mode 0.
     */
    public static SelectGroupFragment newInstance(CommunityInfoModel communityInfoModel, int flag) {
        Bundle args = new Bundle();
        SelectGroupFragment fragment = new SelectGroupFragment();
        if (communityInfoModel != null && !TextUtils.isEmpty(communityInfoModel.getId())) {
            args.putSerializable("arg_data", communityInfoModel);
            args.putInt("arg_tag",flag);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar() {
        topBar.setOnLeftIconClickListener(v -> _mActivity.finish());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_group;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null && args.containsKey("arg_data")) {
            this.communityInfoModel = (CommunityInfoModel) args.getSerializable("arg_data");
            // Read only when arg_data is present, so flag keeps its default of 0 whenever no
            // community was passed.
            flag = args.getInt("arg_tag");
        }
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // Turns off the staggered manager's gap-handling pass, so items are not moved between
        // columns after layout.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity,
                (int) getResources().getDimension(R.dimen.dp_15), 1));
        mAdapter = new SelectGroupAdapter();
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when there are no items.
        View emptyView = LayoutInflater.from(MyApplication.getInstance())
                .inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            // Marks the tapped community as checked and returns it under the same arg_data key,
            // with RESULT_OK, then finishes the host activity.
            communityInfoModel.setChecked(true);
            Intent intent = new Intent();
            intent.putExtra("arg_data", communityInfoModel);
            _mActivity.setResult(Activity.RESULT_OK, intent);
            _mActivity.finish();
        });
        mRecyclerView.setAdapter(mAdapter);
        // With no community, mode 0 refreshes with an empty group id. A nonzero flag can only come
        // from arguments that include a community, so that branch always has one to read.
        if (flag ==0){
            String groupId = "";
            if (communityInfoModel != null) {
                groupId = communityInfoModel.getId();
            }
            mAdapter.refreshData("",groupId,0);
        }else {
            mAdapter.refreshData(communityInfoModel.getUser().getIm_identifier(), communityInfoModel.getId(),1);
        }

    }
}
