/*
 * Shows one tab of the user's warehouse goods, the tab index being sent as the query's type. Pages
 * load through requsetData on refresh and load-more. Each row offers a delete button and a status
 * button, which call updateGroupShopStatus with operation type 3, or with 1 or 2 chosen from the
 * row's status. When a request succeeds, the row is found again by goods id through findPosition.
 * The row is then updated in place on tab 0 or removed on the other tabs.
 */
package com.wellera.lvzhou.ui.fragment.me.merchandise;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.shop.MerchandiseManagementAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.shop.GroupShopModel;
import com.wellera.lvzhou.model.shop.MerchandiseInfo;
import com.wellera.lvzhou.observer.DataObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class MerchandiseManagementChildFragment extends BaseDefFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The tab position given by the parent pager, and 0 when there are no arguments; it is both
     * the query type and the switch for how operationData updates a row.
     */
    private int type = 0;

    public static MerchandiseManagementChildFragment newInstance(int type) {
        MerchandiseManagementChildFragment fragment = new MerchandiseManagementChildFragment();
        Bundle args = new Bundle();
        args.putInt("arg_tag", type);
        fragment.setArguments(args);
        return fragment;
    }

    private MerchandiseManagementAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_merchandise_management_child;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("arg_tag", 0);
        }
        initRecycler();
    }


    // 空布局
    private void initRecycler() {
        // This fragment handles both refresh and load-more events from the layout.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        @SuppressLint("InflateParams")
        View emptyView = getLayoutInflater().inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new MerchandiseManagementAdapter(null);
        // The row is looked up again by goods id when the delete or status request returns.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupShopModel model = mAdapter.getItem(position);
                if (model == null) return;
                switch (view.getId()) {
                    case R.id.tv_delete:
                        deleteData(model.getId(), position);
                        break;

                    case R.id.tv_operation:
                        // Status "-1" sends operation 2 and "0" sends operation 1; "1" only shows
                        // a toast, and any other status does nothing.
                        switch (model.getStatus()) {
                            case "-1":
                                operationData(2, model.getId(), position);
                                break;
                            case "0":
                                operationData(1, model.getId(), position);
                                break;
                            case "1":
                                ToastUtils.showShort("已删除做恢复操作");
                                break;
                        }
                        break;
                }
            }
        });
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        requsetData(true);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init starts a refresh, which reaches onRefresh and loads page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * page is the next page to request, reset to 1 on refresh and advanced after each non-empty
     * page; pageCount comes from the response meta.
     */
    private int page = 1;
    private int pageCount = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Once page passes pageCount (e.g. page 4 with pageCount 3), no request is made and the
        // load-more animation is ended here.
        if (page > pageCount) {
            ToastUtils.showShort("没有更多数据了");
            mRefreshLayout.finishLoadMore();
        } else {
            requsetData(false);
        }
    }

    /**
     * Requests ten goods per page for this tab's type, then either replaces the rows on refresh or
     * appends them on load-more.
     */
    private void requsetData(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("per-page", 10);//每页显示多少条商品
        if (refresh) {
            page = 1;
        }
        map.put("page", page);//第几页
        RxHttpUtils
                .createApi(GoodsApi.class)
                .queryMyWareHouse(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MerchandiseInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (refresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onSuccess(MerchandiseInfo data) {
                        if (refresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        // An empty response clears the rows only on refresh; an empty load-more
                        // leaves the list and page unchanged.
                        if (data == null || data.getItems().isEmpty() || data.getMeta() == null) {
                            if (refresh) {
                                mAdapter.setNewData(null);
                            }
                            return;
                        }
                        page++;
                        if (refresh) {
                            // No separate copy of the items is kept; the adapter's data is the
                            // only list that findPosition searches.
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                        }
                        pageCount = data.getMeta().getPageCount();
                    }

                });
    }

    /**
     * @param operationType 条件
     * @param goodsId       商品id
     * @param position      更改状态的条目
     */
    private void operationData(int operationType, String goodsId, int position) {
        // Sends the operation type for one goods id; the row is changed only after the server
        // answers with success.
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("type", operationType);
        RxHttpUtils
                .createApi(GoodsApi.class)
                .updateGroupShopStatus(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        int index = findPosition(goodsId);
                        if (index < 0) return;
                        // On tab 0 the row stays and its status flips: operation 1 sets "-1" and
                        // operation 2 sets "0". These match the click mapping, so the next tap
                        // sends the opposite operation.
                        if (type == 0) {
                            String state = "0";
                            switch (operationType) {
                                case 1:
                                    state = "-1";
                                    break;
                                case 2:
                                    state = "0";
                                    break;
                            }
                            GroupShopModel model = mAdapter.getItem(index);
                            model.setStatus(state);
                            mAdapter.notifyItemChanged(index);
                        } else {
                            // 需要删除当前条目
                            mAdapter.remove(index);
                        }
                    }

                });
    }

    /**
     * Linear scan that returns the first row whose id equals goodsId, or -1 when the row is gone,
     * for example after a refresh while the request was pending. goodsId must not be null.
     */
    private int findPosition(String goodsId) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (goodsId.equals(mAdapter.getData().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Operation type 3 removes the row on success, whatever the tab.
     */
    private void deleteData(String goodsId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("type", 3);
        RxHttpUtils
                .createApi(GoodsApi.class)
                .updateGroupShopStatus(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        int index = findPosition(goodsId);
                        if (index < 0) return;
                        mAdapter.remove(index);
                    }
                });
    }
}
