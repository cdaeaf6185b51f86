/*
 * Shows a paged feed of moments in a RecyclerView, fetched from the moments API with a type, an
 * optional user id and a block flag taken from the fragment arguments. init reads those arguments
 * and builds the adapter. onLazyInitView then requests the unread-message header and page 1, and
 * the adapter's load-more callback requests later pages up to pageCount, which each successful
 * response updates. Row actions come in through the adapter's listener callbacks and either open
 * other screens or call the like and collect endpoints, which then patch the row in place.
 * EventBus events remove the header, copy like state made elsewhere into a row, or swap the list
 * for a blocked hint.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MomentListsAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.model.home.moment.MomentListEntity;
import com.wellera.lvzhou.model.home.moment.UnReadMsgEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.AddMomentActivity;
import com.wellera.lvzhou.ui.activity.BlogDetailActivity;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.LocationActivity;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.ui.activity.MomentVerticalVideoActivity;
import com.wellera.lvzhou.ui.activity.MyMessageListActivity;
import com.wellera.lvzhou.ui.activity.RedPacketActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.ui.activity.ReportActivity;
import com.wellera.lvzhou.ui.fragment.association.ContactsSearchFragment;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's row-action listener and also as the ShareSDK result listener for the
 * direct WeChat share in shareWebpager.
 */
public class MomentsListFragment extends BaseDefFragment implements MomentListsAdapter.MomentActionListener, PlatformActionListener {
    @BindView(R.id.rv_moment_list)
    RecyclerView rvMomentList;
    @BindView(R.id.tv_black)
    TextView tvBlack;
    /**
     * Cleared the first time the page becomes visible to the user; no other code in this class
     * reads it.
     */
    private boolean isFirst = true;
    private MomentListsAdapter mMomentListsAdapter;
    /**
     * One-based page number last requested; it starts at 1 and onLazyInitView resets it to 1
     * before loading the first page.
     */
    private int pageIndex = 1;
    private String type;
    /**
     * Total number of pages as reported in the response's _meta. It stays 0 until a response
     * carrying meta arrives, so a load-more attempt before that ends the list instead of sending a
     * request.
     */
    private int pageCount;
    /**
     * These values are sent as the "type" request field; which one a page uses is decided by the
     * caller of newInstance.
     */
    public static final String MOMENT_TYPE_ALL = "all";
    public static final String MOMENT_TYPE_MY = "my";
    public static final String MOMENT_TYPE_PLAZA = "plaza";
    public static final String MOMENT_TYPE_FOLLOW = "follow";
    public static final String MOMENT_TYPE_OTHER = "other";
    public static final String MOMENT_TYPE_FANS = "fans";
    public static final String MOMENT_TYPE_NEAR = "near";
    public static final String MOMENT_TYPE_SELF = "self";
    public static final String MOMENT_TYPE_HOT = "hot";

    public static final String MOMENT_TYPE_MY_RELEASE = "minerelease";
    public static final String MOMENT_TYPE_MY_FRIEND = "minefriend";
    public static final String MOMENT_TYPE_FRIEND = "friend";
    public static final String MOMENT_TYPE_GUEST = "guest";
    private String userId;
    private boolean canLoadMore = true;
    /**
     * When this is 1, getMomentList shows the empty view and never sends a request.
     */
    private int blockTa;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Stores the three values under the keys that init reads back; if the key is absent, init
     * falls back to 0 for blockTa.
     */
    public static MomentsListFragment newInstance(String userId,
                                                  String type, int blockTa) {
        Bundle args = new Bundle();
        MomentsListFragment fragment = new MomentsListFragment();
        args.putInt("blockTa", blockTa);
        args.putString("arg_type", type);
        args.putString("arg_user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirst) {
            isFirst = false;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_moment_list;
    }

    /**
     * Runs on first display and again when the page's view is rebuilt. It fetches the unread
     * header and the first page, and the page request uses type, userId and blockTa taken from the
     * arguments in init.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getUnReadMsg();
        pageIndex = 1;
        getMomentList(pageIndex, 0);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle b = getArguments();
        if (b != null) {
            type = b.getString("arg_type");
            userId = b.getString("arg_user_id");
            blockTa = b.getInt("blockTa", 0);
        }
        // This creates the adapter that every request callback and event handler uses, so it has
        // to run before any of them touch mMomentListsAdapter.
        initRecyclerView();
        // The page starts in list mode; the blocked-hint events in receiveEvent switch these two
        // views back and forth.
        tvBlack.setVisibility(View.GONE);
        rvMomentList.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        rvMomentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter starts with no data; the first page fills it through setNewData in
        // getMomentList.
        mMomentListsAdapter = new MomentListsAdapter(null, this);
        rvMomentList.setAdapter(mMomentListsAdapter);
        // pageIndex is advanced first, and a request is sent only while it is within pageCount.
        // Example: with pageCount 3 and page 3 loaded, the next scroll makes pageIndex 4, so
        // loadMoreEnd(false) is called and no request is sent.
        mMomentListsAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex <= pageCount) {
                getMomentList(pageIndex, 1);
            } else {
                mMomentListsAdapter.loadMoreEnd(false);
            }
        }, rvMomentList);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        LogUtils.e("---------------收到刷新事件:" + event.getCode());
        switch (event.getCode()) {
            case 196611: // remove the unread message header
                // The header-count check makes this a no-op when no unread header was added, for
                // example when the unread title came back empty.
                if (mMomentListsAdapter != null && mMomentListsAdapter.getHeaderLayoutCount() > 0) {
                    mMomentListsAdapter.removeAllHeaderView();
                }
                break;
            case 196616: // sync like state of a moment
                // The event payload is cast to a moment; its row is found by id, and fabulous and
                // moment_like_total are copied only when the like flag differs.
                MomentItemModel model = (MomentItemModel) event.getData();
                List<MomentItemModel> list = mMomentListsAdapter.getData();
                // Nothing is updated when the payload is null, has a blank id, or the list is
                // empty.
                if (model == null || StringUtils.isTrimEmpty(model.id) || list.size() == 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    MomentItemModel itemModel = list.get(i);
                    if (itemModel != null && StringUtils.equals(itemModel.id, model.id)) {
                        if (itemModel.fabulous != model.fabulous) {
                            itemModel.fabulous = model.fabulous;
                            itemModel.moment_like_total = model.moment_like_total;
                        }
                        break;
                    }
                }
                // The same list is handed back to the adapter so that every row redraws with the
                // patched like values.
                mMomentListsAdapter.setNewData(list);
                break;
            case 65555: // show the blocked hint instead of the list
                tvBlack.setVisibility(View.VISIBLE);
                rvMomentList.setVisibility(View.GONE);
                break;
            case 65557: // show the list again
                tvBlack.setVisibility(View.GONE);
                rvMomentList.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a menu popup anchored to the row's option view, with report and collect entries. The
     * collect entry's icon and label are set from momentItemModel.collection, where 1 shows the
     * collected state.
     */
    private void showPop(View anchorView, MomentItemModel momentItemModel, int position) {
        EasyPopup topRightPop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_moment_list_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    View vArrow = view.findViewById(R.id.v_arrow);
                    vArrow.setBackground(new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.gray4B)));
                    view.findViewById(R.id.tv_moment_list_pop_report).setOnClickListener(v -> {
                        ReportActivity.startActivity(_mActivity);
                        popup.dismiss();
                    });

                    TextView tvCollect = ((TextView) view.findViewById(R.id.tv_moment_list_pop_collect));
                    if (momentItemModel.collection == 1) {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_collected, 0, 0, 0);
                        tvCollect.setText("已收藏");
                    } else {
                        tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_collect, 0, 0, 0);
                        tvCollect.setText("收藏");
                    }
                    view.findViewById(R.id.tv_moment_list_pop_collect).setOnClickListener(v -> {
                        setMomentCollect(momentItemModel, position);
                        popup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        // Shifts the popup horizontally by 20dp minus half the anchor width. Example: a 60px
        // anchor at density 3 gives 60 - 30 = 30px.
        int offsetXDp = SizeUtils.dp2px(20) - anchorView.getWidth() / 2;

        int height = ImmersionBar.getStatusBarHeight(this);
        height = ScreenUtils.dp2PxInt(_mActivity, 44) + height;
        int offsetY = (height - anchorView.getHeight()) / 2;

        topRightPop.showAtAnchorView(anchorView, 2, 4, offsetXDp, 20);
    }

    /**
     * Toggles the collect state on the server behind a loading dialog. The new state is taken from
     * the returned message: the fixed collect-success text sets collection to 1, and any other
     * message sets it to 0.
     */
    private void setMomentCollect(MomentItemModel item, int position) {
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class).setMomentCollect(MyApplication.getAccessToken(), item.id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());
                        if (TextUtils.equals(data.getMessage(), "收藏成功")) {
                            item.collection = 1;
                        } else {
                            item.collection = 0;
                        }
                        // Redraws the row at the position passed to showPop; the popup rebuilds
                        // its label from collection each time it opens.
                        mMomentListsAdapter.notifyItemChanged(position);
                    }
                });

    }

    /**
     * Asks the server for the newest unread notice. A header is added only when the response has a
     * non-empty message_title; an error only shows a toast.
     */
    private void getUnReadMsg() {
        RxHttpUtils.createApi(MomentsApi.class).getNewMessage(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UnReadMsgEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UnReadMsgEntity data) {
                        if (data != null && !TextUtils.isEmpty(data.message_title)) {
                            addUnReadView(data);
                        }
                    }
                });
    }

    /**
     * Inflates the unread header, whose tap opens the message list. The avatar is loaded only when
     * the notice carries a non-empty avatar URL; otherwise the image is left as inflated.
     */
    private void addUnReadView(UnReadMsgEntity data) {
        View unreadView = LayoutInflater.from(_mActivity).inflate(R.layout.item_moment_list_unread_msg, null);
        TextView tvUnread = unreadView.findViewById(R.id.tv_unread_msg);
        ImageView ivAvatar = unreadView.findViewById(R.id.iv_unread_avatar);
        unreadView.findViewById(R.id.cl_unread_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMessageListActivity.startActivity(_mActivity);
            }
        });
        tvUnread.setText(data.message_title);
        if (data.userInfo != null && !TextUtils.isEmpty(data.userInfo.avatar)) {
            GlideLoader.loadUrlImage(_mActivity, data.userInfo.avatar, ivAvatar);
        }
        // Headers come before the data rows in adapter positions, which is why the like and share
        // callbacks subtract getHeaderLayoutCount to get a data index.
        mMomentListsAdapter.addHeaderView(unreadView);
    }

    /**
     * loadMoreType 0 is a first-page load that replaces the list; 1 is a load-more that appends to
     * it and reports back to the adapter's load-more state.
     */
    private void getMomentList(int pageIndex, int loadMoreType) {
        if (blockTa == 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The page number and the page size are each sent under two key names. Example: page 2
        // sends perIndex=2, page=2, pageSize="10" and per-page="10", along with moment_state "1".
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("perIndex", pageIndex);
        map.put("page", pageIndex);
        map.put("pageSize", "10");
        map.put("per-page", "10");
        map.put("moment_state", "1");
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        RxHttpUtils.createApi(MomentsApi.class).getMomentList(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentListEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (loadMoreType == 1) {
                            // A failed load-more rolls the field back so the next scroll retries
                            // the same page. Example: if page 3 fails, pageIndex returns to 2.
                            // MomentsListFragment.this is needed because the parameter has the
                            // same name as the field.
                            MomentsListFragment.this.pageIndex = pageIndex - 1;
                            mMomentListsAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MomentListEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // The empty view is shown only when a first-page load returns no items;
                        // nothing in this class hides it again.
                        if (loadMoreType == 0 && ListUtil.isEmpty(data.items)) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                        if (loadMoreType == 0) {
                            mMomentListsAdapter.setNewData(data.items);
                        } else {
                            mMomentListsAdapter.addData(data.items);
                            mMomentListsAdapter.loadMoreComplete();
                        }
                        // pageCount changes only when the response carries meta; otherwise the
                        // previous value is kept.
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
                        }
                    }
                });
    }

    @Override
    public void onAvatarClick(MomentItemModel momentItemModel, int position) {
        MomentItemModel.UserInfoBean user = momentItemModel.userInfo;
        if (user != null && !TextUtils.isEmpty(user.im_identifier)) {
            getUserInfo(user.im_identifier);
        }
    }

    @Override
    public void onArticleClick(MomentItemModel momentItemModel, int position) {
        MomentItemModel.BlogInfoBean blogInfo = momentItemModel.blogInfo;
        BlogDetailActivity.startActivity(_mActivity, blogInfo);
    }

    @Override
    public void onLikeClick(MomentItemModel item, int position) {
        // Adapter positions include header rows, and setMomentLike expects a data index. Example:
        // with one unread header, adapter position 3 becomes data index 2.
        setMomentLike(item.id, position - mMomentListsAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onShareClick(MomentItemModel momentItemModel, int position) {
        // Converts the adapter position to a data index in the same way as onLikeClick before the
        // share popup reads the adapter data.
        showSharePop(position - mMomentListsAdapter.getHeaderLayoutCount());
    }

    @Override
    public void onTweetClick(MomentItemModel momentItemModel, int position) {
        // When the row is itself a forward with a non-empty id, the original moment is reposted;
        // otherwise the row itself is used.
        if (momentItemModel.forwardInfo != null && !TextUtils.isEmpty(momentItemModel.forwardInfo.id)) {
            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel.forwardInfo);
        } else {
            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel);
        }
    }

    @Override
    public void onGroupClick(MomentItemModel.MomentOtherGroupBean item, int position) {
        // When the user is not logged in, this broadcasts an event code and stops. Otherwise it
        // opens a RongIM group conversation using the item's group id and name.
        if (ProjectUtils.isNotLogin(_mActivity)) {
            EventBusUtil.sendEvent(new Event<>(1052673));
            return;
        }
        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.GROUP, item.gruop_id, item.group_name);
    }

    @Override
    public void onBottomGroupClick(MomentItemModel.MomentOtherGroupBean item, int position) {
        // Uses the same login check and group conversation as onGroupClick, for the group link at
        // the bottom of a row.
        if (ProjectUtils.isNotLogin(_mActivity)) {
            EventBusUtil.sendEvent(new Event<>(1052673));
            return;
        }
        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.GROUP, item.gruop_id, item.group_name);
    }

    @Override
    public void onLocationClick(MomentItemModel.AddressBean addressBean, int position) {
        // Opens the map screen with the row's latitude, longitude and location text.
        LocationActivity.startActivity(_mActivity, addressBean.moment_latitude, addressBean.moment_longitude, addressBean.moment_location);
    }

    @Override
    public void onTweetContentClick(MomentItemModel tweetItemModel, int position) {
        MomentDetailActivity.startActivity(_mActivity, tweetItemModel);

    }

    @Override
    public void onOptionClick(View view, MomentItemModel momentItemModel, int position) {
        // The menu is anchored to the view that was tapped.
        showPop(view, momentItemModel, position);
    }

    @Override
    public void onItemClick(MomentItemModel momentItemModel) {
        //跳转到详情
        MomentDetailActivity.startActivity(_mActivity, momentItemModel);
    }

    @Override
    public void onCommentClick(MomentItemModel momentItemModel, int position) {
        LogUtils.e("position: " + position);
        // Opens the same detail screen as onItemClick, but with the extra true argument.
        MomentDetailActivity.startActivity(_mActivity, momentItemModel, true);
    }

    @Override
    public void onVideoClick(MomentItemModel momentItemModel, int position) {
        //播放视频需要将视频类型的item
        ArrayList<MomentItemModel> resultList = new ArrayList<>();
        // Collects the loaded rows whose release type is "1" and whose media list is not empty,
        // then opens the vertical player at the tapped row's index within that filtered list.
        // Example: rows [text, video A, text, video B] with B tapped give resultList [A, B] and
        // index 1.
        List<MomentItemModel> momentList = mMomentListsAdapter.getData();
        for (MomentItemModel itemModel : momentList) {
            if (TextUtils.equals(itemModel.moment_release_type,"1") &&
                    ListUtil.isNotEmpty(itemModel.moment_meida_list)) {//1 视频
                    resultList.add(itemModel);
            }
        }
        //获取position
        int posiiton = 0;
        // Nothing opens when no video rows are loaded. If the tapped id is not in the filtered
        // list, the index stays 0.
        if(ListUtil.isNotEmpty(resultList)){
            for (int i = 0; i < resultList.size(); i++) {
                MomentItemModel model = resultList.get(i);
                if(TextUtils.equals(model.id,momentItemModel.id)){
                    posiiton = i;
                }
            }
            MomentVerticalVideoActivity.startActivity(_mActivity, resultList, posiiton);
        }
    }

    @Override
    public void onRedPacketClick(MomentItemModel item, int position) {
        // Opens the red-packet screen only when the row has help info with a non-empty order
        // number.
        if (item.helpInfo != null && !TextUtils.isEmpty(item.helpInfo.order_no)) {
            RedPacketActivity.startActivity(_mActivity, item.helpInfo.order_no);
        }
    }

    /**
     * Serializes the moment id and content into a JSON string, with a blank avatar and tips. This
     * string is the payload given to the contacts search screen.
     */
    private String setShareString(MomentItemModel model) {
        Map<String, Object> map = new HashMap<>();
        map.put("momentId", model.id);
        map.put("momentAvatar", "");
        map.put("momentTitle", model.moment_content);
        map.put("tips", "");
        return GsonUtils.toJson(map);
    }

    /**
     * position is already a data index. The popup fills the width, dims the background to half,
     * and closes on a tap outside it.
     */
    private void showSharePop(final int position) {
        EasyPopup mSharePop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_pay_success_share_pop, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.iv_choice).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        // The contacts search is started only when a model exists at that data
                        // index; the popup closes either way.
                        MomentItemModel model = mMomentListsAdapter.getItem(position);
                        if (model != null) {
                            start(ContactsSearchFragment.newInstance(
                                    3, setShareString(model), 4
                            ));
                        }
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                        // The index is bounds-checked against the current data; when it is out of
                        // range, nothing starts and the popup stays open.
                        if (!ListUtil.isEmpty(mMomentListsAdapter.getData()) && mMomentListsAdapter.getData().size() > position && position >= 0) {
                            MomentItemModel momentItemModel = mMomentListsAdapter.getData().get(position);
                            // A forwarded row reposts its original. Otherwise AddMomentActivity
                            // gets 4 with the moment id when there is no help order number, or 3
                            // with the order number when there is one.
                            if (momentItemModel.forwardInfo != null && !TextUtils.isEmpty(momentItemModel.forwardInfo.id)) {
                                ReleaseMomentActivity.startActivity(_mActivity, momentItemModel.forwardInfo);
                            } else {
                                if (momentItemModel.helpInfo == null || StringUtils.isEmpty(momentItemModel.helpInfo.order_no)) {
                                    AddMomentActivity.startActivity(_mActivity, 4, momentItemModel.id + "", momentItemModel.blogInfo);
                                } else {
                                    AddMomentActivity.startActivity(_mActivity, 3, momentItemModel.helpInfo.order_no + "", momentItemModel.blogInfo);
                                }
                            }
                            popup.dismiss();
                        }
                    });
                    view.findViewById(R.id.rl_wechat).setOnClickListener(v -> {
                        // Opens ShareSDK's share screen preset to WeChat.
                        showShare();
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_wechat_moments).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_qzone).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_weibo).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_complaint).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_copyurl).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_collection).setOnClickListener(v -> {

                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_adjustment).setOnClickListener(v -> {

                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_refresh).setOnClickListener(v -> {

                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_preservation).setOnClickListener(v -> {

                        popup.dismiss();
                    });
                })
                .apply();
        // The popup is placed at the bottom of the window; the list view serves only as the parent
        // for its window.
        mSharePop.showAtLocation(rvMomentList, Gravity.BOTTOM, 0, 0);
    }

    private void showShare() {
        // Shares only if the WeChat client is installed. It fills ShareSDK's one-key share screen
        // with the app name as the text, a fixed title resource, an image and a link; otherwise it
        // shows a toast.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean isValid = wechat.isClientValid();
        if (isValid) {
            OnekeyShare oks = new OnekeyShare();
            //分享到微信
            oks.setPlatform(Wechat.NAME);
            oks.setText(getString(R.string.app_name));
            oks.setTitle(getString(R.string.im_action_group_invit_desc));
            oks.setImageUrl("https://resource.example-app.example/user/avatar/default.png");
            oks.setUrl("https://api.example-app.example/v1/app-downloads-html/index");
            // 启动分享GUI
            oks.show(MobSDK.getContext());
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    // 分享到微信
    public void shareWebpager() {
        // Shares the same text, title, link and image as a web page straight to WeChat, without
        // the share screen. Because the fragment registers itself as the platform listener, the
        // result arrives in onComplete, onError or onCancel.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean isValid = wechat.isClientValid();
        if (isValid) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(getString(R.string.app_name));
            sp.setTitle(getString(R.string.im_action_group_invit_desc));
            sp.setUrl("https://api.example-app.example/v1/app-downloads-html/index");
            sp.setImageUrl("https://resource.example-app.example/user/avatar/default.png");
            sp.setShareType(Platform.SHARE_WEBPAGE);
            wechat.setPlatformActionListener(this);
            wechat.share(sp);
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    private void getUserInfo(String imId) {
        // Resolves the IM identifier to user data; an error only shows a toast.
        RxHttpUtils.createApi(UserApi.class).getUserInfo(MyApplication.getAccessToken(), imId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        // Opens FriendsActivity with 3, a null second argument and the identifier
                        // returned by the server.
                        FriendsActivity.startActivity(_mActivity, 3, null, data.getIm_identifier());
                    }
                });
    }

    /**
     * position is a data index. The like is toggled on the server, and the result is taken from
     * the message: the fixed like-success text sets fabulous to 1 and adds one to the count; any
     * other message sets it to 0 and subtracts one.
     */
    private void setMomentLike(String momentId, int position) {
        RxHttpUtils.createApi(MomentsApi.class).setMomentLike(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // Checks that the index still falls within the current data before it is
                        // used, since the list can change between the tap and the response.
                        if (ListUtil.isEmpty(mMomentListsAdapter.getData()) || mMomentListsAdapter.getData().size() <= position || position < 0) {
                            return;
                        }
                        MomentItemModel item = (MomentItemModel) mMomentListsAdapter.getItem(position);
                        // The count is stored as a string and parsed as a long. Example: "12"
                        // becomes "13" after a like and "11" after an unlike, while "0" stays "0"
                        // after an unlike because of the zero check.
                        long zan_num = Long.parseLong(item.moment_like_total);
                        if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                            item.fabulous = 1;
                            item.moment_like_total = String.valueOf(zan_num + 1);
                        } else {
                            item.fabulous = 0;
                            if (zan_num > 0) {
                                item.moment_like_total = String.valueOf(zan_num - 1);
                            }
                        }
                        // Adds the header count back to turn the data index into the adapter
                        // position that needs redrawing.
                        mMomentListsAdapter.notifyItemChanged(position + mMomentListsAdapter.getHeaderLayoutCount());
                    }
                });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Called for the direct share started in shareWebpager; it only logs that the share
        // succeeded.
        String platformName = platform.getName();
        LogUtils.e("ShareSDK", "onComplete ----> " + " 分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Logs the failure message and prints the stack trace; nothing is shown to the user.
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Logs the cancel only; nothing is shown to the user.
        LogUtils.e("ShareSDK", "onCancel ----> " + " 分享取消");
    }
}
