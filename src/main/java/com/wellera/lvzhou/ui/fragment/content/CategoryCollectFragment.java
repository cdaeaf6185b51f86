/*
 * Lists the groups the user has collected in a two-column grid, loading pages of a category query
 * filtered by city and special type. Users can uncollect a group, which drops it from the list.
 * init reads the arguments and the stored city code before building the list. onLazyInitView loads
 * page 1, and the load-more listener fetches more pages while page is below pageCount. requestData
 * advances or resets page, its error callback rolls it back, and a row is removed only after the
 * server confirms the uncollect.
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

import java.util.HashMap;

public class CategoryCollectFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CategoryItemAdapter mAdapter;

    public CategoryCollectFragment() {
        // Required empty public constructor
    }


    /**
     * Stores phone and selectable in the arguments that init reads back.
     */
    public static CategoryCollectFragment newInstance(String phone, boolean selectable) {
        CategoryCollectFragment fragment = new CategoryCollectFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putBoolean("selectable", selectable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sent as the citycode query value; init fills it in before any request.
     */
    private String cityCode = "";
    /**
     * page is the page most recently requested, and pageCount is the total from the last
     * response's meta block. pageCount stays 1 until a meta block arrives, so load-more ends after
     * page 1 if none is returned.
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
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            selectable = getArguments().getBoolean("selectable");
        }
        // Falls back to the fixed code 110100 when no city code is stored or the stored one is
        // only whitespace.
        String ccode = SPUtils.getStrSharePre(_mActivity, "cityCode");
        if (StringUtils.isTrimEmpty(ccode)) {
            cityCode = "110100";
        } else {
            cityCode = ccode;
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        MMStaggeredGridLayoutManager gridLayoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15),
                RecyclerView.VERTICAL));
        mAdapter = new CategoryItemAdapter(null, selectable);
        // 设置空布局
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty,
                (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        // Only a collected row (isCollect not 0) reacts. The flag is not changed locally, because
        // a successful call removes the row instead.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
                    if (communityInfoModel == null) {
                        return;
                    }
                    if (communityInfoModel.getIsCollect() == 0) {
                        return;
                    }
                    collectGroup(communityInfoModel.getId(), position);
                }
        );
        // Unless in selectable mode, opens the group conversation for the row's chat room id,
        // titled with the group name.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            if (!selectable) {
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                String targetId = communityInfoModel.getAVChatRoom();
                String title = communityInfoModel.getGroupname();
                RongIM.getInstance().startConversation(_mActivity, conversationType, targetId, title);
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // page is compared before it changes, and requestData does the increment. With
            // pageCount 2 and page 1, one load-more fetches page 2 and the next one ends loading.
            if (page < pageCount) {
                requestData(false);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    private void requestData(boolean refresh) {
        // Requests one page of the query built below. refresh true restarts at page 1 and replaces
        // the data; false moves to the next page and appends. Returns with no request if the
        // stored token is blank.
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }
        // Apart from the page, expand and special_type are fixed, citycode comes from init, and
        // per-page comes from perpage.
        HashMap<String, Object> map = new HashMap<>();
        map.put("expand", "user");
        map.put("citycode", cityCode);
        map.put("per-page", perpage);
        map.put("special_type", "96");
        // page changes before the call, so the callbacks and the next load-more check see the page
        // that was requested.
        if (refresh) {
            page = 1;
        } else {
            ++page;
        }
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryList(MyApplication.getAccessToken(), map, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Rolls back a failed load-more: if page 3 fails, page returns to 2 and
                        // the next load-more retries page 3. A failed refresh at page 1 is left as
                        // is.
                        if (page > 1) {
                            --page;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        if (refresh) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }
                        MetaModel mete = data.get_meta();
                        // Keeps the previous pageCount when the response carries no meta block.
                        if (mete != null) {
                            pageCount = mete.getPageCount();
                        }
                    }
                });
    }

    /**
     * Sends the uncollect for one group and removes its row only on success; on failure only the
     * error message is shown and the list is unchanged.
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
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel data) {
                        ToastUtils.showShort(data.getMessage());
                        // Removes the row whose group id matches, at its current index.
                        int index = -1;
                        // Searches by id rather than trusting position, because earlier removals
                        // or a refresh may have shifted rows since the tap. If no row matches,
                        // index stays -1 and nothing is removed.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (groupId.equals(mAdapter.getData().get(i).getId())) {
                                index = i;
                                break;
                            }
                        }
                        if (index >= 0) {
                            mAdapter.remove(index);
                        }
                    }
                });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The initial load replaces the adapter data with page 1.
        requestData(true);
    }
}
