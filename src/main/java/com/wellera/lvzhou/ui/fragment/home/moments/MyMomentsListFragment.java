/*
 * Shows a paged list of the user's own moments for one category (released, drafts, likes,
 * comments, collections, forwards) and handles the actions on each row. The category comes from
 * the fragment arguments, is sent as the "type" request parameter, and also turns on draft-only
 * behaviour such as row clicks and the release option in the row menu. getMomentList loads page 1
 * when the view is first lazily shown and appends later pages from the adapter's load-more
 * callback; pageIndex and pageCount are shared between those two paths. An event with code 131112
 * empties the list and marks it stale, and the next time the page becomes visible it reloads from
 * page 1. Adapter callbacks open detail, share, location, video, chat and release screens, or call
 * the like, delete and release-draft endpoints and then patch the adapter's data in place.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MyMomentListsAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.model.home.moment.MomentListEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.BlogDetailActivity;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.LocationActivity;
import com.wellera.lvzhou.ui.activity.MomentDetailActivity;
import com.wellera.lvzhou.ui.activity.RedPacketActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.ui.activity.VideoActivity;
import com.wellera.lvzhou.util.ListUtil;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class MyMomentsListFragment extends BaseDefFragment
        implements MyMomentListsAdapter.MomentActionListener, PlatformActionListener {

    /**
     * Category keys passed to newInstance; each is sent exactly as spelled as the "type" request
     * parameter and is also handed to the adapter.
     */
    public static final String MOMENT_TYPE_MY_RELEASE = "release";
    public static final String MOMENT_TYPE_DRAFT = "draft";
    public static final String MOMENT_TYPE_MINERELEASE = "mylist";
    public static final String MOMENT_TYPE_MY_LIKE = "praise";
    public static final String MOMENT_TYPE_MY_COMMENT = "commment";
    public static final String MOMENT_TYPE_MY_COLLECT = "collect";
    public static final String MOMENT_TYPE_MY_TWEET = "forward";

    /**
     * Built in init(View, Bundle); every list change in this class reads or edits this adapter's
     * data list.
     */
    private MyMomentListsAdapter mMomentListsAdapter;

    private String type;
    /**
     * Total pages reported by the last response's _meta. It stays 0 until a load succeeds, so a
     * load-more before then ends at once, because pageIndex 2 is greater than 0.
     */
    private int pageCount;
    /**
     * One-based page most recently requested. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int pageIndex = 1;
    private RecyclerView rvMomentList;
    private TextView tvEmpty;
    /**
     * Stale flag. The refresh event sets it, and every request clears it as soon as it starts.
     */
    private boolean isDate;

    /**
     * Stores the category under "arg_type", which init(View, Bundle) reads back. Without
     * arguments, type stays null and null is sent as the category.
     */
    public static MyMomentsListFragment newInstance(String momentType) {
        Bundle args = new Bundle();
        MyMomentsListFragment fragment = new MyMomentsListFragment();
        args.putString("arg_type", momentType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads only when the page turns visible while marked stale. For example, after the refresh
     * event, switching to this tab resets pageIndex to 1 and requests page 1 in mode 0, which
     * replaces the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isDate){
                pageIndex = 1;
                getMomentList(pageIndex, 0);
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Code 131112 empties the list now but defers the reload to the next visibility change, so
        // a hidden tab does not fetch until it is shown.
        if (event.getCode() == 131112){
            isDate = true;
            mMomentListsAdapter.setNewData(null);
        }
    }

    /**
     * Left empty; setup happens in the View overload below, which has the inflated view.
     */
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_moment_list;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        // The category must be read before the adapter is built, because the adapter receives it
        // in its constructor.
        Bundle data = getArguments();
        if (data != null) {
            type = data.getString("arg_type");
        }
        rvMomentList = view.findViewById(R.id.rv_moment_list);
        tvEmpty = view.findViewById(R.id.tv_empty);
        rvMomentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        mMomentListsAdapter = new MyMomentListsAdapter(null, this, type);
        rvMomentList.setAdapter(mMomentListsAdapter);
        // Load-more callback. For example, with pageCount 3 and pageIndex 3, the index becomes 4,
        // which is greater than 3, so the adapter is told there is no more data and no request is
        // made.
        mMomentListsAdapter.setOnLoadMoreListener(() -> {
            pageIndex += 1;
            if (pageIndex <= pageCount) {
                getMomentList(pageIndex, 1);
            } else {
                //没有更多数据
                mMomentListsAdapter.loadMoreEnd(false);
            }
        }, rvMomentList);
        // Whole-row clicks act only in the draft list, where they open the draft's detail. Other
        // categories rely on the adapter's finer callbacks. The index is bounds-checked because
        // deletes can shrink the data.
        mMomentListsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (TextUtils.equals(type, MOMENT_TYPE_DRAFT)) {
                    //草稿
                    if (i >= 0 && mMomentListsAdapter.getData().size() > i) {
                        MomentDetailActivity.startActivity(_mActivity, mMomentListsAdapter.getData().get(i));
                    }
                }

            }
        });
    }

    /**
     * First load, run once when the fragment is first shown lazily; mode 0 replaces the list and
     * sets the empty view.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getMomentList(pageIndex, 0);
    }

    /**
     * 获取我的动态列表
     */
    private void getMomentList(int pagerIndex, int type) {
        // Clearing the stale flag first means a visibility change during this request does not
        // start a second reload.
        isDate = false;
        Map<String, String> map = new HashMap<>();
        map.put("type", this.type);
        // The page number goes in the "perIndex" parameter, and the page size is fixed at 20
        // items.
        map.put("perIndex", pagerIndex + "");
        map.put("pageSize", 20 + "");
        RxHttpUtils.createApi(MomentsApi.class)
                .getMyMomentList(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentListEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a load-more failure rolls back pageIndex and marks the adapter's
                        // load as failed, so the next scroll retries the same page. A first-page
                        // failure leaves the list as it was.
                        if (type == 1) {
                            pageIndex--;
                            mMomentListsAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(MomentListEntity data) {
                        // A null body is reported and ignored, so the list and pageCount keep
                        // their previous values.
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // The empty view is shown only for a first page with no items, and any
                        // other first page hides it.
                        if (type == 0 && ListUtil.isEmpty(data.items)) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else if (type == 0) {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        if (type == 0) {
                            //加载第一页
                            mMomentListsAdapter.setNewData(data.items);
                        } else {
                            //加载更多
                            mMomentListsAdapter.addData(data.items);
                            mMomentListsAdapter.loadMoreComplete();
                        }
                        // pageCount is refreshed from every response, so later load-more checks
                        // use the latest total. A response without _meta keeps the old value.
                        if (data._meta != null) {
                            pageCount = data._meta.pageCount;
                        }
                    }
                });

    }

    /**
     * Acts only when the author has a non-empty IM identifier. It fetches that user's profile and
     * opens FriendsActivity from the result.
     */
    @Override
    public void onAvatarClick(MomentItemModel momentItemModel, int i) {
        MomentItemModel.UserInfoBean userInfo = momentItemModel.userInfo;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.im_identifier)) {
            getUserInfo(userInfo.im_identifier);
        }
    }

    @Override
    public void onShareClick(MomentItemModel momentItemModel, int i) {
        showSharePop(i);
    }

    @Override
    public void onArticleClick(MomentItemModel momentItemModel, int i) {
        MomentItemModel.BlogInfoBean blogInfo = momentItemModel.blogInfo;
        BlogDetailActivity.startActivity(_mActivity, blogInfo);
    }

    @Override
    public void onLikeClick(MomentItemModel momentItemModel, int pos) {
        setMomentLike(momentItemModel.id, pos);
    }

    /**
     * Forwarding a moment that is itself a forward reposts the forwarded original when that
     * original has an id; otherwise the moment itself is reposted. The share popup's groups entry
     * applies the same rule.
     */
    @Override
    public void onTweetClick(MomentItemModel momentItemModel, int i) {
        if (momentItemModel.forwardInfo != null && !TextUtils.isEmpty(momentItemModel.forwardInfo.id)) {
            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel.forwardInfo);
        } else {
            ReleaseMomentActivity.startActivity(_mActivity, momentItemModel);
        }
    }

    @Override
    public void onTweetContentClick(MomentItemModel tweetItemModel, int i) {
        MomentDetailActivity.startActivity(_mActivity, tweetItemModel);
    }

    @Override
    public void onRedPacketClick(MomentItemModel momentItemModel, int i) {
        // Opens the red packet screen only when the moment carries help info with a non-empty
        // order number.
        if (momentItemModel.helpInfo != null && !TextUtils.isEmpty(momentItemModel.helpInfo.order_no)) {
            RedPacketActivity.startActivity(_mActivity, momentItemModel.helpInfo.order_no);
        }
    }

    @Override
    public void onOptionClick(View view, MomentItemModel momentItemModel, int i) {
        // The row menu's release option is shown only in the draft list.
        showPop(view, momentItemModel.id, i, TextUtils.equals(type, MOMENT_TYPE_DRAFT));
    }

    @Override
    public void onVideoClick(MomentItemModel momentItemModel, int i) {
        // Only the first media entry is used. An empty media list does nothing, and a missing
        // video URL shows a toast.
        if (ListUtil.isNotEmpty(momentItemModel.moment_meida_list)) {
            MomentItemModel.MomentMeidaListBean momentMeidaListBean = momentItemModel.moment_meida_list.get(0);
            if (!TextUtils.isEmpty(momentMeidaListBean.moment_video_url)) {
                VideoActivity.startActivity(_mActivity, momentMeidaListBean.moment_video_url, "", "");
            } else {
                ToastUtils.showShort("获取视频资源失败");
            }
        }
    }

    @Override
    public void onGroupClick(MomentItemModel.MomentOtherGroupBean groupInfo, int i) {
        // When the user is not logged in, event 1052673 is posted instead. Otherwise a group
        // conversation opens with the group's id and name.
        if (ProjectUtils.isNotLogin(_mActivity)) {
            EventBusUtil.sendEvent(new Event<>(1052673));
        } else {
            RongIM.getInstance().startConversation(getContext(),
                    Conversation.ConversationType.GROUP, groupInfo.gruop_id, groupInfo.group_name);
        }
    }

    @Override
    public void onBottomGroupClick(MomentItemModel.MomentOtherGroupBean groupBean, int pos) {
        // Same login check and group conversation as onGroupClick, for the group shown at the
        // bottom of the row.
        if (ProjectUtils.isNotLogin(_mActivity)) {
            EventBusUtil.sendEvent(new Event<>(1052673));
        } else {
            RongIM.getInstance().startConversation(getContext(),
                    Conversation.ConversationType.GROUP, groupBean.gruop_id, groupBean.group_name);
        }
    }

    @Override
    public void onLocationClick(MomentItemModel.AddressBean addressBean, int i) {
        LocationActivity.startActivity(_mActivity, addressBean.moment_latitude, addressBean.moment_longitude, addressBean.moment_location);
    }

    /**
     * 点击“评论”文字跳转到评论页面
     */
    @Override
    public void onCommentClick(MomentItemModel momentItemModel, int position) {
        MomentDetailActivity.startActivity(_mActivity, momentItemModel, true);
    }

    /**
     * Captures the row position, not the item, so the groups entry re-reads the adapter data at
     * click time and re-checks bounds. If the list shrank, that entry leaves the popup open. The
     * WeChat entry calls showShare. Most other entries only dismiss the popup. The popup is shown
     * at the bottom, anchored on the list.
     */
    private void showSharePop(int position) {
        EasyPopup mSharePop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_pay_success_share_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.iv_choice).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                        if (!ListUtil.isEmpty(mMomentListsAdapter.getData()) && mMomentListsAdapter.getData().size() > position && position >= 0) {
                            MomentItemModel momentItemModel = mMomentListsAdapter.getData().get(position);
                            if (momentItemModel.forwardInfo != null && !TextUtils.isEmpty(momentItemModel.forwardInfo.id)) {
                                ReleaseMomentActivity.startActivity(_mActivity, momentItemModel.forwardInfo);
                            } else {
                                ReleaseMomentActivity.startActivity(_mActivity, momentItemModel);
                            }
                            popup.dismiss();
                        }
                    });
                    view.findViewById(R.id.rl_wechat).setOnClickListener(v -> {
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

        mSharePop.showAtLocation(rvMomentList, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Checks that the WeChat client is installed, then opens the one-key share UI fixed to WeChat.
     * The text is the app name, the title is the group invitation string, and the image and link
     * are fixed, so nothing from the chosen moment is shared.
     */
    private void showShare() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean clientBool = wechat.isClientValid();
        if (clientBool) {
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(Wechat.NAME);
            oks.setText(getString(R.string.app_name));  //分享文本
            oks.setTitle(getString(R.string.im_action_group_invit_desc));  //微信分享 标题
            oks.setImageUrl("https://resource.example/user/avatar/default.png");
            oks.setUrl("https://api.example/v1/app-downloads-html/index");  //网址
            // Shown with MobSDK's context rather than the hosting activity.
            oks.show(MobSDK.getContext());
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    /**
     * Shares the same fixed web page straight to WeChat without the one-key UI. The outcome
     * arrives through this fragment's PlatformActionListener callbacks (onComplete, onError,
     * onCancel), which only log it.
     */
    public void shareWebpager() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        boolean clientBool = wechat.isClientValid();
        if (clientBool) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText(getString(R.string.app_name));
            shareParams.setTitle(getString(R.string.im_action_group_invit_desc));
            shareParams.setUrl("https://api.example/v1/app-downloads-html/index");
            shareParams.setImageUrl("https://resource.example/user/avatar/default.png");
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            wechat.setPlatformActionListener(this);
            wechat.share(shareParams);
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    /**
     * Inflates the menu itself so the release option's visibility can be set before the popup is
     * built. The delete and release actions each capture the moment id and row position and
     * dismiss the menu after starting their request.
     */
    private void showPop(View anchorView, String momentId, int pos, boolean isDraft) {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_my_moment_list_pop, null);
        view.findViewById(R.id.tv_moment_list_pop_release).setVisibility(isDraft ? View.VISIBLE : View.GONE);
        EasyPopup topRightPop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(view)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((popupView, popup) -> {
                    View triangleView = popupView.findViewById(R.id.v_arrow);
                    // Draws the menu's arrow as an upward-pointing triangle in the gray4B colour.
                    triangleView.setBackground(new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.gray4B)));
                    popupView.findViewById(R.id.tv_moment_list_pop_delete).setOnClickListener(v -> {
                        deleteMoment(momentId, pos);
                        popup.dismiss();
                    });
                    popupView.findViewById(R.id.tv_moment_list_pop_release).setOnClickListener(v -> {
                        releaseDraftMoment(momentId, pos);
                        popup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();

        // Horizontal offset is 20dp minus half the anchor's width. For example, at density 3 with
        // a 48px anchor, this is 60 - 24 = 36px.
        int xoff = SizeUtils.dp2px(20) - anchorView.getWidth() / 2;
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        int titleHeight = statusHeight + ScreenUtils.dp2PxInt(_mActivity, 44);
        int yoff = (titleHeight - anchorView.getHeight()) / 2;
        // Anchored to the tapped option view with that horizontal offset and a fixed vertical
        // offset of 20px.
        topRightPop.showAtAnchorView(anchorView, 2, 4, xoff, 20);
    }

    /**
     * 根据用户im_indentifier获取用户详情
     */
    private void getUserInfo(String im_identifier) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken(), im_identifier)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        FriendsActivity.startActivity(_mActivity, 3, null, data.getIm_identifier());
                    }
                });
    }

    /**
     * The server message decides the new like state. Exactly "点赞成功" sets fabulous to 1, and any
     * other successful message sets it to 0, so repeated taps toggle the row. The position
     * captured at click is bounds-checked because the list may have changed since.
     */
    private void setMomentLike(String momentId, int position) {
        RxHttpUtils.createApi(MomentsApi.class)
                .setMomentLike(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        if (ListUtil.isEmpty(mMomentListsAdapter.getData()) || mMomentListsAdapter.getData().size() <= position || position < 0) {
                            return;
                        }
                        if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                            mMomentListsAdapter.getData().get(position).fabulous = 1;
                        } else {
                            mMomentListsAdapter.getData().get(position).fabulous = 0;
                        }
                        // Only the affected row is rebound, keeping the scroll position and the
                        // other rows untouched.
                        mMomentListsAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * 发布草稿
     */
    private void releaseDraftMoment(String momentId, int position) {
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class)
                .releaseDraftMoment(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        dismissDialog();
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        dismissDialog();
                        if (data.getCode() != 200) {
                            return;
                        }

                        if (ListUtil.isEmpty(mMomentListsAdapter.getData()) || mMomentListsAdapter.getData().size() <= position || position < 0) {
                            return;
                        }
                        mMomentListsAdapter.getData().remove(position);
                        // A full rebind is used after the removal, so later rows get their shifted
                        // positions for their callbacks.
                        mMomentListsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow as releaseDraftMoment: dialog, code 200 check, bounds check, then removal of the
     * row and a full rebind.
     */
    private void deleteMoment(String momentId, int position) {
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class)
                .deleteMoment(MyApplication.getAccessToken(), momentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        dismissDialog();
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        dismissDialog();
                        if (data.getCode() != 200) {
                            return;
                        }
                        if (ListUtil.isEmpty(mMomentListsAdapter.getData()) || mMomentListsAdapter.getData().size() <= position || position < 0) {
                            return;
                        }
                        mMomentListsAdapter.getData().remove(position);
                        mMomentListsAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 分享成功回调
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only logs that sharing succeeded; the list is not changed.
        String name = platform.getName();
        LogUtils.e("ShareSDK", "onComplete ----> " + " 分享成功");
    }

    /**
     * 分享错误回调
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Logs the failure message and prints the stack trace; the user is not told.
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
        LogUtils.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
        String message = throwable.getMessage();
        throwable.printStackTrace();
    }

    /**
     * 分享取消
     */
    @Override
    public void onCancel(Platform platform, int i) {
        // Only logs that sharing was cancelled.
        LogUtils.e("ShareSDK", "onCancel ----> " + " 分享取消");
    }
}
