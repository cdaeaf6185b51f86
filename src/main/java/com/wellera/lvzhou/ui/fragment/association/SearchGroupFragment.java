/*
 * Searches groups by keyword and shows them in a two-column staggered grid, with collect toggling
 * and paged loading. The first page loads with empty keywords when the fragment is first shown.
 * Enter in the search box replaces it with page 1 for the trimmed text, and load-more appends the
 * following pages for the same keywords. Tapping a card opens either the group's management page
 * or its live page by posting an event. A child tap flips the collect flag at once, then the
 * server response confirms or reverts it.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.AssociationContentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.HashMap;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarSearch;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * des: 搜索社群
 **/
public class SearchGroupFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarSearch toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView with no data; holds CategoryModel items.
     */
    private AssociationContentAdapter mAdapter;
    /**
     * Last requested page; reset to 1 for each new search.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Starts empty, so the first load in onLazyInitView sends empty keywords.
     */
    private String keywords = "";

    public static SearchGroupFragment newInstance() {
        Bundle args = new Bundle();
        SearchGroupFragment fragment = new SearchGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        toolbar.getLeftIconView().setOnClickListener(v -> {
            pop();
        });
        //在需要搜索框的地方设置EditText输入事件
        EditText editTextView = toolbar.getEditTextView();

        editTextView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Unlike the friend search, empty text is not rejected here: it sends empty
                // keywords and reloads page 1.
                keywords = editTextView.getText().toString().trim();
                page = 1;
                requestData(keywords, page, 0);
            }
            return false;
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclerView();

    }

    private void initRecyclerView() {
        // Two columns laid out vertically.
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        //防止Item切换
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(
                new StaggeredDividerItemDecoration(_mActivity,
                        (int) getResources().getDimension(R.dimen.dp_15),
                        StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new AssociationContentAdapter(null);
        //列表空数据展示
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(
                R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        // The flag is flipped and redrawn before the request so the tap shows at once;
        // collectGroup later overwrites or reverts it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CategoryModel item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Any value other than 0 counts as collected and becomes 0.
            if (item.getIsCollect() == 0) {
                item.setIsCollect(1);
            } else {
                item.setIsCollect(0);
            }
            mAdapter.notifyItemChanged(position);
            collectGroup(item.getId(), position);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryModel item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // isOwner is a string, and only "1" leads to PublishFragment; any other value leads to
            // LiveFragment.
            if (StringUtils.equals(item.getIsOwner(), "1")) {
                //社群管理
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(
                        PublishFragment.newInstance(item))));
            } else {
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(
                        LiveFragment.newInstance(item))));
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // page is raised before the check. With pageCount 3, page 2 becomes 3 and loads, while
            // page 3 becomes 4 and ends loading.
            page += 1;
            if (page <= pageCount) {
                requestData(keywords, page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses the starting values, empty keywords and page 1, as a first load that replaces the
        // list.
        requestData(keywords, page, 0);
    }

    private void requestData(String keywords, int page, int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Both entries go into a new query map on every call, so expand=user is sent with every
        // search.
        map.put("expand", "user");
        map.put("keywords", keywords);
        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryList(MyApplication.getAccessToken(), map, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            // Restores the field to the page before the failed one, so the next
                            // load-more asks for the same page again.
                            SearchGroupFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo categoryInfo) {
                        // Type 0 replaces the data; type 1 appends it and ends the loading state.
                        if (type == 0) {
                            mAdapter.setNewData(categoryInfo.getItems(CategoryModel.class));
                        } else {
                            mAdapter.addData(categoryInfo.getItems(CategoryModel.class));
                            mAdapter.loadMoreComplete();
                        }
                        MetaModel metaModel = categoryInfo.get_meta();
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });
    }


    /*收藏社群*/
    private void collectGroup(String categoryId, int currentItem) {
        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(), categoryId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // The item is looked up again by position and reverted only if it still
                        // has the same id. A new search may have replaced the list while the
                        // request was running.
                        CategoryModel item = mAdapter.getItem(currentItem);
                        if (item != null && StringUtils.equals(item.getId(), categoryId)) {
                            item.setIsCollect(item.getIsCollect() == 0 ? 1 : 0);
                            mAdapter.notifyItemChanged(currentItem);
                        }
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel collectGroupModel) {
                        ToastUtils.showShort(collectGroupModel.getMessage());
                        // The server's current state is written through setCollect; requireNonNull
                        // throws if no item is left at that position.
                        Objects.requireNonNull(mAdapter.getItem(currentItem)).setCollect(
                                collectGroupModel.getCurrentCollect());
                        mAdapter.notifyItemChanged(currentItem);
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_group;
    }
}
