/*
 * Searches groups by keyword and shows them in a paged two-column grid, with a collect toggle on
 * each item. init sets up the toolbar and list, then fetches page 1 with empty keywords; pressing
 * Enter in the search box reruns the search from page 1. The fields page, pageCount and keywords
 * are shared between the Enter handler, the load-more listener and the request callbacks, and
 * pageCount is refreshed from each response's meta. Tapping an item sends an event carrying either
 * a PublishFragment or a LiveFragment for that group, chosen by whether the user owns it.
 */
package com.wellera.lvzhou.ui.activity;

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
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import per.goweii.actionbarex.common.ActionBarSearch;
import com.wellera.lvzhou.eventbus.EventCode;

/*
 * 小组搜索页面类 -
 *
 */
public class SearchGroupActivity extends BaseBindingActivity {
    /**
     * Filled by SearchGroupActivity_ViewBinding from R.id.toolbar, as is the recycler below from
     * R.id.recyclerView.
     */
    @BindView(R.id.toolbar)
    ActionBarSearch search_group_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView search_group_recycler;
    private AssociationContentAdapter mAdapter;
    /**
     * Next page to request or last one requested; starts at 1, moves up by one on each load-more
     * and back by one when that page's request fails.
     */
    private int page = 1;
    /**
     * Total pages as reported in the response meta; 1 until the first response arrives, so
     * load-more cannot ask past page 1 before then.
     */
    private int pageCount = 1;
    /**
     * Current search text, trimmed; empty at start, so the first request sends an empty keywords
     * value.
     */
    private String keywords = "";

    /**
     * Sets up the grid, the empty view and the three listeners; it must run before any requestData
     * call, since the callbacks use mAdapter.
     */
    private void initRecyclerView() {
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        search_group_recycler.setLayoutManager(layoutManager);
        search_group_recycler.addItemDecoration(new StaggeredDividerItemDecoration(this, (int) getResources().getDimension(R.dimen.dp_15),
                1));
        mAdapter = new AssociationContentAdapter(null);
        // The empty view is inflated against the recycler's parent only for layout params (attach
        // is false); the adapter shows it when the list has no items.
        View inflate =
                LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) search_group_recycler.getParent(),
                        false);
        mAdapter.setEmptyView(inflate);
        // The collect flag is flipped and the row redrawn before the server answers. onError in
        // collectGroup shows a toast and flips the flag back.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CategoryModel categoryModel = mAdapter.getItem(position);
            if (categoryModel == null) {
                return;
            }
            if (categoryModel.getIsCollect() == 0) {
                categoryModel.setIsCollect(1);
            } else {
                categoryModel.setIsCollect(0);
            }
            mAdapter.notifyItemChanged(position);
            collectGroup(categoryModel.getId(), position);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryModel categoryModel = mAdapter.getItem(position);
            if (categoryModel == null) {
                return;
            }
            // getIsOwner is compared as a string: "1" opens the group in PublishFragment, and any
            // other value, null included, opens LiveFragment. Either way the fragment is sent
            // wrapped in a StartBrotherEvent under EventCode.A instead of being started here.
            if (StringUtils.equals(categoryModel.getIsOwner(), "1")) {
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(PublishFragment.newInstance(categoryModel))));
            } else {
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(LiveFragment.newInstance(categoryModel))));
            }
        });

        // Example with pageCount 3: starting from page 1, the third load-more makes page 4, which
        // fails the check, so loadMoreEnd(false) is called and no request is sent.
        mAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            if (page <= pageCount) {
                requestData(keywords, page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, search_group_recycler);
        // Load-more is turned off when the first page does not fill the screen, so a short result
        // list does not start paging by itself.
        mAdapter.disableLoadMoreIfNotFullPage();
        search_group_recycler.setAdapter(mAdapter);
    }

    /**
     * type 0 replaces the list and is used for the first load and each new search; type 1 appends
     * the next page and reports the load-more result to the adapter. page is final, so the
     * callbacks see the value this request was sent with.
     */
    private void requestData(String keywords, final int page, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("expand", "user");
        map.put("keywords", keywords);
        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryList(MyApplication.getAccessToken(), map, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a failed append rolls the page counter back, so the next load-more
                        // retries the same page; a failed fresh search leaves the shown list as it
                        // was.
                        if (type == 1) {
                            SearchGroupActivity.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems(CategoryModel.class));
                        } else {
                            mAdapter.addData(data.getItems(CategoryModel.class));
                            mAdapter.loadMoreComplete();
                        }
                        // pageCount keeps its previous value when a response has no meta.
                        MetaModel metaModel = data.get_meta();
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });
    }

    /**
     * Sends the toggle for one group; position is captured so the error path can find the row that
     * was flipped.
     */
    private void collectGroup(String groupId, final int position) {
        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CategoryModel categoryModel = mAdapter.getItem(position);
                        // The row is reverted only if it still holds the same group id, because a
                        // new search may have replaced the list while the request was in flight.
                        if (categoryModel != null && StringUtils.equals(categoryModel.getId(), groupId)) {
                            categoryModel.setIsCollect(categoryModel.getIsCollect() == 0 ? 1 : 0);
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_search_group;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ImmersionBar.setTitleBar pads the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, search_group_toolbar);
        initRecyclerView();
        requestData(keywords, page, 0);

        // 设置左返回按钮事件
        search_group_toolbar.getLeftIconView().setOnClickListener(v -> finish());

        // 设置软键盘搜索事件
        EditText etSearch = search_group_toolbar.getEditTextView();
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                keywords = etSearch.getText().toString().trim();
                // Both the field and the request argument are reset to 1, so later load-more steps
                // count from the first page of the new results.
                page = 1;
                requestData(keywords, 1, 0);
            }
            // Returning false lets the key event go on to the EditText as usual.
            return false;
        });
    }

}
