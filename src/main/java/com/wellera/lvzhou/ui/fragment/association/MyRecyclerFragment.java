/*
 * Shows the signed-in user's community groups as a two-column staggered grid, fetched page by page
 * from CategoryApi. requestData either replaces the adapter data (first page) or appends to it
 * (load-more), and each response updates pageCount, which the load-more listener checks before
 * asking for the next page. Tapping a card opens a RongIM group conversation. A child-view click
 * flips the item's collect flag at once and then sends the change through collectGroup, which
 * flips it back if the request fails.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclerFragment extends BaseDefFragment {
    @BindView(R.id.my_recycler)
    RecyclerView mRecyclerView;
    private CommunityContentAdapter mAdapter;
    private CategoryInfo mCategoryInfo;
    private List<CategoryTypeModel> mCategoryTypeModelList = new ArrayList<>();
    /**
     * The page most recently requested. The load-more listener increments it before checking it
     * against pageCount, and a failed append decrements it so the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1, so until a response with meta arrives the first load-more (pageIndex 2) ends
     * paging instead of requesting. With a server pageCount of 3, pages 2 and 3 are requested, and
     * the attempt at 4 ends paging.
     */
    private int pageCount = 1;
    /**
     * Page size passed to every list request.
     */
    private int perpage = 10;

    public static MyRecyclerFragment newInstance() {

        Bundle args = new Bundle();
        MyRecyclerFragment fragment = new MyRecyclerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        initRecyclerView();
    }
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the first page with type 0, so the result replaces the adapter data. Both calls to
        // requestData pass group_type 2 and an empty im_id.
        requestData(2,"",pageIndex,0);

    }
    @OnClick
    public void onClick(View v){
        switch (v.getId()){

        }
    }


    private void initRecyclerView() {
        // Vertical layout with two columns. GAP_HANDLING_NONE keeps the layout manager from moving
        // items between columns to fill gaps as the user scrolls.
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15), 1));

        // Starts with no data, so the empty view set below shows until a response fills the list.
        mAdapter = new CommunityContentAdapter(null);
        // Inflated against the RecyclerView's parent for layout params but not attached (false),
        // because the adapter adds it itself.
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        // Every child click that reaches this listener toggles the collect state of the item at
        // that position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) return;
            // The flag is flipped locally before the request, so the card redraws at once. 0
            // becomes 1 and any other value becomes 0. A failed request flips it back.
            if (communityInfoModel.getIsCollect()==0){
                communityInfoModel.setIsCollect(1);
            }else {
                communityInfoModel.setIsCollect(0);
            }
            mAdapter.notifyItemChanged(position);
            collectGroup(communityInfoModel.getId(),position);
        });

        // Opens a group chat whose target id is the item's AVChatRoom value, titled with the group
        // name.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) return;
            Conversation.ConversationType conversationType= Conversation.ConversationType.GROUP;
            String targetId = communityInfoModel.getAVChatRoom();
            String title = communityInfoModel.getGroupname();
            RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
        });

        // Runs when the list scrolls near its end. The request uses type 1, so its result is
        // appended and the footer is completed or marked failed.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex<=pageCount){
                requestData(2,"",pageIndex,1);
            }else {
                // No pages remain, so the adapter is told loading has ended and stops asking.
                mAdapter.loadMoreEnd(false);
            }
        },mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the collect change for one group. The position is kept only so a failure can undo the
     * local flip made in the click handler.
     */
    private void collectGroup(String id, int position) {
        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(),id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CommunityInfoModel item = mAdapter.getItem(position);
                        // The list may have been replaced or changed since the click. The id check
                        // makes sure only the item that was flipped gets flipped back.
                        if (item != null && StringUtils.equals(item.getId(), id)) {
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

    /**
     * type 0 replaces the list and type 1 appends a page. Without a stored token no request is
     * made and the adapter is left as it is.
     */
    private void requestData(int group_type,String im_id,int page,int type) {
        if (StringUtils.isTrimEmpty(SPUtils.getStrSharePre(_mActivity,"token"))){
            return;
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryLists(MyApplication.getAccessToken(),im_id,group_type,page,perpage)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only an append rolls back the page counter and marks the load-more
                        // footer failed. A failed first load leaves the list empty.
                        if (type==1){
                            pageIndex--;
                            mAdapter.loadMoreFail();
                        }
                    }
                    @Override
                    protected void onSuccess(CategoryInfo data) {

                        mCategoryInfo = data;
                        // type 0 is the initial load, and anything else is treated as a load-more
                        // page.
                        if (type==0){
                            mAdapter.setNewData(data.getItems());
                        }else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }

                        // When the response has no meta, pageCount keeps its previous value.
                        MetaModel metaModel = data.get_meta();
                        if (metaModel!=null){
                            pageCount = metaModel.getPageCount();
                        }

                    }
                });

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
        }
    }

}
