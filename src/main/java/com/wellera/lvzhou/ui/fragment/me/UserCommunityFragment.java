/*
 * Lists a user's communities in a two-column staggered grid, paged from CategoryApi ten at a time.
 * The IM id in the arguments chooses whose list to load; a blank id falls back to the signed-in
 * user. Tapping a card opens its Rong group conversation. Tapping a child view flips the collect
 * flag at once and flips it back if the server call fails. A blockTa of 1 shows placeholder text
 * and stops loading. EventBus codes can reload the list, switch between the list and the
 * placeholder, or clear the list and wait to reload until the fragment is next visible.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * Use the {@link UserCommunityFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UserCommunityFragment extends BaseDefFragment {
    /**
     * Argument keys: param1 carries the IM id whose communities are listed, and param2 carries the
     * group type.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    private AssociationContentAdapter mAdapter;

    /**
     * A blank value means requestData uses the signed-in user's IM identifier.
     */
    private String imId = "";
    private String groupType = "";

    /**
     * When this is 1, every request is skipped and the placeholder text is shown.
     */
    private int blockTa;
    /**
     * The next page to request. It starts at 1, is reset by a refresh, and goes up by one only
     * after a page arrives with items.
     */
    private int page = 1;
    /**
     * The page count last reported by the server. It bounds load-more.
     */
    private int pageCount = 1;
    /**
     * A pending-reload flag. One event clears the list and sets it, setUserVisibleHint reloads
     * when it is set, and each requestData clears it.
     */
    private boolean isDate;


    public static UserCommunityFragment newInstance(String param1, String param2, int blockTa) {
        UserCommunityFragment fragment = new UserCommunityFragment();
        Bundle args = new Bundle();
        args.putInt("blockTa", blockTa);
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A reload deferred by the clearing event runs only when the fragment becomes visible.
     * Example: the event arrives while this tab is hidden, the list empties, and the next time the
     * tab is shown it fetches page 1 again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isDate) {
                requestData(true);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_community;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments the defaults stay: an empty IM id, which means the current user, and a
        // blockTa of 0.
        if (getArguments() != null) {
            imId = getArguments().getString(ARG_PARAM1);
            groupType = getArguments().getString(ARG_PARAM2);
            blockTa = getArguments().getInt("blockTa", 0);
        }
        initRecyclerView();

        // The list starts visible and the placeholder hidden. Only requestData with blockTa 1, or
        // an event, shows the placeholder.
        tvBlack.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        // GAP_HANDLING_NONE stops items shifting between the two columns while scrolling. The null
        // item animator drops the change animation that notifyItemChanged would otherwise play on
        // each collect toggle.
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15), 1));

        mAdapter = new AssociationContentAdapter(null);
        // The parent is passed only for layout parameters; with false, the empty view is not
        // attached to it.
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CategoryModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }

            // The collect flag is flipped and redrawn before the server call. If that call fails,
            // a toast is shown and the flag is flipped back.
            if (communityInfoModel.getIsCollect() == 0) {
                communityInfoModel.setIsCollect(1);
            } else {
                communityInfoModel.setIsCollect(0);
            }
            mAdapter.notifyItemChanged(position);
            // The position is passed along so the error handler can find this card again to undo
            // the flip.
            collectGroup(communityInfoModel.getId(), position);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CategoryModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            // The conversation target is the item's AVChatRoom id, and the title is the group
            // name.
            String targetId = communityInfoModel.getAVChatRoom();
            String title = communityInfoModel.getGroupname();

            RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // page holds the next page to request. Loading more runs only while it does not exceed
            // the server's page count; otherwise the adapter is marked as finished.
            if (page <= pageCount) {
                requestData(false);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is loaded when the fragment is first displayed.
        requestData(true);
    }

    /**
     * A refresh resets page to 1 and replaces the adapter data, while load-more appends. Example
     * with a pageCount of 3: a refresh fetches page 1 and leaves page at 2; load-more fetches 2,
     * then 3, and page reaches 4; the next trigger fails 4 <= 3 and calls loadMoreEnd.
     */
    private void requestData(boolean refresh) {
        isDate = false;

        if (blockTa == 1) {
            tvBlack.setVisibility(View.VISIBLE);
            tvBlack.setText("暂无社区数据");
            return;
        }
        // With no stored token the method returns before any request.
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isTrimEmpty(imId)) {
            map.put("im_id", imId);
        } else {
            // This fallback needs a cached profile in MyApplication.
            map.put("im_id", MyApplication.getUserInfo().getIm_identifier());
        }

        // Asks for ten items per page, with the live and user relations included.
        map.put("expand", "live,user");
        map.put("per-page", 10);
        if (refresh) {
            page = 1;
        }
        map.put("page", page);

        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryLists(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (!refresh) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        // A load-more is marked complete before its data is checked, so the
                        // adapter can trigger the next load.
                        if (!refresh) {
                            mAdapter.loadMoreComplete();
                        }

                        // An empty item list or a missing meta leaves page, pageCount and the
                        // shown data unchanged, so a refresh that returns nothing keeps the old
                        // list.
                        if (data != null && !data.getItems().isEmpty() && data.get_meta() != null) {
                            page += 1;

                            if (refresh) {
                                mAdapter.setNewData(data.getItems(CategoryModel.class));
                            } else {
                                mAdapter.addData(data.getItems(CategoryModel.class));
                            }

                            pageCount = data.get_meta().getPageCount();
                        }
                    }
                });
    }

    /**
     * Asks the server to toggle collection of groupId. On success the server's message is shown.
     * On failure the earlier flip is undone only if the item at that position still has the same
     * id, because the list may have been refreshed or changed while the call was running.
     */
    private void collectGroup(String groupId, int position) {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CategoryModel item = mAdapter.getItem(position);
                        if (item != null && StringUtils.equals(item.getId(), groupId)) {
                            item.setIsCollect(item.getIsCollect() == 0 ? 1 : 0);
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
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Two codes reload from page 1. The next code shows the placeholder and hides the list,
        // and the one after does the reverse. The last code empties the list and sets the pending
        // flag, so the reload waits for visibility.
        switch (event.getCode()) {
            case 131078:
            case 131097:
                requestData(true);
                break;
            case 65555:
                tvBlack.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            case 65557:
                tvBlack.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 131112:
                isDate = true;
                mAdapter.setNewData(null);
                break;
        }
    }



}
