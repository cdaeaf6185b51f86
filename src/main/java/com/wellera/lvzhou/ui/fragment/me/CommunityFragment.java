/*
 * Shows a two-column staggered grid of groups fetched ten per page from the category list
 * endpoint, filtered by the optional im_id and group_type arguments. requestData serves both the
 * first lazy load and every load-more, with page and pageCount tracking the next page to ask for
 * and the total the server reports. An event with code 131330 restarts the list from page 1.
 * Tapping a card opens a RongIM group conversation, the attention icon flips the collect flag at
 * once, sends the toggle request and reverts if it fails, and the shopping button posts an event
 * carrying a GroupShopListFragment. Nothing is requested while no token is stored.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.CommunityContentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * des:用户管理 社群
 * ARG_PARAM1是  im_id
 * ARG_PARAM2是  group_type
 */
public class CommunityFragment extends BaseDefFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CommunityContentAdapter mAdapter;
    private String imId = "";
    private String groupType = "";

    /**
     * page is the next page to request, not the last one loaded: it is reset to 1 on refresh and
     * advanced only after a successful response with items. For example, with pageCount 3, loading
     * pages 1, 2 and 3 leaves page at 4, so the next load-more calls loadMoreEnd instead of
     * requesting.
     */
    private int page = 1;
    private int pageCount = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * On refresh this is replaced by the response's own list, which is also handed to the adapter,
     * so later appends go into that same list object.
     */
    private List<CommunityInfoModel> mList = new ArrayList<>();

    public static CommunityFragment newInstance(String id, String type) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        args.putString(ARG_PARAM2, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_community;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments both filters stay empty and requestData leaves them out of the query.
        if (getArguments() != null) {
            imId = getArguments().getString(ARG_PARAM1);
            groupType = getArguments().getString(ARG_PARAM2);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between columns after
        // scrolling, and removing the item animator lets notifyItemChanged rebind a card without
        // the default change animation.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);

        // The dimension is in pixels as a float and is truncated to int for the divider
        // decoration.
        int gap = (int) getResources().getDimension(R.dimen.dp_15);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, gap, 1));

        mAdapter = new CommunityContentAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            // The null check stops the click when there is no item at the tapped position.
            if (communityInfoModel == null) {
                return;
            }
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            String targetId = communityInfoModel.getId();
            String title = communityInfoModel.getGroupname();
            // The group's id serves as the RongIM target id and its group name as the conversation
            // title.
            RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_attention:
                    // Optimistic toggle: 0 becomes 1 and any other value becomes 0, shown at once
                    // before the server answers.
                    if (communityInfoModel.getIsCollect() == 0) {
                        communityInfoModel.setIsCollect(1);
                    } else {
                        communityInfoModel.setIsCollect(0);
                    }
                    mAdapter.notifyItemChanged(position);
                    // The position is passed along so a failed request can undo the change on the
                    // same row.
                    collectGroup(communityInfoModel.getId(), position);
                    break;
                case R.id.tv_shopping:
                    EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(GroupShopListFragment.newInstance(communityInfoModel.getId()))));
                    break;
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Load-more only requests while page has not passed pageCount; once it has, the
            // adapter is told there is no more data.
            if (page <= pageCount) {
                requestData(false);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
        // Keeps load-more from firing on its own when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first fetch waits for lazy init and uses refresh so it always starts at page 1.
        requestData(true);
    }

    private void requestData(boolean refresh) {
        // With no stored token the method returns without a request or any adapter update.
        if (StringUtils.isTrimEmpty(SPUtils.getStrSharePre(_mActivity, "token"))) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isTrimEmpty(imId)) {
            map.put("im_id", imId);
        }
        if (!StringUtils.isTrimEmpty(groupType)) {
            map.put("group_type", groupType);
        }
        // Page size is fixed at 10 and must agree with how the server computes pageCount.
        map.put("per-page", 10);
        if (refresh) {
            page = 1;
        }
        map.put("page", page);
        CategoryApi categoryApi = RxHttpUtils.createApi(CategoryApi.class);
        categoryApi.getCategoryLists(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    // A failed refresh only shows the message; a failed load-more marks the footer
                    // as failed so the user can retry the same page, since page was not advanced.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (!refresh) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        if (!refresh) {
                            // The footer is reset before the data check, so an empty or null
                            // response still ends the loading state.
                            mAdapter.loadMoreComplete();
                        }
                        if (data != null && data.getItems() != null) {
                            // Refresh replaces the whole list; load-more appends to mList and
                            // hands the full list back to the adapter.
                            if (refresh) {
                                mList = data.getItems();
                                mAdapter.setNewData(data.getItems());
                            } else {
                                mList.addAll(data.getItems());
                                mAdapter.setNewData(mList);
                            }
                            // page advances only when items arrived, so a null or item-less
                            // response leaves page as it was and the same page is asked for again.
                            page++;
                            // Without meta, pageCount keeps its previous value.
                            if (data.get_meta() != null) {
                                pageCount = data.get_meta().getPageCount();
                            }
                        }
                    }
                });
    }

    private void collectGroup(String groupId, int position) {
        CategoryApi categoryApi = RxHttpUtils.createApi(CategoryApi.class);
        categoryApi.updateCategoryCollects(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CommunityInfoModel item = mAdapter.getItem(position);
                        // The revert only applies if the row at that position still holds the same
                        // group id, because a refresh may have changed the list while the request
                        // was pending; it flips the flag back and redraws.
                        if (item != null && StringUtils.equals(item.getId(), groupId)) {
                            item.setIsCollect(item.getIsCollect() == 0 ? 1 : 0);
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel data) {
                        // On success the flag set earlier is kept and only the server's message is
                        // shown.
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        switch (event.getCode()) {
            // Code 131330 reloads the list from the first page.
            case 131330:
                requestData(true);
                break;
        }
    }
}
