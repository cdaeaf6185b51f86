/*
 * Shows a two-column staggered grid of groups for one category and city, with pull-to-refresh,
 * paged load-more, a collect toggle on each card, and navigation into a group. The fields page and
 * pageCount are shared by the refresh listener, the load-more listener and requestData.
 * requestData replaces the list when type is 0 and appends to it when type is 1. The city code is
 * read from shared preferences, falls back to a default, and is replaced by setCityCode, which
 * reloads page 1. Events from the event bus clear a collect flag, update a group's description, or
 * reload the list after a cover change.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.AssociationContentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.events.GroupDescModifyEvent;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.widget.superdialog.SuperDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Describe：社群内容fragment
 */
public class AssociationContentFragment extends BaseFragment {

    /**
     * Key shared by newInstance, which writes the menu, and init, which reads it back.
     */
    private static final String ARG_MENU = "arg_menu";
    @BindView(R.id.home_page_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AssociationContentAdapter mAdapter;
    private CategoryTypeModel mMenu;
    /**
     * page is the last page requested, counted from 1. pageCount is the total pages reported by
     * the last response's meta. It starts at 1, so load-more stops after page 1 until a response
     * says otherwise.
     */
    private int page = 1;
    private int pageCount = 1;
    private String cityCode = "110100";

    public static AssociationContentFragment newInstance(CategoryTypeModel menu) {
        Bundle bundle = new Bundle();
        AssociationContentFragment fragment = new AssociationContentFragment();
        // requestData calls mMenu.getId(), so a fragment must receive a non-null menu through this
        // factory before any load.
        bundle.putSerializable(ARG_MENU, menu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMenu = (CategoryTypeModel) bundle.getSerializable(ARG_MENU);
            page = 1;
            pageCount = 1;
        }

        // A blank or missing cached value is treated as absent, and the default code is used
        // instead.
        String cityCodeCache = SPUtils.getStrSharePre(_mActivity, "cityCode");
        if (StringUtils.isTrimEmpty(cityCodeCache)) {
            cityCode = "110100";
        } else {
            cityCode = cityCodeCache;
        }

        initRecyclerView();
        refreshLayout.setColorSchemeColors(Color.parseColor("#FF4081"),
                Color.parseColor("#303F9F"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only page is reset here. pageCount keeps its old value until the response's meta
                // replaces it.
                page = 1;
                requestData(page, 0);
            }
        });
    }

    private void initRecyclerView() {
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to fill
        // gaps, so cards keep their places while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity,
                (int) getResources().getDimension(R.dimen.dp_15), 1));
        mAdapter = new AssociationContentAdapter(null);
        // The parent is passed only so the view gets its layout params. It is not attached,
        // because the adapter shows it itself when the list is empty.
        View emptyView = LayoutInflater.from(MyApplication.getInstance())
                .inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(),
                        false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CategoryModel item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // The collect flag is flipped on the card before the request is sent. collectGroup
            // then undoes the flip on error, and on success stores the server's current value
            // through setCollect.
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
            // A non-owner who does not follow a members-only group gets the apply dialog instead
            // of entering. For example, isOwner "0", membersonly 1 and isFollow 0 show the dialog,
            // while isFollow 1 goes on to LiveFragment.
            if (!StringUtils.equals(item.getIsOwner(), "1") && item.getMembersonly() ==
                    1 && item.getIsFollow() == 0) {
                showVerifyDialog(item);
                return;
            }
            // Both targets are opened by posting a StartBrotherEvent with code A, not by starting
            // them from here.
            if (StringUtils.equals(item.getIsOwner(), "1")) {
                EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(PublishFragment.newInstance(item))));
            } else {
                EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(LiveFragment.newInstance(item))));
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // page is raised before the check. With pageCount 2, the first pull asks for page 2;
            // the next pull makes page 3, which is above 2, so loadMoreEnd is called and no
            // request is sent.
            page++;
            if (page <= pageCount) {
                requestData(page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void showVerifyDialog(final CategoryModel item) {
        // The positive button posts an ApplyGroupFragment for this group's id. The negative button
        // has no listener and only closes the dialog.
        new SuperDialog.Builder(_mActivity)
                .setTitle("提示")
                .setMessage("抱歉，本社群开启了免打扰权限，需申请才能进入")
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("取消", null)
                .setPositiveButton("申请",
                        v -> EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(ApplyGroupFragment.newInstance(item.getId())))))
                .build();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load uses page 1 as set in init, and type 0, so the result replaces the empty
        // list.
        requestData(page, 0);
    }

    /**
     * The page parameter hides the field. When a load-more fails, the field is set back to page -
     * 1 so the next pull asks for the same page again. For example, page 2 fails, the field
     * becomes 1, and the next pull raises it to 2 again.
     */
    private void requestData(int page, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("expand", "user");
        params.put("category_id", mMenu.getId());
        params.put("citycode", cityCode);
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryList(MyApplication.getAccessToken(), params, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            AssociationContentFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        } else {
                            refreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo categoryInfo) {
                        if (type == 0) {
                            mAdapter.setNewData(categoryInfo.getItems(CategoryModel.class));
                            refreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.addData(categoryInfo.getItems(CategoryModel.class));
                            mAdapter.loadMoreComplete();
                        }
                        // pageCount changes only when the response has meta; otherwise the earlier
                        // total stays.
                        MetaModel metaModel = categoryInfo.get_meta();
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });
    }

    /**
     * pos is the card's position at tap time. The error handler reverts the flag only if the card
     * at pos still has the same id, because a refresh in between may have changed the list.
     */
    private void collectGroup(String groupId, int pos) {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CategoryModel item = mAdapter.getItem(pos);
                        if (item != null && StringUtils.equals(item.getId(), groupId)) {
                            item.setIsCollect(item.getIsCollect() == 0 ? 1 : 0);
                            mAdapter.notifyItemChanged(pos);
                        }
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel collectGroupModel) {
                        ToastUtils.showShort(collectGroupModel.getMessage());
                        Objects.requireNonNull(mAdapter.getItem(pos))
                                .setCollect(collectGroupModel.getCurrentCollect());
                        mAdapter.notifyItemChanged(pos);
                    }
                });
    }

    /**
     * Does not write the new code to shared preferences, so a later init reads the cached value
     * again.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
        page = 1;
        requestData(page, 0);
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case EventCode.HOME_PAGE_REFRESH:
                // This event carries a group id as a String, and that group's collect flag is
                // cleared.
                uncollectGroup((String) event.getData());
                break;
            case EventCode.HOME_PAGE_COVER_MODIFY:
                // This event carries a cover URL. Any non-blank value reloads page 1, replacing
                // the list.
                coverModify((String) event.getData());
                break;
            case EventCode.MODIFY_GROUP_DESC_SUCCESS:
                GroupDescModifyEvent groupDescModifyBundle = (GroupDescModifyEvent) event.getData();
                if (groupDescModifyBundle != null) {
                    groupDescModify(groupDescModifyBundle.groupId, groupDescModifyBundle.desc);
                }
                break;
        }
    }

    /**
     * Only the first card whose id matches, ignoring case, gets the new description. The whole
     * list is redrawn even when no card matched.
     */
    private void groupDescModify(String groupId, String desc) {
        if (StringUtils.isTrimEmpty(groupId)) {
            return;
        }
        List<CategoryModel> itemList = mAdapter.getData();
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (CategoryModel item : itemList) {
            if (StringUtils.equalsIgnoreCase(item.getId(), groupId)) {
                item.setDesc(desc);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the same search as groupDescModify. The matched card's collect flag is set to 0 without
     * a server call.
     */
    private void uncollectGroup(String groupId) {
        if (StringUtils.isTrimEmpty(groupId)) {
            return;
        }
        List<CategoryModel> itemList = mAdapter.getData();
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (CategoryModel item : itemList) {
            if (StringUtils.equalsIgnoreCase(item.getId(), groupId)) {
                item.setIsCollect(0);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void coverModify(String coverUrl) {
        if (StringUtils.isTrimEmpty(coverUrl)) {
            return;
        }
        page = 1;
        requestData(page, 0);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_association_content;
    }
}
