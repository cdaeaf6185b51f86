/*
 * Lists the posts of one community category. newInstance stores the CategoryTypeModel in the
 * arguments, and init reads it and sets up the adapter with a footer and an empty view. Each
 * onResume either refreshes directly or, for category id 76, first starts a one-shot location
 * request whose result comes back as an event carrying coordinates. receiveEvent stores those
 * coordinates and then refreshes. Every load goes through refreshData, which hands the id, special
 * type and last stored coordinates to the adapter; the adapter loads the list and reports back so
 * the pull-to-refresh spinner stops.
 */
package com.wellera.lvzhou.ui.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.ui.fragment.community.adapter.CommunityListAdapter;
import com.wellera.lvzhou.util.LocationUtils;

/**
 * 描述:动态列表页面
 */
public class NewCommunityListFragment extends BaseFragment {
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerCommunity;
    private TextView mTvLoadMore;

    private CommunityListAdapter communityListAdapter;
    private CategoryTypeModel communityTypeModel;
    /**
     * lat and lng start at 0.0 and keep the last received location; every refresh uses them,
     * including pull-to-refresh.
     */
    private double lat;
    private double lng;

    public static Fragment newInstance(CategoryTypeModel communityTypeModel) {
        NewCommunityListFragment newCommunityListFragment = new NewCommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("communityTypeModel", communityTypeModel);
        newCommunityListFragment.setArguments(bundle);
        return newCommunityListFragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is needed for receiveEvent to get the location event at all.
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_commnuity_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        communityTypeModel = (CategoryTypeModel) getArguments().getSerializable("communityTypeModel");
        mRecyclerCommunity = view.findViewById(R.id.recycler_community);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mTvLoadMore = view.findViewById(R.id.tv_load_more);

        initRecycler();
        mRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // location result event
        if (event.getCode() == 196610) {
            LogUtils.e("ADB", "=============================1");
            // The data is cast to ImLocationBean; if it is null nothing is stored and no refresh
            // happens.
            ImLocationBean location = (ImLocationBean) event.getData();
            if (location != null) {
                lat = location.lat;
                lng = location.lng;
                refreshData();
                // Location is stopped after the first usable result, so one request yields one
                // refresh.
                LocationUtils.getInstance().stopLocalService();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Category 76 waits for a location before loading; every other category loads at once with
        // the stored coordinates, which are 0.0 on the first load.
        if (communityTypeModel != null && communityTypeModel.getId() == 76) {
            LocationUtils.getInstance().startLocalOnesService(_mActivity);
        } else {
            refreshData();
        }

    }

    private void initRecycler() {
        mRecyclerCommunity.setLayoutManager(new LinearLayoutManager(getActivity()));
        communityListAdapter = new CommunityListAdapter(this, value -> {
            // A value of 0 ends the spinner; other values leave it as is.
            if (value == 0) {
                mRefreshLayout.setRefreshing(false);
            }
        });

        mRecyclerCommunity.setAdapter(communityListAdapter);
        setFooter();

        setEmptyView();
    }

    private void setEmptyView() {
        View emptyView = View.inflate(getActivity(), R.layout.layout_group_goods_empty, null);
        communityListAdapter.setEmptyView(emptyView);
    }

    private void setFooter() {
        View footerView = View.inflate(getActivity(), R.layout.item_community_footer, null);
        communityListAdapter.setFooterView(footerView);
    }

    private void refreshData() {
        // Does nothing before initRecycler has run or when the arguments held no model.
        if (communityListAdapter != null && communityTypeModel != null) {
            communityListAdapter.refreshData(communityTypeModel.getId(), communityTypeModel.getSpecial_type(), lat, lng);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location service in case its result never arrived before the fragment was
        // destroyed.
        LocationUtils.getInstance().stopLocalService();
    }
}
