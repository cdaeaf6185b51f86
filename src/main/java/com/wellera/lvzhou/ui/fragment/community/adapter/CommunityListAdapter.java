/*
 * Shows a paged list of communities. Each row has a swipeable cover pager with a counter, a
 * location, member avatars, and buttons to collect, comment, open the shop window or enter the
 * group chat. refreshData stores the category and coordinates, resets paging and loads page 1.
 * Every row binding then calls loadData(false) to append the next page, guarded by loadMoreFlag,
 * isCanLoadMore and requestGeneration. collectGroup toggles a collection on the server.
 * getGroupsJoin fetches the group's chat id and opens a RongIM group conversation. A cover click
 * posts a sticky event and opens the video screen.
 */
package com.wellera.lvzhou.ui.fragment.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.Inter.SimpleCallback;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiConfig;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.events.EventIntentVideoList;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.CommunityMemberInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.moment.GalleryItemModel;
import com.wellera.lvzhou.model.im.GroupsModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.VerticalVideoActivity;
import com.wellera.lvzhou.ui.activity.redpkg.FriendActivity;
import com.wellera.lvzhou.ui.fragment.community.CommunityCommentActivity;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityListAdapter extends BaseQuickAdapter<CommunityInfoModel, BaseViewHolder> {

    /**
     * These four are set by refreshData and sent with every list request.
     */
    private int categoryId;
    private int categoryType;
    private double lat;
    private double lng;
    /**
     * Set while a list request runs. loadData returns early until the current request's callback
     * clears it.
     */
    private boolean loadMoreFlag = false;
    /**
     * False until refreshData runs, so rows bound before that trigger no request.
     */
    private boolean isCanLoadMore;
    private int pageIndex;
    /**
     * Bumped on each refresh. Callbacks compare it with the value captured when their request
     * started.
     */
    private int requestGeneration;
    private int pageSize = 10;
    private SimpleCallback mCallback;
    private FragmentManager fm;
    /**
     * Read once at construction and sent as citycode on every list request.
     */
    private String cityCode;

    public CommunityListAdapter(Fragment fragment, SimpleCallback callback) {
        super(R.layout.item_home_community_list);
        fm = fragment.getChildFragmentManager();
        // The row bindings and the nested adapters use the fragment's activity as their context.
        mContext = fragment.getActivity();
        this.mCallback = callback;
        cityCode = SPUtils.getStrSharePre(mContext, "cityCode");
        // A missing or whitespace-only stored value falls back to the fixed default below.
        if (StringUtils.isTrimEmpty(cityCode)) {
            cityCode = "110100";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoModel item) {
        RecyclerView mCommunityMediaPager = helper.getView(R.id.community_media_pager);
        TextView mTvLiveStatus = helper.getView(R.id.tv_live_status);
        ImageView mIvLocation = helper.getView(R.id.iv_location);
        TextView mTvLocation = helper.getView(R.id.tv_location);
        TextView mTvPageIndex = helper.getView(R.id.tv_page_index);
        TextView mTvCommunityName = helper.getView(R.id.tv_community_name);
        TextView mTvLiveNum = helper.getView(R.id.tv_live_num);
        RecyclerView mRecyclerMemberAvatar = helper.getView(R.id.recycler_member_avatar);
        TextView mTvCommunityDesc = helper.getView(R.id.tv_community_desc);
        ImageView mIvShopWindow = helper.getView(R.id.iv_shop_window);
        TextView mTvShopWindow = helper.getView(R.id.tv_shop_window);
        ImageView mIvCollect = helper.getView(R.id.iv_collect);
        ImageView mIvComment = helper.getView(R.id.iv_comment);
        TextView mBtnEnterCommunity = helper.getView(R.id.btn_enter_community);

        initViewPager(mCommunityMediaPager, mTvPageIndex, item.getCoverList());
        // A live status of 0 hides the badge, and any other value shows it.
        mTvLiveStatus.setVisibility(item.getLiveStatus() == 0 ? View.GONE : View.VISIBLE);

        if (item.getGoodsNum() > 0) {
            mIvShopWindow.setVisibility(View.VISIBLE);
            mTvShopWindow.setVisibility(View.VISIBLE);
        } else {
            mIvShopWindow.setVisibility(View.GONE);
            mTvShopWindow.setVisibility(View.GONE);
        }

        UserModel userInfo = item.getUser();
        if (userInfo != null) {
            // When both parts are empty the icon and text are hidden. INVISIBLE keeps their space,
            // so the row layout does not shift.
            if (TextUtils.isEmpty(userInfo.getCity_name()) && TextUtils.isEmpty(userInfo.getAreacode_name())) {
                mIvLocation.setVisibility(View.INVISIBLE);
                mTvLocation.setVisibility(View.INVISIBLE);
            } else {
                mIvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setVisibility(View.VISIBLE);
                // An empty part leaves its side of the dash blank, e.g. a city with no area gives
                // "City-".
                mTvLocation.setText(String.format("%s-%s", TextUtils.isEmpty(userInfo.getCity_name()) ? "" : userInfo.getCity_name(), TextUtils.isEmpty(userInfo.getAreacode_name()) ? "" : userInfo.getAreacode_name()));
            }
        } else {
            mIvLocation.setVisibility(View.INVISIBLE);
            mTvLocation.setVisibility(View.INVISIBLE);
        }

        mTvCommunityName.setText(TextUtils.isEmpty(item.getGroupname()) ? "" : item.getGroupname());
        mTvCommunityDesc.setText(TextUtils.isEmpty(item.getDesc()) ? "" : item.getDesc());

        List<CommunityMemberInfo> memberList = item.getMemberList();
        if (memberList != null && memberList.size() > 0) {
            // The count shown is the size of the member list in the response.
            int memberNum = memberList.size();
            if (memberNum <= 999) {
                mTvLiveNum.setText(String.valueOf(memberNum));
            } else {
                // Counts above 999 are shown in units of ten thousand with one decimal, e.g. 25000
                // members give "2.5万".
                mTvLiveNum.setText(String.format("%.1f万", memberNum / 10000f));
            }
            initMemberList(mRecyclerMemberAvatar, memberList);
        } else {
            mTvLiveNum.setText("0");
            // Clearing the adapter keeps a recycled row from showing a previous community's
            // avatars.
            mRecyclerMemberAvatar.setAdapter(null);
        }

        mIvShopWindow.setOnClickListener(v -> {
            // Both entry buttons open the group chat. They differ only in the value stored under
            // the "community" key just before.
            SPUtils.setSharePre(mContext, "community", "shopWindow");
            getGroupsJoin(item.getGroupname(), item.getId());
        });

        if (item.getIsCollect() == 1) {
            mIvCollect.setImageResource(R.drawable.icon_collect_select);
        } else {
            mIvCollect.setImageResource(R.drawable.icon_collect_normal);
        }

        mIvComment.setOnClickListener(v -> {
            // Without a login, an event is sent on the event bus instead of opening the comment
            // screen.
            if (ProjectUtils.isNotLogin(mContext)) {
                EventBusUtil.sendEvent(new Event<>(1052673));
                return;
            }
            CommunityCommentActivity.start(mContext, item.getId());
        });

        mIvCollect.setOnClickListener(v -> {
            // The flag and icon flip locally before the server call, so the row shows the new
            // state at once. The call's result only produces a toast.
            if (item.getIsCollect() == 1) {
                item.setIsCollect(0);
                mIvCollect.setImageResource(R.drawable.icon_collect_normal);
            } else {
                item.setIsCollect(1);
                mIvCollect.setImageResource(R.drawable.icon_collect_select);
            }
            collectGroup(item.getId());
        });

        mBtnEnterCommunity.setOnClickListener(v -> {
            SPUtils.setSharePre(mContext, "community", "");
            getGroupsJoin(item.getGroupname(), item.getId());
        });

        // Each bind asks for the next page. The flags in loadData limit this to one request at a
        // time, and none after the last page.
        loadData(false);
    }

    /**
     * Sets up the horizontal cover pager and its "current/total" counter. A null or empty list
     * clears the pager and counter and returns.
     */
    private void initViewPager(RecyclerView recyclerMedia, TextView mTvPageIndex, List<GalleryItemModel> coverList) {
        if (coverList == null || coverList.size() == 0) {
            recyclerMedia.clearOnScrollListeners();
            recyclerMedia.setAdapter(null);
            mTvPageIndex.setText("");
            return;
        }
        // A fresh layout manager is set on every bind, and the scroll listener below reads
        // positions from the one captured here.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerMedia.setLayoutManager(linearLayoutManager);
        mTvPageIndex.setText(String.format("1/%s", coverList.size()));
        // PagerSnapHelper throws if the RecyclerView already has a fling listener, so a recycled
        // pager keeps the helper it already has.
        if (recyclerMedia.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerMedia);
        }
        // Removing old listeners first keeps a recycled row from updating its counter with a
        // previous community's list.
        recyclerMedia.clearOnScrollListeners();
        recyclerMedia.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling settles, the snapped page is the first visible one, e.g.
                    // position 2 of 5 shows "3/5".
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    mTvPageIndex.setText(String.format("%s/%s", position + 1, coverList.size()));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        BaseQuickAdapter<GalleryItemModel, BaseViewHolder> quickAdapter =
                new BaseQuickAdapter<GalleryItemModel, BaseViewHolder>(R.layout.item_community_media_pager) {
                    @Override
                    protected void convert(BaseViewHolder helper, GalleryItemModel mediaInfo) {
                        ImageView mIvCommunityBg = helper.getView(R.id.iv_community_bg);
                        ImageView mIvCommunityThumb = helper.getView(R.id.iv_community_thumb);

                        if (mediaInfo.cover_type == 2) {
                            //TODO 视频未处理
                        }

                        String imgUrl = mediaInfo.img_url.url;
                        String video_url = mediaInfo.video_url;
                        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

                        // The thumbnail is 20dp narrower than the screen, and its height keeps the
                        // image's aspect ratio. For example, a width of 1000px with an 800x1200
                        // image gives a height of 1500.
                        int mWidth = screenWidth - SizeUtils.dp2px(20f);
                        int mHeight = mWidth * mediaInfo.img_url.h / mediaInfo.img_url.w;
                        // Half of the height beyond 464dp becomes a negative top margin, which
                        // centres a tall thumbnail on that height. E.g. if 464dp is 1392px, a
                        // 1500px height gives a margin of -54px. A shorter image gets a positive
                        // margin that pushes it down.
                        int marTop = (mHeight - SizeUtils.dp2px(464f)) / 2;

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIvCommunityThumb.getLayoutParams();
                        layoutParams.width = mWidth;
                        layoutParams.height = mHeight;
                        layoutParams.setMargins(0, -marTop, 0, 0);
                        mIvCommunityThumb.setLayoutParams(layoutParams);

                        //加载模糊图
                        GlideLoader.loadBlurImage(mContext, imgUrl, mIvCommunityBg);
                        //加载缩略图
                        GlideLoader.loadUrlImage(mContext, imgUrl, mIvCommunityThumb);

                        helper.itemView.setOnClickListener(v -> {
                            VerticalVideoActivity.startActivity(mContext);
                            // A sticky post stays stored on the bus, so the video screen can read
                            // the cover list and the clicked position after it starts.
                            EventIntentVideoList event = new EventIntentVideoList(coverList, helper.getAdapterPosition(), false, 1);
                            EventBus.getDefault().postSticky(event);
                        });
                    }
                };
        recyclerMedia.setAdapter(quickAdapter);
        quickAdapter.setNewData(coverList);
    }

    private void initMemberList(RecyclerView mRecyclerMemberAvatar,
                                List<CommunityMemberInfo> memberList) {
        mRecyclerMemberAvatar.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<CommunityMemberInfo, BaseViewHolder> quickAdapter = new BaseQuickAdapter<CommunityMemberInfo, BaseViewHolder>(R.layout.item_community_member_avatar) {
            @Override
            protected void convert(BaseViewHolder helper, final CommunityMemberInfo memberModel) {
                ImageView mIvAvatar = helper.getView(R.id.iv_member_avatar);
                String url = memberModel.getAvatar();
                // Avatar paths without an http prefix get the image base URL put in front.
                if (!url.startsWith("http")) {
                    url = ApiConfig.BASE_IMG_URL + memberModel.getAvatar();
                }
                GlideLoader.loadUrlImage(mContext, url, mIvAvatar);
                mIvAvatar.setOnClickListener(v -> {
                    // Tapping an avatar passes that member's IM identifier to FriendActivity.
                    FriendActivity.startActivity(mContext, memberModel.getIm_identifier());
                });
            }

            // Show at most four avatars
            @Override
            public int getItemCount() {
                return Math.min(4, super.getItemCount());
            }
        };
        mRecyclerMemberAvatar.setAdapter(quickAdapter);
        quickAdapter.setNewData(memberList);
    }

    public void refreshData(int categoryId, int categoryType, double lat, double lng) {
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.lng = lng;
        this.lat = lat;

        // Resetting the flag lets the page-1 request start even while an older request is still
        // running. The generation bump below makes the older reply be ignored.
        loadMoreFlag = false;
        isCanLoadMore = true;
        pageIndex = 1;
        requestGeneration++;
        loadData(true);
    }

    /**
     * Only one request runs at a time and loading stops after the last page. Answers to requests
     * issued before the last refresh are ignored. An error keeps pageIndex, so the next call asks
     * for the same page again.
     */
    public synchronized void loadData(final boolean isRefresh) {
        if (loadMoreFlag || !isCanLoadMore) {
            return;
        }
        loadMoreFlag = true;
        // Captured now, so both callbacks can compare it with requestGeneration when the reply
        // arrives.
        final int generation = requestGeneration;

        HashMap<String, Object> map = new HashMap<>();
        map.put("expand", "user");
        map.put("category_id", categoryId);
        map.put("citycode", cityCode);
        map.put("per-page", pageSize);
        map.put("special_type", categoryType);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("page", pageIndex);
        RxHttpUtils.createApi(CategoryApi.class).getCommunityList(MyApplication.getAccessToken(), map)
                .compose(Transformer.<CategoryInfo>switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        ToastUtils.showShort(errorMsg);
                        loadMoreFlag = false;
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        if (isRefresh) {
                            // A refresh replaces the rows and then calls the callback with 0,
                            // while a load-more only appends.
                            setNewData(data.getItems());
                            if (mCallback != null) {
                                mCallback.callback(0);
                            }
                        } else {
                            addData(data.getItems());
                        }
                        pageIndex++;
                        // E.g. with pageCount 4, pageIndex is 2 after the first response and
                        // loading continues. Once the index passes 4, loading stops.
                        isCanLoadMore = pageIndex <= data.get_meta().getPageCount();
                        loadMoreFlag = false;
                    }
                });
    }

    private void collectGroup(String groupId) {
        RxHttpUtils.createApi(CategoryApi.class).updateCategoryCollects(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.<CollectGroupModel>switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An error only shows a toast. The icon already flipped in the click
                        // handler stays as it is.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }

    private void getGroupsJoin(String groupName, String groupId) {
        // Asks the server for the group's details and, on success, opens its chat.
        RxHttpUtils.createApi(CategoryApi.class).getGroupsJoin(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.<GroupsModel>switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {
                        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                        // The returned IM id is the conversation target, and the community name
                        // passed in by the click handler is its title.
                        String targetId = data.getGroup_imid();
                        RongIM.getInstance().startConversation(mContext, conversationType, targetId, groupName);
                    }
                });
    }

}
