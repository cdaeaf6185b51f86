/*
 * Shows a paged list of moments and opens a moment's detail screen when its row is tapped. Page
 * requests carry the list type, the page number, a page size of 20, a fixed moment_state of "1"
 * and, when set, a user id. Each response is appended to momentList and to the adapter. Requests
 * are issued from the adapter's load-more callback, which compares pageIndex with the pageCount
 * from the last response that carried _meta.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentListsAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentListEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentTweetListFragment extends BaseDefFragment {

    public static final String MOMENT_TYPE_PLAZA = "plaza";
    public static final String MOMENT_TYPE_NEAR = "near";
    public static final String MOMENT_TYPE_GUEST = "guest";
    public static final String MOMENT_TYPE_ALL = "all";
    public static final String MOMENT_TYPE_SELF = "self";
    public static final String MOMENT_TYPE_OTHER="other";
    public static final String MOMENT_TYPE_FANS="fans";
    public static final String MOMENT_TYPE_FRIEND="friend";
    public static final String MOMENT_TYPE_MY="my";
    public static final String MOMENT_TYPE_FOLLOW="follow";


    private RecyclerView rvMomentList;
    private boolean isFirst = true;
    /**
     * Last page requested. It is raised before each load-more and lowered again when that request
     * fails, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Page total from the last response that carried _meta. It is 0 before any such response, so
     * load-more then ends the list at once.
     */
    private int pageCount;
    private boolean canLoadMore = true;
    /**
     * Moments in display order, filled alongside the adapter. Row taps read from this list by
     * position.
     */
    private List<MomentItemModel> momentList = new ArrayList<>();
    private MomentListsAdapter mMomentListsAdapter;
    /**
     * Sent as the type parameter of every page request; userId is added as user_id only when it is
     * non-empty.
     */
    private String type;
    private String userId;

    public static MomentTweetListFragment newInstance() {
        Bundle args = new Bundle();
        MomentTweetListFragment fragment = new MomentTweetListFragment();
        return fragment;
    }

    /**
     * Sets isFirst to false the first time the fragment becomes visible; later calls leave it
     * false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirst) {
                isFirst = false;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_moment_list;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        getArguments();
        rvMomentList = rootView.findViewById(R.id.rv_moment_list);
        rvMomentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        mMomentListsAdapter = new MomentListsAdapter(momentList, null);
        rvMomentList.setAdapter(mMomentListsAdapter);
        // Runs at the end of the list, doing pageIndex++ first. With pageCount 2, the first call
        // loads page 2 as loadType 1, and the next (pageIndex 3) marks the list finished.
        mMomentListsAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex <= pageCount) {
                getMomentList(pageIndex, 1);
            } else {
                mMomentListsAdapter.loadMoreEnd(false);
            }
        }, rvMomentList);

        mMomentListsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position is checked against momentList because the tap reads the moment from
                // that list, not from the adapter.
                if (i >=0 && momentList.size()>i){
                    MomentDetailActivity.startActivity(_mActivity,momentList.get(i));
                }
            }
        });

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    private void getMomentList(int index, int loadType) {
        // Values are Objects, so the page number and size go out as integers, unlike the string
        // maps used by the comment and message lists.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageIndex", index);
        map.put("pageSize", 20);
        map.put("moment_state", "1");
        if (!TextUtils.isEmpty(userId)){
            map.put("user_id", userId);
        }
        RxHttpUtils
                .createApi(MomentsApi.class)
                .getMomentList(MyApplication.getAccessToken(), map)
                .compose(Transformer.<MomentListEntity>switchSchedulers())
                .subscribe(new DataObserver<MomentListEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (loadType == 1) {
                            pageIndex--;
                            mMomentListsAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MomentListEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // Items are appended to momentList before the adapter for both load types,
                        // so row taps by position reach the right moment.
                        momentList.addAll(data.items);
                        // loadType 0 replaces the adapter rows, and loadType 1 appends them and
                        // completes the load-more footer. No empty view is shown or hidden here.
                        if (loadType == 0) {
                            mMomentListsAdapter.setNewData(data.items);
                        } else {
                            mMomentListsAdapter.addData(data.items);
                            mMomentListsAdapter.loadMoreComplete();
                        }
                        // A response without _meta keeps the previous pageCount.
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
                        }
                    }
                });
    }


}
