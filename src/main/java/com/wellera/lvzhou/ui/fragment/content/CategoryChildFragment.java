/*
 * Shows a two-column staggered grid of groups fetched page by page from the category list
 * endpoint. Users can collect or uncollect a group, or open its group chat. init reads the
 * arguments and builds the list, then onLazyInitView issues the first request. The load-more
 * listener asks for later pages while page stays within pageCount. page and pageCount are shared
 * between that listener and requestData's callbacks. A collect tap flips the row's flag at once,
 * and collectGroup undoes the flip if the server call fails.
 */
package com.wellera.lvzhou.ui.fragment.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.CategoryItemAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class CategoryChildFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CategoryItemAdapter mAdapter;

    public CategoryChildFragment() {
        // Required empty public constructor
    }


    /**
     * Packs the phone string and the selectable flag into the arguments, so init can read them
     * back after the fragment is recreated through its empty constructor.
     */
    public static CategoryChildFragment newInstance(String phone, boolean selectable) {
        CategoryChildFragment fragment = new CategoryChildFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putBoolean("selectable", selectable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * page is the last page requested and pageCount is the total from the server's meta block.
     * perpage is the page size sent with every request, and page starts at 1 because the first
     * request asks for page 1.
     */
    private int page = 1;
    private int pageCount = 1;
    private int perpage = 10;
    private String phone;
    private boolean selectable;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_category_child;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments, phone stays null and selectable stays false, so a row tap opens the
        // group chat.
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            selectable = getArguments().getBoolean("selectable");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        MMStaggeredGridLayoutManager gridLayoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans to fill gaps.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15),
                RecyclerView.VERTICAL));
        // Starts with no data; rows arrive through setNewData or addData in requestData, and the
        // empty view shows while the list is empty.
        mAdapter = new CategoryItemAdapter(null, selectable);
        // 设置空布局
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty,
                (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        // A child-view tap flips isCollect between 0 and 1 before the server answers, redraws that
        // row, then sends the toggle. Any non-zero value counts as collected and becomes 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
                    if (communityInfoModel == null) {
                        return;
                    }
                    if (communityInfoModel.getIsCollect() == 0) {
                        communityInfoModel.setIsCollect(1);
                    } else {
                        communityInfoModel.setIsCollect(0);
                    }
                    mAdapter.notifyItemChanged(position);
                    collectGroup(communityInfoModel.getId(), position);
                }
        );

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            // In selectable mode a row tap does nothing here. Otherwise it opens a group
            // conversation whose target is the row's chat room id and whose title is the group
            // name.
            if (!selectable) {
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                String targetId = communityInfoModel.getAVChatRoom();
                String title = communityInfoModel.getGroupname();
                RongIM.getInstance().startConversation(_mActivity, conversationType, targetId, title);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // page is incremented before the comparison. With pageCount 3 and page 1, the first
            // load-more asks for page 2 and the second for page 3. The third moves page to 4 and
            // ends loading.
            if (++page <= pageCount) {
                // Uses the same arguments as the first request, so every page comes from group
                // type 2 with an empty im_id and is appended.
                requestData(2, "", 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    private void requestData(int group_type, String im_id, int type) {
        // Fetches one page using the current page value. Type 0 replaces the list, any other type
        // appends, and only type 1 rolls page back on failure. Returns without a request when the
        // stored token is blank or whitespace.
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryLists(MyApplication.getAccessToken(), im_id, group_type, page, perpage)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            // Undoing the load-more listener's increment lets the next load-more
                            // ask for the same page again; loadMoreFail marks the load-more as
                            // failed.
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }
                        // pageCount is refreshed from each successful response; when the meta
                        // block is absent, the previous value is kept.
                        MetaModel mete = data.get_meta();
                        if (mete != null) {
                            pageCount = mete.getPageCount();
                        }
                    }
                });
    }

    /**
     * Sends the collect toggle for one group. The click handler has already flipped the row, so
     * success only shows the server's message.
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
                        // Reverts the flip only if the row at position still holds the same group
                        // id, since the list may have grown or been replaced while the call was in
                        // flight.
                        CommunityInfoModel item = mAdapter.getItem(position);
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
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load uses type 1, so page 1 is appended to the empty adapter and the load-more
        // footer is completed.
        requestData(2, "", 1);
    }
}
