/*
 * Lists the current user's moment messages page by page, under a title bar whose back icon closes
 * the hosting activity. Page one is requested on lazy initialisation and later pages from the
 * adapter's load-more callback, with pageIndex and pageCount carrying the paging state between
 * them. A non-empty first page triggers a mark-as-read request, and its success posts an event.
 * Tapping a message fetches the full moment before opening its detail screen.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentMessageAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentMessageEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public class MomentMessageListFragment extends BaseDefFragment {

    private RecyclerView rvCommentList;
    private TextView tvEmpty;
    private ActionBarCommon topBar;
    /**
     * Last page requested. It is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * Page total from the server. It stays 0 when the first page is empty, because that path
     * returns before reading _meta, so load-more then ends immediately.
     */
    private int pageCount;
    private boolean canLoadMore = true;
    private MomentMessageAdapter mCommentAdapter;

    public static MomentMessageListFragment newInstance() {
        Bundle args = new Bundle();
        MomentMessageListFragment fragment = new MomentMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_moment_message_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // Binds the list, empty view and toolbar and sets up paging and row taps. The adapter
        // starts with no rows and receives them from the first response.
        super.init(rootView, savedInstanceState);
        getArguments();
        rvCommentList = rootView.findViewById(R.id.rv_moment_comment_list);
        tvEmpty = rootView.findViewById(R.id.tv_empty);
        topBar=rootView.findViewById(R.id.toolbar);

        rvCommentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        mCommentAdapter = new MomentMessageAdapter( null);
        rvCommentList.setAdapter(mCommentAdapter);
        // With pageCount 2, the first scroll to the end loads page 2 as loadType 1, and the next
        // one (pageIndex 3) marks the list as finished.
        mCommentAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex <= pageCount) {
                getMessageList(pageIndex, 1);
            } else {
                mCommentAdapter.loadMoreEnd(false);
            }
        }, rvCommentList);

        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A message row carries only the moment id, so the full moment is requested before
                // the detail screen can open.
                MomentMessageEntity.MessageBean bean = mCommentAdapter.getItem(i);
                getMomentDetail(bean.momentId);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        // The back icon closes the whole hosting activity rather than popping this fragment.
        topBar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View view) {
                _mActivity.finish();
            }
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Starts with page one as loadType 0.
        getMessageList(pageIndex, 0);

    }

    /**
     * Requests 20 messages per page. loadType 0 replaces the rows, loadType 1 appends them and
     * completes the load-more footer, and only loadType 1 failures roll back pageIndex.
     */
    private void getMessageList(int index, int loadType) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", index + "");
        map.put("pageSize", "20");
        RxHttpUtils
                .createApi(MomentsApi.class)
                .getMessageList(MyApplication.getAccessToken(), map)
                .compose(Transformer.<MomentMessageEntity>switchSchedulers())
                .subscribe(new DataObserver<MomentMessageEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (loadType == 1) {
                            pageIndex--;
                            mCommentAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MomentMessageEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // An empty first page shows the empty view and stops there: no rows are
                        // set, nothing is marked read and pageCount is not updated.
                        if (loadType == 0 && ListUtil.isEmpty(data.items)) {
                            tvEmpty.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (loadType == 0) {
                            mCommentAdapter.setNewData(data.items);
                            // Messages are marked read only after a non-empty first page is shown;
                            // later pages do not repeat the request.
                            setMessageRead();
                        } else {
                            mCommentAdapter.addData(data.items);
                            mCommentAdapter.loadMoreComplete();
                        }
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
                        }
                    }
                });
    }

    /**
     * Sends the mark-as-read request with only the access token. A failure shows the error and
     * sends no event.
     */
    private void setMessageRead() {
        RxHttpUtils
                .createApi(MomentsApi.class)
                .setMessageRead(MyApplication.getAccessToken())
                .compose(Transformer.<Integer>switchSchedulers())
                .subscribe(new DataObserver<Integer>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Integer data) {
                        // report that no unread messages are left
                        EventBusUtil.sendEvent(new Event<>(196611, 0));
                    }
                });
    }


    private void getMomentDetail(String momentId) {
        RxHttpUtils
                .createApi(MomentsApi.class)
                .getMomentDetail(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.<MomentItemModel>switchSchedulers())
                .subscribe(new DataObserver<MomentItemModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentItemModel momentItemModel) {
                        // Opens the detail screen only when the server returned a moment with a
                        // non-empty id; otherwise the tap has no visible effect.
                        if (momentItemModel!=null && !TextUtils.isEmpty(momentItemModel.id)){
                            MomentDetailActivity.startActivity(_mActivity,momentItemModel);
                        }
                    }
                });
    }

}
