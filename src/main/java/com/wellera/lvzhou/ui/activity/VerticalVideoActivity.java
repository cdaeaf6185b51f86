/*
 * Shows gallery videos as full-screen vertical pages, with like, comment, share, follow and
 * profile actions, plus review, delete and pin actions for managers. The list, start position,
 * manager flag and flag value come from a sticky EventIntentVideoList event, which must arrive
 * before init hands them to VerticalVideoAdapter. ViewPagerLayoutManager callbacks and a
 * child-detach listener start and release Jzvd players as pages change, and focus loss, pause and
 * back presses pause the player, release it or let it act first. Row actions call server APIs
 * through RxHttpUtils, and on success they patch the row's model and refresh it, some also posting
 * event-bus events.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.events.EventIntentVideoList;
import com.wellera.lvzhou.model.home.moment.GalleryItemModel;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.model.me.follow.FollowedStateModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.fragment.home.moments.GalleryVideoCommentFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentVideoCommentFragment;
import com.wellera.lvzhou.util.tiktok.OnViewPagerListener;
import com.wellera.lvzhou.util.tiktok.VerticalVideoAdapter;
import com.wellera.lvzhou.util.tiktok.ViewPagerLayoutManager;
import com.wellera.lvzhou.view.JzvdStdTikTok;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellera.lvzhou.eventbus.EventCode;

public class VerticalVideoActivity extends BaseBindingActivity implements PlatformActionListener {

    /**
     * Shared by the adapter and by the click and API callbacks, which index it by adapter
     * position; it stays null if no EventIntentVideoList was delivered, since onEvent is the only
     * place that assigns it.
     */
    private List<GalleryItemModel> videoData;
    //自动播放 当前的位置
    private int mCurrentPosition = -1;
    private RecyclerView rvTiktok;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private VerticalVideoAdapter mAdapter;
    /**
     * Passed to the adapter together with flag; neither is read anywhere else in this class.
     */
    private boolean isManager;
    private int flag;

    /**
     * Adds no extras, because the list to show reaches the activity only through a sticky
     * EventIntentVideoList that has to be posted before launching.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, VerticalVideoActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Rebuilt on each friend-share tap and passed straight to ContactsSearchActivity.
     */
    private String mJson;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Because the subscription is sticky, the last posted EventIntentVideoList is delivered as
     * soon as this activity registers with EventBus, so callers can post it before starting the
     * screen; each delivery overwrites all four fields.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventIntentVideoList mEventIntentVideoList) {
        videoData = mEventIntentVideoList.getVideoData();
        mCurrentPosition = mEventIntentVideoList.getPosition();
        isManager = mEventIntentVideoList.isManager();
        flag = mEventIntentVideoList.getFlag();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vertical_video;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pairs with the fade-out set in finish.
        overridePendingTransition(R.anim.wifipay_fade_in_center, 0);
        rvTiktok = findViewById(R.id.rv_tiktok);
        mAdapter = new VerticalVideoAdapter();
        // Marks loading as finished up front; no paging request is made from this screen.
        mAdapter.loadMoreEnd(true);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        // One listener dispatches every child tap by view id. The second if-chain runs after the
        // first, but the ids all differ, so at most one branch across both chains acts on a tap.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            GalleryItemModel mGalleryItemModel = (GalleryItemModel) mAdapter.getItem(position);
            if (view.getId() == R.id.tv_video_review) {
                // Review is offered only for items whose status is 1; the dialog sets the status
                // to 2 or 3, after which this check no longer passes for that row.
                if (mGalleryItemModel.status == 1) {
                    showNotifyDialog(mGalleryItemModel.id, position);
                }
            } else if (view.getId() == R.id.tv_video_delete) {
                // Delete and pin read the item from videoData by the tapped position, while the
                // other branches read the adapter item.
                showDeleteDialog(videoData.get(position).id, position);
            } else if (view.getId() == R.id.tv_video_top) {
                setMediaTop(videoData.get(position), position);
            }


            if (view.getId() == R.id.tv_video_like) {
                //点赞
                setMediaLike(((GalleryItemModel) mAdapter.getItem(position)).id, position, (TextView) view);
            } else if (view.getId() == R.id.tv_video_comment) {
                //评论
                GalleryVideoCommentFragment videoCommentFragment = GalleryVideoCommentFragment.newInstance("" + ((GalleryItemModel) mAdapter.getItem(position)).id, "" + ((GalleryItemModel) mAdapter.getItem(position)).group_id);
                videoCommentFragment.show(getSupportFragmentManager(), MomentVideoCommentFragment.class.getSimpleName());
            } else if (view.getId() == R.id.tv_video_share) {
                //点击分享
                showSharePop(mGalleryItemModel);
            } else if (view.getId() == R.id.iv_avatar) {
                //头像
                GalleryItemModel.OwnerBean userInfoBean = mGalleryItemModel.owner;
                if (userInfoBean != null) {
                    String im_identifier = userInfoBean.im_identifier;
                    // The profile lookup runs only for an owner with a non-empty IM identifier.
                    if (!TextUtils.isEmpty(im_identifier)) {
                        getUserInfo(im_identifier);
                    }
                }
            } else if (view.getId() == R.id.iv_video_back) {
                //返回
                finish();
            } else if (view.getId() == R.id.ll_follow) {
                //关注
                GalleryItemModel.OwnerBean userInfoBean = mGalleryItemModel.owner;
                if (userInfoBean != null) {
                    String im_identifier = userInfoBean.im_identifier;
                    followeUser(im_identifier);
                }
            }

        });

        // onInitComplete plays the first attached page, onPageSelected plays a newly reached page
        // and records it, and onPageRelease stops playback only when the page leaving is the one
        // recorded as current.
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {

                // Example: opened at position 3, mCurrentPosition is already 3, so when the
                // manager reports page 3 selected this returns without restarting the playback
                // that onInitComplete began.
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo(position);
                mCurrentPosition = position;
            }
        });
        rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Releases all players when the detached row holds a visible player whose data
                // source contains the URL now playing, unless that playing player's screen value
                // is 1, so a page scrolled out of view stops playing.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.getVisibility() == View.VISIBLE
                        && Jzvd.CURRENT_JZVD != null
                        && jzvd.jzDataSource != null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())
                        && Jzvd.CURRENT_JZVD != null
                        && Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        if (mAdapter == null) {
            return;
        }
        mAdapter.setData(videoData, isManager, flag);
        // Position 0, and -1 when no position arrived, need no scroll because the list already
        // starts at the top.
        if (mCurrentPosition > 0) {
            mViewPagerLayoutManager.scrollToPosition(mCurrentPosition);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the first attached child is checked, which is the same page autoPlayVideo starts.
        View view = rvTiktok.getChildAt(0);
        if (view == null) {
            return;
        }
        JzvdStdTikTok jzvd = view.findViewById(R.id.videoplayer);
        if (jzvd != null && jzvd.getVisibility() == View.VISIBLE) {
            // Gaining focus resumes the player and losing it pauses playback, for example while a
            // dialog takes focus.
            if (hasFocus) {

                JzvdStdTikTok.goOnPlayOnResume();
            } else {

                JzvdStdTikTok.goOnPlayOnPause();
            }
        }

    }


    /*
    私聊关注此用户 关注私聊此用户
     */
    private void followeUser(String im_id) {
        // Sends a follow request for the given IM identifier with the access token and toasts the
        // server's message; no row is updated.
        RxHttpUtils.createApi(UserApi.class)
                .putFollowe(MyApplication.getAccessToken(), im_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedStateModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedStateModel data) {
                        ToastUtils.showShort(data.getMessage());
                        StringUtils.equals("confirm", data.getFollow());
                    }
                });
    }

    /*
    评论分享shareSdk
     */
    private void showSharePop(GalleryItemModel mCategoryModel) {
        // Builds a bottom popup that dims the screen to half opacity and closes on an outside
        // touch; every row except the friend, group and Wechat rows only dismisses it.
        EasyPopup mSharePop =
                EasyPopup.create()
                        .setContext(this)
                        .setContentView(R.layout.layout_pay_success_share_pop,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setFocusAndOutsideEnable(true)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.5f)
                        .setOnViewListener((view, popup) -> {
                            view.findViewById(R.id.iv_choice).setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                                // Packs the item's id, chat room, owner avatar and group name,
                                // with an empty enter type and tips, as JSON for the contact
                                // picker; owner must be non-null or the tap throws
                                // NullPointerException.
                                Map<String, Object> params = new HashMap<>();
                                params.put("groupId", mCategoryModel.id);
                                params.put("groupAVChatRoom", mCategoryModel.group_AVChatRoom);
                                params.put("groupAvatar", mCategoryModel.owner.avatar);
                                params.put("groupName", mCategoryModel.group_name);
                                params.put("groupEnterType", "");
                                params.put("tips", "");
                                mJson = GsonUtils.toJson(params);
                                ContactsSearchActivity.startActivity(this, 3, mJson, 4);
                                popup.dismiss();
                            });
                            view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                                MomentItemModel momentItemModel = new MomentItemModel();
                                // Builds a moment of release type "6" that quotes this item as a
                                // group cover, copying the owner, collect fields and image size;
                                // numeric fields become strings through "" +, and owner and
                                // img_url must be non-null.
                                momentItemModel.moment_release_type = "" + 6;

                                MomentItemModel.MomentOtherGroupBean mGroupBean = new MomentItemModel.MomentOtherGroupBean();
                                MomentItemModel.MomentOtherGroupBean.CoverBean mCoverBean = new MomentItemModel.MomentOtherGroupBean.CoverBean();
                                MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean
                                        mOwnerBean = new MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean();
                                mOwnerBean.avatar = mCategoryModel.owner.avatar;
                                mOwnerBean.im_identifier = mCategoryModel.owner.im_identifier;
                                mOwnerBean.nickname = mCategoryModel.owner.nickname;
                                mOwnerBean.user_id = "" + mCategoryModel.owner.user_id;

                                mCoverBean.owner = mOwnerBean;
                                mCoverBean.collect_num = "" + mCategoryModel.collect_num;
                                mCoverBean.is_collected = "" + mCategoryModel.is_collected;
                                mCoverBean.url = mCategoryModel.img_url.url;
                                mCoverBean.h = mCategoryModel.img_url.h;
                                mCoverBean.w = mCategoryModel.img_url.w;
                                mGroupBean.cover = mCoverBean;
                                mGroupBean.gruop_id = "" + mCategoryModel.id;
                                mGroupBean.group_name = mCategoryModel.group_name;
                                momentItemModel.moment_group = mGroupBean;

                                // Opens the release screen prefilled with this quote; nothing is
                                // sent to the server from here.
                                ReleaseMomentActivity.startActivity(this, momentItemModel);
                                popup.dismiss();
                            });

                            view.findViewById(R.id.rl_wechat)
                                    .setOnClickListener(v -> {
                                        showShare();
                                        popup.dismiss();
                                    });
                            view.findViewById(R.id.rl_wechat_moments)
                                    .setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_qzone)
                                    .setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_weibo).setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_complaint).setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_copyurl).setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_collection).setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_adjustment).setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_refresh).setOnClickListener(v -> popup.dismiss());
                            view.findViewById(R.id.rl_preservation).setOnClickListener(v -> popup.dismiss());

                        }).apply();

        // Anchored to the list view so it rises from the bottom edge at full width.
        mSharePop.showAtLocation(rvTiktok, Gravity.BOTTOM, 0, 0);
    }

    private void showShare() {
        // Shares only when the Wechat client is installed, through OnekeyShare's own screen, with
        // the app name as text, the invite description as title and a fixed image and page URL;
        // otherwise a toast asks the user to install the client.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        boolean clientBool = platform.isClientValid();
        if (clientBool) {
            //微信客户端还在
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(Wechat.NAME);
            oks.setText(getString(R.string.app_name));
            oks.setTitle(getString(R.string.im_action_group_invit_desc));
            oks.setImageUrl("https://cdn.videoapp.example/user/avatar/default.png");
            oks.setUrl("https://api.videoapp.example/v1/app-downloads-html/index");
            oks.show(MobSDK.getContext());

        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    /**
     * 分享至微信好友
     */
    public void shareWebpager() {

        // Uses the same check and content as showShare, but shares directly as a web page with no
        // picker screen and reports the result to this activity's onComplete, onError and
        // onCancel.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        boolean clientBool = platform.isClientValid();
        if (clientBool) {
            //微信客户端还在
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText(getString(R.string.app_name));

            shareParams.setTitle(getString(R.string.im_action_group_invit_desc));
            shareParams.setUrl("https://api.videoapp.example/v1/app-downloads-html/index");
            shareParams.setImageUrl("https://cdn.videoapp.example/user/avatar/default.png");
            shareParams.setShareType(Platform.SHARE_WEBPAGE);

            platform.setPlatformActionListener(this);
            platform.share(shareParams);
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    /*
    审核通知
     */
    private void showNotifyDialog(int id, int position) {
        // Confirming approves with status 2 and the negative button rejects with status 3, both
        // through setMediaAudit.
        CurrencyDialog dialog = new CurrencyDialog(this);
        dialog.setMessage("是否通过审核");
        dialog.setOnclick(v -> {
            setMediaAudit(id, 2, position);
        });
        dialog.setOnNegativeClick(v -> setMediaAudit(id, 3, position));
        dialog.show();
    }

    /**
     * Resolves the IM identifier on the server and opens FriendsActivity with the identifier the
     * server returns.
     */
    private void getUserInfo(String im_identifier) {
        RxHttpUtils
                .createApi(UserApi.class)
                .getUserInfo(MyApplication.getAccessToken(), im_identifier)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        // 展示用户具体信息
                        FriendsActivity.startActivity(VerticalVideoActivity.this, 3, null, data.getIm_identifier());
                    }
                });

    }

    /*
    删除窗口
     */
    private void showDeleteDialog(int id, int positon) {
        // Only the confirm action is set, so no request is sent unless the user confirms.
        CurrencyDialog dialog = new CurrencyDialog(this);
        dialog.setMessage("确定删除？");
        dialog.setOnclick(v -> {
            deleteMedia(id, positon);
        });
        dialog.show();
    }

    //删除图库
    private void deleteMedia(int id, int position) {
        RxHttpUtils
                .createApi(GalleryApi.class)
                .deleteMedia(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // Other screens are told through the event bus, then the deleted row is
                        // removed wherever it stands now.
                        ToastUtils.showShort("删除成功");
                        EventBusUtil.sendEvent(new Event<>(EventCode.HOME_PAGE_COVER_MODIFY));
                        // The loop stops at the first row with a matching id and leaves the list
                        // unchanged if that id is already gone.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i).id == id) {
                                mAdapter.remove(i);
                                break;
                            }
                        }
                    }
                });
    }

    //置顶
    private void setMediaTop(GalleryItemModel itemModel, int position) {
        RxHttpUtils
                .createApi(GalleryApi.class)
                .setMediaTop(MyApplication.getAccessToken(), itemModel.id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        // The new state comes from the value before the call: is_top 0 becomes 1,
                        // and any other value becomes 0. itemModel was taken from videoData at
                        // this position, so both refer to the same flag.
                        if (itemModel.is_top == 0) {
                            ToastUtils.showShort("置顶成功");
                            videoData.get(position).is_top = 1;
                        } else {
                            ToastUtils.showShort("取消置顶成功");
                            videoData.get(position).is_top = 0;
                        }
                        // Only the tapped row is rebound, and then HOME_PAGE_COVER_MODIFY is
                        // posted just as after a delete.
                        mAdapter.notifyItemChanged(position);
                        EventBusUtil.sendEvent(new Event<>(EventCode.HOME_PAGE_COVER_MODIFY));
                    }
                });
    }

    //设置审核
    private void setMediaAudit(int id, int status, int position) {
        RxHttpUtils
                .createApi(GalleryApi.class)
                .setMediaAudit(MyApplication.getAccessToken(), id, status)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort("操作成功");
                        // Writing the new status back and rebinding the row means a status of 2 or
                        // 3 no longer matches the review check, so the review dialog is not
                        // offered again.
                        videoData.get(position).status = status;
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    /*
    点赞图库
     */
    private void setMediaLike(int mediaId, int position, TextView tv) {
        RxHttpUtils
                .createApi(GalleryApi.class)
                .setLikeMedia(MyApplication.getAccessToken(), mediaId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MomentLikeEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MomentLikeEntity data) {
                        ToastUtils.showShort(data.getMessage());
                        // The item is read again by position when the response arrives, and the
                        // update is skipped if there is none.
                        GalleryItemModel itemModel = (GalleryItemModel) mAdapter.getItem(position);
                        if (itemModel == null) {
                            return;
                        }
                        // Toggles locally without reading the response: fabulous 0 with like_total
                        // 5 becomes 1 and 6, while fabulous 1 with like_total 0 becomes 0 and the
                        // total stays 0; any other fabulous value is left alone.
                        if (itemModel.getFabulous() == 0) {
                            itemModel.setFabulous(1);
                            itemModel.like_total += 1;
                        } else if (itemModel.getFabulous() == 1) {
                            itemModel.setFabulous(0);
                            if (itemModel.like_total > 0) {
                                itemModel.like_total -= 1;
                            }
                        }
                        //更新状态 下次点击就变成取消点赞
                        tv.setSelected(itemModel.getFabulous() == 1);
                        // The tapped TextView is updated directly and the adapter is not notified;
                        // the text turns red when liked and white otherwise.
                        tv.setText(String.valueOf(itemModel.like_total));
                        tv.setTextColor(itemModel.getFabulous() == 1 ? Color.RED : Color.WHITE);
                        // Sends the changed item to other subscribers under event code 196616.
                        EventBusUtil.sendEvent(new Event<>(196616, itemModel));

                    }
                });
    }

    /**
     * The postion argument is not read. The player is taken from the first attached child and
     * started after preloading, and nothing happens when there is no child or no visible player.
     */
    private void autoPlayVideo(int postion) {

        if (rvTiktok == null || rvTiktok.getChildAt(0) == null) {
            return;
        }

        JzvdStdTikTok jzvd = rvTiktok.getChildAt(0).findViewById(R.id.videoplayer);

        if (jzvd != null && jzvd.getVisibility() == View.VISIBLE) {
            jzvd.startVideoAfterPreloading();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that the exit uses the fade-out animation.
        overridePendingTransition(0, R.anim.wifipay_fade_out_center);
    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd gets the back press first, for example to leave full screen, and the activity
        // closes only when Jzvd does not handle it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player whenever the activity leaves the foreground, so playback
        // does not go on in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity and is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /*
      监听
      */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        platform.getName();
        // The success, failure and cancellation of shareWebpager's direct share are only logged
        // under the ShareSDK tag; no toast or state change follows.
        LogUtils.e("ShareSDK", "onComplete ----> "
                + " 分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.e("ShareSDK", "onError ----> "
                + " 分享失败" + throwable.getStackTrace().toString());
        LogUtils.e("ShareSDK", "onError ----> "
                + " 分享失败" + throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("ShareSDK", "onCancel ----> "+ " 分享取消");
    }

}
