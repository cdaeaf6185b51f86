/*
 * Shows a paged merchant list in a RecyclerView, with a search box that filters the pages loaded
 * so far by contact. onLazyInitView loads page 1 through requestData with type 0, which replaces
 * both the adapter data and the search source list. Scrolling to the end asks for the next page
 * with type 1, which appends to both. After each load or search the fragment posts the adapter's
 * item count as a string under code 1048835. Tapping an item or its child view posts a
 * StartBrotherEvent carrying a FriendsFragment built from that item's im_identifier.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.MerchantAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.me.merchant.MerchantFriendInfo;
import com.wellera.lvzhou.model.me.merchant.MerchantFriendModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarSearch;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 功能：商务列表
 */

public class MerchantFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.abs_search)
    ActionBarSearch abs_search;

    private MerchantAdapter mAdapter;
    /**
     * Holds the items of every page loaded so far, so the search filters all of them.
     */
    private List<MerchantFriendModel> mMerchatModelList = new ArrayList<>();
    /**
     * Reused buffer for search hits; it is cleared on every search and then handed to the adapter
     * when the query is not empty.
     */
    private List<MerchantFriendModel> mListSearch = new ArrayList<>();

    /**
     * Both click listeners set this to the tapped item, even when the adapter returns null for
     * that position.
     */
    private MerchantFriendModel mMerchantModel;

    /**
     * Last page requested; the load-more listener increments it before comparing it with
     * pageCount.
     */
    private int page = 1;
    /**
     * Total pages from the response's _meta; it starts at 1, so load-more ends at once until a
     * response reports more pages.
     */
    private int pageCount = 1;

    public static MerchantFragment newInstance() {
        return new MerchantFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_merchant;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        EditText etSearch = abs_search.getEditTextView();
        // Enter is handled only on ACTION_DOWN, so one key press runs one search; returning false
        // leaves the key for the EditText to handle as well.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                // 搜索并隐藏键盘
                loadSearchList(Objects.requireNonNull(etSearch.getText()).toString());
                hideSoftInput();
            }
            return false;
        });
        // Inflated against the RecyclerView's parent without attaching, so its layout params suit
        // that parent while the adapter decides when to show it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_courstormer_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts with no data; requestData fills it after the lazy init.
        mAdapter = new MerchantAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            final MerchantFriendModel item = mAdapter.getItem(position);
            mMerchantModel = item;
            if (item == null) {
                return;
            }
            // Posted through EventBusUtil; MyCustormerFragment.receiveEvent handles EventCode.A by
            // starting the carried targetFragment.
            EventBusUtil.sendEvent(new Event<>(EventCode.A,
                    new StartBrotherEvent(FriendsFragment
                            .newInstance(3, null, item.getIm_identifier()))));
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            mMerchantModel = mAdapter.getItem(position);
            if (mMerchantModel == null) {
                return;
            }
            // Same target as the item click, but posted through RxBus instead of EventBusUtil.
            RxBus.getInstance().post(new Event<>(EventCode.A,
                    new StartBrotherEvent(FriendsFragment
                            .newInstance(3, null, mMerchantModel.getIm_identifier()))));
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with pageCount 3 and page 3, page becomes 4 and fails the check, so the
            // adapter is told no more data exists while page stays at 4.
            int i = ++page;
            if (i <= pageCount) {
                requestData(i, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Uses String.contains, so matching is case-sensitive: the query "Li" keeps the contact "Lily"
     * but not "lily". Items with a null contact never match.
     */
    private void loadSearchList(String search) {
        mListSearch.clear();
        if (StringUtils.isEmpty(search)) {
            // An empty query restores a copy of every loaded item, so later adapter changes leave
            // the search source untouched.
            mAdapter.setNewData(new ArrayList<>(mMerchatModelList));
        } else {
            for (MerchantFriendModel friendModel : mMerchatModelList) {
                if (friendModel.getContact() == null) {
                    continue;
                }
                if (friendModel.getContact().contains(search)) {
                    mListSearch.add(friendModel);
                }
            }
            mAdapter.setNewData(mListSearch);
        }
        // Posts the count now shown, for example "3" after three matches, under the same code
        // requestData uses.
        RxBus.getInstance().post(new Event<>(1048835, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load: page is still 1 here, and type 0 replaces any existing data.
        requestData(page, 0);
    }

    /**
     * type 0 replaces the list and type 1 appends a load-more page. The page parameter shadows the
     * field, so the error path writes MerchantFragment.this.page. Each call asks for 20 items.
     */
    private void requestData(int page, final int type) {
        RxHttpUtils.createApi(UserApi.class).getMerchantList(MyApplication.getAccessToken(), page, 20)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MerchantFriendInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            // Rolls the counter back so the next scroll retries the same page: a
                            // failed request for page 4 leaves the field at 3.
                            MerchantFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MerchantFriendInfo merchantFriendInfo) {
                        // A missing body or item list still ends the load-more spinner, but the
                        // data, pageCount and the posted count stay unchanged.
                        if (merchantFriendInfo == null || merchantFriendInfo.getItems() == null) {
                            if (type == 1) {
                                mAdapter.loadMoreComplete();
                            }
                            return;
                        }
                        List<MerchantFriendModel> items = merchantFriendInfo.getItems();
                        if (type == 0) {
                            // The search source gets its own copy, while the adapter receives the
                            // response list itself.
                            mMerchatModelList = new ArrayList<>(items);
                            mAdapter.setNewData(items);
                        } else {
                            mMerchatModelList.addAll(items);
                            mAdapter.addData(items);
                            mAdapter.loadMoreComplete();
                        }
                        MetaModel metaModel = merchantFriendInfo.get_meta();
                        if (metaModel != null) {
                            // Refreshed on every successful page, so the limit follows the latest
                            // total the server reports.
                            pageCount = metaModel.getPageCount();
                        }
                        RxBus.getInstance().post(new Event<>(1048835, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));
                    }
                });
    }

}
