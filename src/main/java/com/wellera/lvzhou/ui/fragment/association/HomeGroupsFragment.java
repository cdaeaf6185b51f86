/*
 * Shows one category's communities in a two-column staggered grid with paging, favourite toggling
 * and group joining. The category arrives as a serialized argument. init reads it, takes a city
 * code from shared preferences and builds the list. onLazyInitView loads page 1, except for
 * category 76, where it starts location and lets the location event trigger the first load with
 * coordinates. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.CommunityContentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseSupportFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.im.GroupsModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.GroupEntranceVideoActivity;
import com.wellera.lvzhou.util.LocationUtils;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeGroupsFragment extends BaseSupportFragment {

    private CommunityContentAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private CategoryTypeModel mCategoryTypeModel;
    /**
     * Set by each successful list response; when it is non-null, at least one page has loaded, and
     * init uses that to restore items on a recreated view.
     */
    private CategoryInfo mCategoryInfo;

    /**
     * These stay 0 until a location event arrives, yet they are sent with every list request.
     */
    private double lat,lon;
    private String cityCode;
    private int categoryId;

    /**
     * page is the page last requested, pageCount comes from the server's meta, and every request
     * asks for perpage items.
     */
    private int page = 1;
    private int pageCount = 1;
    private int perpage = 10;

    public static HomeGroupsFragment newInstance(CategoryTypeModel categoryTypeModel) {
        Bundle args = new Bundle();
        // The category travels as a Serializable so that init can read it back from getArguments.
        args.putSerializable("category", categoryTypeModel);
        HomeGroupsFragment fragment = new HomeGroupsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //region===========================EventBus=================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than in onCreateView gives exactly one registration per
        // fragment instance, which matches the unregister in onDestroy.
        EventBusUtil.register(this);
    }

    //endregion

    //region===========================控件初始化=================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commnuity_list, null);

        mRecyclerView = view.findViewById(R.id.recycler_community);

        // init runs on every onCreateView, so a recreated view always gets a freshly configured
        // RecyclerView and adapter.
        init();
        return view;
    }

    public void init() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategoryTypeModel = (CategoryTypeModel) bundle.getSerializable("category");
        }
        if (mCategoryTypeModel != null) {
            categoryId = mCategoryTypeModel.getId();
        }
        String ccode = SPUtils.getStrSharePre(_mActivity, "cityCode");
        // A missing, empty or whitespace-only stored value falls back to the fixed default code.
        if(StringUtils.isTrimEmpty(ccode)){
            cityCode = "110100";
        }else {
            cityCode = ccode;
        }

        // The old adapter must be captured before initRecyclerView replaces mAdapter, or its
        // loaded items would be lost.
        CommunityContentAdapter oldAdapter = mAdapter;
        initRecyclerView();
        // When the view is recreated, the items of all pages loaded so far are shown again without
        // a new request.
        if (mCategoryInfo != null && oldAdapter != null) {
            mAdapter.setNewData(oldAdapter.getData());
            mAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        // 定位结果
        if (event.getCode() == 196610) {

            LogUtils.e("ADB", "=============================1");

            ImLocationBean imLocationBean = (ImLocationBean) event.getData();
            // A location event without data neither changes the coordinates nor triggers a load.
            if(imLocationBean != null){
                lat = imLocationBean.lat;
                lon = imLocationBean.lng;
                requestData(true);
            }

        }
    }

    private void initRecyclerView() {
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // With GAP_HANDLING_NONE, items are not moved between the two columns to fill gaps after
        // scrolling or changes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_7_5), RecyclerView.VERTICAL));

        mAdapter = new CommunityContentAdapter(null);
        // The parent is passed only to supply layout params; false keeps the empty view detached
        // until the adapter shows it for an empty list.
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        //点击收藏
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // A guest tap only sends the event and returns before any state changes.
            if(ProjectUtils.isNotLogin(_mActivity)) {
                EventBusUtil.sendEvent(new Event<>(1052673));
                return;
            }

            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            // The toggle is optimistic: the state flips between 0 and 1 and redraws before the
            // server answers. For example, 0 shows as 1, and if the request fails, collectGroup's
            // onError flips it back to 0.
            if (communityInfoModel.getIsCollect() == 0) {
                communityInfoModel.setIsCollect(1);
            } else {
                communityInfoModel.setIsCollect(0);
            }
            mAdapter.notifyItemChanged(position);

            //提交收藏状态
            collectGroup(communityInfoModel.getId(),position);

        });

        //点击item
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            if(ProjectUtils.isNotLogin(_mActivity)) {
                EventBusUtil.sendEvent(new Event<>(1052673));
                return;
            }

            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }

            // The position is forwarded so that the video entrance screen can open at the tapped
            // item.
            getGroupsJoin(communityInfoModel,communityInfoModel.getId(),position);
        });

        mAdapter.setOnLoadMoreListener(() -> {
            LogUtils.e("当前页数:" + page);
            // For example, with page 2 and pageCount 3, this asks for page 3; once page reaches 3
            // the adapter is told there is no more data.
            if (page < pageCount) {
                requestData(false);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
    }

    //获取群接口
    private void getGroupsJoin(CommunityInfoModel communityInfoModel,String groupId,int position) {

        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupsJoin(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {

                        // Without a video URL, the group conversation opens directly, titled with
                        // the community's description. Otherwise, the video entrance screen
                        // receives the whole loaded list, the group IM id and the position.
                        if(TextUtils.isEmpty(communityInfoModel.getVideo_url())){
                            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                            String targetId = data.getGroup_imid();
                            String title = communityInfoModel.getDesc();
                            RongIM.getInstance().startConversation(getContext(),conversationType,targetId,title);
                        }else {
                            GroupEntranceVideoActivity.startActivity(_mActivity,(ArrayList) mAdapter.getData(),
                                    data.getGroup_imid(),position);
                        }

                    }
                });
    }

    //endregion

    //region===========================请求数据=================================

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // For this category no request is made here; the first load waits for the location event
        // handled in receiveEvent.
        if(categoryId == 76){

            LocationUtils.getInstance().startLocalOnesService(_mActivity);

        }else {
            requestData(true);
        }


    }

    //获取社团列表
    private void requestData(boolean isRefresh) {
        // Without a category nothing is requested, and page stays unchanged.
        if(mCategoryTypeModel == null) return;


        LogUtils.e("ADB", "=============================2"+"===="+mCategoryTypeModel.getSpecial_type());

        // The page number is not in this map; it is passed separately to getCategoryList.
        HashMap<String, Object> map = new HashMap<>();
        map.put("expand", "user");
        map.put("category_id", categoryId);
        map.put("citycode", cityCode);
        map.put("per-page", perpage);
        map.put("special_type",mCategoryTypeModel.getSpecial_type());
        map.put("lng",lon);
        map.put("lat",lat);

        // page is advanced before the request, so a failed load-more must undo the increment in
        // onError.
        if (isRefresh) {
            page = 1;
        } else {
            page ++ ;
        }

        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryList(MyApplication.getAccessToken(), map, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {

                        LogUtils.e("ADB", "=============================4");

                        ToastUtils.showShort(errorMsg);
                        // Only a failed load-more rolls page back, for example 3 back to 2, and
                        // loadMoreFail lets the user retry. A failed first page keeps page at 1
                        // and is only toasted.
                        if (page > 1) {
                            page -- ;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {

                        LogUtils.e("ADB", "=============================3");

                        mCategoryInfo = data;
                        // A refresh replaces the list and a load-more appends to it; both then end
                        // the adapter's loading state.
                        if (isRefresh) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                        }
                        mAdapter.loadMoreComplete();
                        MetaModel metaModel = data.get_meta();
                        // Without meta the previous pageCount stays; it starts at 1, so load-more
                        // would then end immediately.
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });
    }

    //收藏社团
    private void collectGroup(String id,int position){
        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(),id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CommunityInfoModel item = mAdapter.getItem(position);
                        // The list may have changed since the tap, so the item is reverted only if
                        // the same position still holds the same id.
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

    @Override
    public void onDestroy() {
        // Location is stopped for every category, whether or not this fragment started it, before
        // the EventBus registration made in onCreate is undone.
        LocationUtils.getInstance().stopLocalService();
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        // Where a dark status bar font is supported it is explicitly turned off; both branches let
        // the layout adjust for the soft keyboard.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .keyboardEnable(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .init();
        }
    }

    //endregion

}
