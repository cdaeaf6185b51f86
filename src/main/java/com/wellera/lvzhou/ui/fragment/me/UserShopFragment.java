/*
 * Lets the user pick goods from their own warehouse list and submit them to the group named by the
 * "arg_tag" argument. Pages of goods are loaded by requestData whenever the refresh layout fires a
 * refresh or a load-more. Every loaded item is kept in mList, and the adapter shows either all of
 * them or only those matching the search text held in mSearch. Tapping a row child toggles its
 * check flag. The toolbar operation button collects the checked rows into checkList and sends
 * their ids through addData, which returns checkList as the fragment result and pops the fragment.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.shop.UserGroupShopAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.shop.GroupShopModel;
import com.wellera.lvzhou.model.shop.MerchandiseInfo;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.FairySearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.actionbarex.ActionBarEx;

public class UserShopFragment extends BaseDefFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.toolbar)
    ActionBarEx toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ImageView ivSearch;
    private FairySearchView etSearch;

    /**
     * Stores the group id under "arg_tag"; init reads it back into groupId, which addData sends as
     * group_id.
     */
    public static UserShopFragment newInstance(String tag) {
        UserShopFragment fragment = new UserShopFragment();
        Bundle args = new Bundle();
        args.putString("arg_tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays "" when the fragment has no arguments.
     */
    private String groupId = "";
    private UserGroupShopAdapter mAdapter;
    /**
     * Rebuilt on every checkData call from the rows the adapter holds at that moment, so checked
     * rows that an active search hides are not included.
     */
    private List<GroupShopModel> checkList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_shop;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        LinearLayout actionBar = toolbar.getActionBar();
        // The back icon pops without setting any fragment result.
        actionBar.findViewById(R.id.iv_back).setOnClickListener(view -> {
            pop();
        });
        actionBar.findViewById(R.id.tv_operation).setOnClickListener(view -> {
            checkData();
        });
        etSearch = actionBar.findViewById(R.id.et_search);
        ivSearch = actionBar.findViewById(R.id.iv_search);
        // The search icon and the search field replace each other; recoveryData swaps them back.
        ivSearch.setOnClickListener(v -> {
            ivSearch.setVisibility(View.GONE);
            etSearch.setVisibility(View.VISIBLE);
        });
        // Emptying the field restores the full list at once, while non-empty text filters only
        // when enter is pressed.
        etSearch.setOnEditChangeListener(nowContent -> {
            if (StringUtils.isEmpty(nowContent)) {
                recoveryData();
            }
        });
        etSearch.setOnClearClickListener(oldContent -> {
            recoveryData();
        });
        etSearch.setOnEnterClickListener(content -> {
            if (StringUtils.isEmpty(content)) {
                recoveryData();
            } else {
                searchData(content);
            }
        });
    }

    /**
     * Passes a new list built from mList, so the adapter and mList never share one list object.
     */
    private void recoveryData() {
        mSearch = null;
        mAdapter.setNewData(new ArrayList<>(mList));
        etSearch.setVisibility(View.GONE);
        ivSearch.setVisibility(View.VISIBLE);
        hideSoftInput();
    }

    /**
     * Matching uses String.contains, so it is a case-sensitive substring test: "apple" matches
     * "green apple" but not "Apple". Null rows are skipped, and mSearch is stored so pages loaded
     * later are filtered the same way.
     */
    private void searchData(String search) {
        mSearch = search;
        List<GroupShopModel> searchList = new ArrayList<>();
        for (GroupShopModel model : mList) {
            if (model != null && model.getName().contains(search)) {
                searchList.add(model);
            }
        }
        mAdapter.setNewData(searchList);
        hideSoftInput();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            groupId = getArguments().getString("arg_tag");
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
        mAdapter = new UserGroupShopAdapter(null);
        // Any child view of a row toggles the check flag; position indexes the adapter's current
        // data, which may be the filtered list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupShopModel model = mAdapter.getItem(position);
            if (model == null) return;
            model.setCheck(!model.isCheck());
            mAdapter.notifyItemChanged(position);
        });
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init starts a refresh, which reaches onRefresh and loads page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Holds every loaded item unfiltered, in load order; searchData and recoveryData both build
     * the shown list from it.
     */
    private List<GroupShopModel> mList = new ArrayList<>();

    /**
     * The active search text, or null when the full list is shown.
     */
    private String mSearch = null;

    /**
     * page is the next page to request and pageCount is the total reported by the last response;
     * onLoadMore compares the two.
     */
    private int page = 1;
    private int pageCount = 1;

    /**
     * Always asks for type 1, ten items per page. For example, a refresh requests page 1 and a
     * success moves page to 2, so the next load-more requests page 2.
     */
    private void requestData(boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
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
                        // An empty page leaves page and pageCount as they were; an empty refresh
                        // also empties mList and the shown rows.
                        if (data == null || data.getItems().isEmpty() || data.getMeta() == null) {
                            if (refresh) {
                                mList.clear();
                                mAdapter.setNewData(null);
                            }
                            return;
                        }
                        // page advances only after a non-empty page, so a failed or empty load is
                        // asked for again next time.
                        page++;
                        // While a search is active only the matching items of the page are shown.
                        List<GroupShopModel> newList = new ArrayList<>();
                        for (GroupShopModel model : data.getItems()) {
                            if (mSearch == null || (model != null && model.getName().contains(mSearch))) {
                                newList.add(model);
                            }
                        }
                        if (refresh) {
                            // mList is cleared on refresh and then refilled below, so it holds
                            // the new page in full.
                            mList.clear();
                            mAdapter.setNewData(newList);
                        } else {
                            // Load-more appends only the matching items to the shown rows, while
                            // the whole page still goes into mList below.
                            mAdapter.addData(newList);
                        }
                        // The page is added unfiltered whatever the search, so recoveryData can
                        // later show it.
                        mList.addAll(data.getItems());
                        // Taken from the latest response each time, so a changed total on the
                        // server is picked up.
                        pageCount = data.getMeta().getPageCount();
                    }

                });
    }

    private void checkData() {
        List<String> list = new ArrayList<>();
        checkList.clear();
        // Reads the check flag from the adapter's rows; these are the same objects held in mList,
        // so flags survive a search being opened or cleared.
        for (GroupShopModel model : mAdapter.getData()) {
            if (model.isCheck()) {
                list.add(model.getId());
                checkList.add(model);
            }
        }
        if (list.isEmpty()) {
            // With nothing checked, only a toast is shown and no request is sent.
            ToastUtils.showShort("请先选择需要添加的社区商品");
            return;
        }
        addData(list);
    }

    private void addData(List<String> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("type", 1);
        // The ids are joined by Arrays.toString into one goods_id value, e.g. ids "12" and "34"
        // become "[12, 34]".
        String[] arr = new String[list.size()];
        list.toArray(arr);
        map.put("goods_id", Arrays.toString(arr));
        RxHttpUtils
                .createApi(GoodsApi.class)
                .managementGroupShops(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {

                    // An error message equal to "OK" takes the same path as onSuccess; any other
                    // message is only shown as a toast and the fragment stays open.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (StringUtils.equals(errorMsg, "OK")) {
                            Bundle bundle = new Bundle();
                            // checkList is an ArrayList, which is what makes the Serializable cast
                            // hold.
                            bundle.putSerializable("result_ok", (Serializable) checkList);
                            setFragmentResult(Activity.RESULT_OK, bundle);
                            pop();
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("result_ok", (Serializable) checkList);
                        setFragmentResult(Activity.RESULT_OK, bundle);
                        pop();
                    }

                });
    }

    /**
     * With pageCount 3, loading page 3 moves page to 4, so the next pull stops here with a toast
     * and ends the load-more animation.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (page > pageCount) {
            ToastUtils.showShort("没有更多数据了");
            mRefreshLayout.finishLoadMore();
        } else {
            requestData(false);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData(true);
    }
}
