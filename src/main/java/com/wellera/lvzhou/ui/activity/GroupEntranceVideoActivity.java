/*
 * Shows a vertically paging, full-screen list of community videos handed over in the launch
 * intent, and plays the page that snaps into view. ViewPagerLayoutManager reports init, select and
 * release events; the activity keeps mCurrentPosition in step and starts or releases players
 * through Jzvd's single global current player. Taps on a page's child views open the group chat,
 * toggle a like, open the comment sheet, open the share popup or open a user profile. Network
 * results arrive through DataObserver callbacks that change the shared videoData models in place
 * and then refresh the tapped TextView.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.GalleryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseBindingActivity;
import com.wellera.lvzhou.dialog.CurrencyDialog;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.CoverModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.home.moments.GalleryVideoCommentFragment;
import com.wellera.lvzhou.ui.fragment.home.moments.MomentVideoCommentFragment;
import com.wellera.lvzhou.util.tiktok.GroupEntranceVideoAdapter;
import com.wellera.lvzhou.util.tiktok.OnViewPagerListener;
import com.wellera.lvzhou.util.tiktok.ViewPagerLayoutManager;
import com.wellera.lvzhou.view.JzvdStdTikTok;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.mob.MobSDK;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竖滑视频播放视频类
 */
public class GroupEntranceVideoActivity extends BaseBindingActivity implements PlatformActionListener{
    /**
     * Index of the page that was last started; -1 until read from the intent. onPageSelected skips
     * a page equal to it, and onPageRelease only releases players when the released page equals
     * it.
     */
    private int mCurrentPosition = -1;
    private GroupEntranceVideoAdapter mAdapter;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private RecyclerView rvTiktok;
    /**
     * Item captured when the share button is tapped; the popup's handlers run later and read this
     * field, so it must be set before the popup is shown.
     */
    private CommunityInfoModel mCommunityInfoModel;
    private String group_id;
    private EasyPopup mSharePop;
    /**
     * JSON of the share map built on the share tap, handed to ContactsSearchActivity when sharing
     * to a friend.
     */
    private String mJson;
    /**
     * The same list instance given to the adapter, so removals and edits made here appear on
     * screen after the adapter is notified.
     */
    List<CommunityInfoModel> videoData;


    /**
     * The list travels as a Serializable extra under "arg_data", and init casts it back; context
     * is only used to build the intent.
     */
    public static void startActivity(Context context, ArrayList<CommunityInfoModel> categoryModels, String group_id, int playPosition) {
        Intent intent = new Intent(context, GroupEntranceVideoActivity.class);
        intent.putExtra("arg_data", categoryModels);
        intent.putExtra("arg_int", playPosition);
        intent.putExtra("group_id", group_id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vertical_video;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 打开时的进入动画
        overridePendingTransition(R.anim.wifipay_fade_in_center, 0);
        Intent intent = getIntent();
        // The extra must be present: the click and completion handlers call videoData.size()
        // without a null check.
        videoData = (List<CommunityInfoModel>) intent.getSerializableExtra("arg_data");
        mCurrentPosition = intent.getIntExtra("arg_int", -1);
        group_id = intent.getStringExtra("group_id");
        rvTiktok = findViewById(R.id.rv_tiktok);
        // When a video plays to its end, the bounds check drops a stale position; otherwise the
        // group conversation opens for group_id from the intent (not the item's own id), titled
        // with the item's desc, and finish() closes this screen.
        mAdapter = new GroupEntranceVideoAdapter(videoData, new GroupEntranceVideoAdapter.OnVideoCompletionListener() {
            @Override
            public void onVideoCompletion(int position) {
                if (position >= 0 && videoData.size() > position){
                    CommunityInfoModel infoModel = videoData.get(position);
                    RongIM.getInstance().startConversation(GroupEntranceVideoActivity.this, Conversation.ConversationType.GROUP, group_id, infoModel.getDesc());
                    finish();
                }
            }
        });
        
        // Marks the adapter as having no more data; true hides the load-more footer, since the
        // whole list comes from the intent.
        mAdapter.loadMoreEnd(true);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        // The enter check is a separate if ahead of the else-if chain, so after it runs the chain
        // is still tested; the ids differ, so only one branch acts per tap.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_video_enter){
                    if (position >= 0 && videoData.size() > position){
                        CommunityInfoModel infoModel = videoData.get(position);
                        RongIM.getInstance().startConversation(GroupEntranceVideoActivity.this, Conversation.ConversationType.GROUP, group_id, infoModel.getDesc());
                        finish();
                    }
                }
                if (view.getId() == R.id.tv_video_like) {
                    // A like is only sent when the cover has a positive id, because that id is the
                    // media id the server call takes.
                    CommunityInfoModel item = (CommunityInfoModel) mAdapter.getItem(position);
                    if (item != null && item.getCover() != null && item.getCover().getId() > 0) {
                        setMediaLike(item.getCover().getId(), position, (TextView) view);
                    }
                } else if (view.getId() == R.id.tv_video_comment) {

                    CommunityInfoModel item = (CommunityInfoModel) mAdapter.getItem(position);
                    if (item != null && item.getCover() != null && item.getCover().getId() > 0) {
                        // The comment sheet is keyed by the cover id as a string plus the
                        // community id; its fragment tag is the simple name of
                        // MomentVideoCommentFragment.
                        GalleryVideoCommentFragment videoCommentFragment = GalleryVideoCommentFragment.newInstance(item.getCover().getId() + "", item.getId());
                        videoCommentFragment.show(getSupportFragmentManager(),  MomentVideoCommentFragment.class.getSimpleName());
                    }
                } else if (view.getId() == R.id.tv_video_share) {

                    // Stored in a field rather than a local because the popup's row handlers read
                    // it after this method returns.
                    mCommunityInfoModel = (CommunityInfoModel) mAdapter.getItem(position);


                    // Serialized to mJson for the friend-share path; groupEnterType and tips are
                    // sent as empty strings.
                    Map<String, Object> mMap = new HashMap<>();
                    mMap.put("groupId", mCommunityInfoModel.getId());
                    mMap.put("groupAVChatRoom", mCommunityInfoModel.getAVChatRoom());
                    mMap.put("groupAvatar", mCommunityInfoModel.getAvatar());
                    mMap.put("groupName", mCommunityInfoModel.getGroupname());
                    mMap.put("groupEnterType", "");
                    mMap.put("tips", "");

                    // The popup is rebuilt on every share tap, so its handlers always see the
                    // fields set just above.
                    initSharePop();
                    mJson = GsonUtils.toJson(mMap);
                    mSharePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                } else if (view.getId() == R.id.iv_avatar) {
                    CommunityInfoModel item = (CommunityInfoModel) mAdapter.getItem(position);
                    UserModel userInfoBean = item.getUser();
                    // The profile only opens when the user has a non-empty phone; mode 3 and the
                    // IM identifier are passed on.
                    if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getPhone())) {
                        FriendsActivity.startActivity(GroupEntranceVideoActivity.this,
                                3, null,userInfoBean.getIm_identifier());
                    }
                } else if (view.getId() == R.id.iv_video_back) {
                    finish();

                }
            }
        });
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // autoPlayVideo does not read its position argument; it plays the player inside
                // the RecyclerView's first attached child.
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that is playing is released, so releasing a neighbour page leaves
                // the current video running.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Reselecting the page already recorded returns at once, so the running video is
                // not restarted. Example: launched with position 2, init sets mCurrentPosition to
                // 2, so a later onPageSelected(2) returns here and playback comes from
                // onInitComplete.
                if (mCurrentPosition == position) {
                    return;
                }
                autoPlayVideo(position);

                // Updated after starting playback so the next selection or release compares
                // against this page.
                mCurrentPosition = position;
            }
        });

        rvTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a page scrolls off, all videos are released only if the detached player's
                // source holds the URL of the global current player and that player is not in
                // fullscreen, so a fullscreen video keeps playing.
                Jzvd jzvdStd = view.findViewById(R.id.videoplayer);
                if (jzvdStd != null && jzvdStd.getVisibility() == View.VISIBLE) {
                    if (null != Jzvd.CURRENT_JZVD && jzvdStd.jzDataSource != null && jzvdStd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (null != Jzvd.CURRENT_JZVD && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        // Position 0 is already first and the missing-extra value -1 is skipped, so only a later
        // page needs a scroll.
        if (mCurrentPosition > 0) {
            mViewPagerLayoutManager.scrollToPosition(mCurrentPosition);
        }

    }

    /**
     * Deletion runs only when the user confirms in the dialog.
     */
    private void showDeleteDialog(int mediaId, int positon) {
        CurrencyDialog currencyDialog = new CurrencyDialog(this);
        currencyDialog.setMessage("确定删除？");

        currencyDialog.setOnclick(v -> deleteMedia(mediaId, positon));
        currencyDialog.show();
    }

    /**
     * On success the item at position is removed and the whole list is redrawn; position must
     * still point to the deleted item when the response arrives.
     */
    private void deleteMedia(int mediaId, int position) {
        RxHttpUtils.createApi(CategoryApi.class)
                .deleteGroup(MyApplication.getAccessToken(), String.valueOf(mediaId))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showShort("删除成功");
                        videoData.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }


    /**
     * The server message alone picks the direction: exactly "收藏成功" counts as collected, and any
     * other success message counts as uncollected. Example: collect count 5 becomes "6" or "4",
     * stored as a string.
     */
    private void collectGroup(String groupId, int position, TextView view) {
        RxHttpUtils.createApi(CategoryApi.class).updateCategoryCollects(MyApplication.getAccessToken(), groupId).compose(Transformer.switchSchedulers()).subscribe(new DataObserver<CollectGroupModel>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(CollectGroupModel data) {
                ToastUtils.showShort(data.getMessage());
                if (TextUtils.equals(data.getMessage(), "收藏成功")){
                    videoData.get(position).setIsCollect(1);
                    videoData.get(position).setCollect(videoData.get(position).getCollect() + 1 +"");
                }else {
                    videoData.get(position).setIsCollect(0);
                    videoData.get(position).setCollect(videoData.get(position).getCollect() - 1 +"");
                }
                view.setSelected(videoData.get(position).getIsCollect() == 1);
                view.setText(videoData.get(position).getCollect() + "");
            }
        });

    }


    /**
     * The like state is toggled from the reply message: "点赞成功" sets liked and adds one, and any
     * other message clears it and subtracts one, clamped so a total of 0 stays 0 rather than -1.
     */
    private void setMediaLike(int mediaId, int position, TextView view) {
        RxHttpUtils.createApi(GalleryApi.class)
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
                        // The item is read again at callback time, and the cover checks are
                        // repeated before it is changed.
                        CommunityInfoModel item = (CommunityInfoModel) mAdapter.getItem(position);
                        if (item != null && item.getCover() != null && item.getCover().getId() > 0) {
                            CoverModel cover1 = item.getCover();

                            if (TextUtils.equals(data.getMessage(), "点赞成功")) {
                                cover1.setIs_fabulous(1);
                                cover1.setLike_total(cover1.getLike_total() + 1);
                            } else {
                                cover1.setIs_fabulous(0);
                                cover1.setLike_total(cover1.getLike_total() - 1);
                                if (cover1.getLike_total() < 0) {
                                    cover1.setLike_total(0);
                                }
                            }

                            view.setSelected(cover1.getIs_fabulous() == 1);
                            view.setText(cover1.getLike_total() + "");
                        }

                    }
                });
    }


    /**
     * 播放当前视频
     *
     * @param position
     */
    private void autoPlayVideo(int position) {
        // Returns when the list has no child yet, such as before the first layout pass.
        if (rvTiktok == null || rvTiktok.getChildAt(0) == null) {
            return;
        }

        JzvdStdTikTok jzvdStd = rvTiktok.getChildAt(0).findViewById(R.id.videoplayer);
        // Only a visible player is started; a page without a video keeps its player hidden.
        if (jzvdStd != null && jzvdStd.getVisibility() == View.VISIBLE) {
            jzvdStd.startVideoAfterPreloading();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes pause and resume the global Jzvd playback, but only when the first child
        // holds a visible player.
        if (rvTiktok == null || rvTiktok.getChildAt(0) == null) {
            return;
        }
        JzvdStdTikTok jzvdStd = rvTiktok.getChildAt(0).findViewById(R.id.videoplayer);
        if (jzvdStd != null && jzvdStd.getVisibility() == View.VISIBLE) {
            if (hasFocus) {
                JzvdStdTikTok.goOnPlayOnResume();
            } else {
                JzvdStdTikTok.goOnPlayOnPause();
            }
        }
    }

    private void initSharePop() {
        mSharePop = EasyPopup.create()
                .setContext(this)
                // 设置view，使用布局或view都可以
                .setContentView(R.layout.layout_pay_success_share_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                // 开启背景阴影
                .setBackgroundDimEnable(true)
                // 阴影透明度
                .setDimValue(0.5f)
                .setOnViewListener((view, popupWindow) -> {
                    // Of the popup rows, only close, friend, groups and Wechat do more than
                    // dismiss the popup.
                    view.findViewById(R.id.iv_choice).setOnClickListener(v -> popupWindow.dismiss());
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        // Sends the group JSON built at the share tap to the contact picker, with
                        // mode arguments 3 and 4.
                        ContactsSearchActivity.startActivity(this, 3, mJson, 4);
                        popupWindow.dismiss();
                    });
                    view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                        // Builds a moment of release type "6" that embeds a group card, then opens
                        // the release screen with it; the item's user and cover must be non-null
                        // here.
                        MomentItemModel momentItemModel = new MomentItemModel();
                        momentItemModel.moment_release_type = "6";
                        MomentItemModel.MomentOtherGroupBean momentGroupBean = new MomentItemModel.MomentOtherGroupBean();
                        MomentItemModel.MomentOtherGroupBean.CoverBean coverBean = new MomentItemModel.MomentOtherGroupBean.CoverBean();
                        MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean ownerBean = new MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean();
                        ownerBean.avatar = mCommunityInfoModel.getUser().getAvatar();
                        ownerBean.im_identifier = mCommunityInfoModel.getUser().getIm_identifier();
                        ownerBean.nickname = mCommunityInfoModel.getUser().getNickname();
                        ownerBean.user_id = String.valueOf(mCommunityInfoModel.getUser().getId());
                        coverBean.owner = ownerBean;
                        coverBean.collect_num = mCommunityInfoModel.getCollect() + "";
                        coverBean.is_collected = mCommunityInfoModel.getIsCollect() + "";
                        coverBean.url = mCommunityInfoModel.getCover().getUrl();
                        coverBean.h = mCommunityInfoModel.getCover().getH();
                        coverBean.w = mCommunityInfoModel.getCover().getW();
                        momentGroupBean.cover = coverBean;
                        momentGroupBean.gruop_id = mCommunityInfoModel.getId();
                        momentGroupBean.group_name = mCommunityInfoModel.getGroupname();
                        momentItemModel.moment_group = momentGroupBean;
                        ReleaseMomentActivity.startActivity(this, momentItemModel);
                        popupWindow.dismiss();
                    });

                    view.findViewById(R.id.rl_wechat).setOnClickListener(v -> {

                        // Opens the one-key share sheet for Wechat; the popup is dismissed right
                        // after.
                        showShare();
                        popupWindow.dismiss();
                    });
                    view.findViewById(R.id.rl_wechat_moments).setOnClickListener(v -> {
                        popupWindow.dismiss();

                    });

                    view.findViewById(R.id.rl_qzone).setOnClickListener(v -> {
                        popupWindow.dismiss();

                    });
                    view.findViewById(R.id.rl_weibo).setOnClickListener(v -> {

                        popupWindow.dismiss();
                    });
                    view.findViewById(R.id.rl_complaint).setOnClickListener(v -> {
                        popupWindow.dismiss();
                    });
                    view.findViewById(R.id.rl_copyurl).setOnClickListener(v -> {
                        popupWindow.dismiss();
                    });
                    view.findViewById(R.id.rl_collection).setOnClickListener(v -> {
                        popupWindow.dismiss();
                    });
                    view.findViewById(R.id.rl_adjustment).setOnClickListener(v -> {
                        popupWindow.dismiss();

                    });
                    view.findViewById(R.id.rl_refresh).setOnClickListener(v -> {
                        popupWindow.dismiss();

                    });
                    view.findViewById(R.id.rl_preservation).setOnClickListener(v -> {
                        popupWindow.dismiss();

                    });
                }).apply();
    }
    /**
     * Checks the Wechat client is installed before sharing fixed text, title, image and link;
     * otherwise a toast asks the user to install it. No action listener is set on this path.
     */
    private void showShare(){
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        boolean isValid = platform.isClientValid();
        if (isValid) {
            OnekeyShare oks = new OnekeyShare();
            oks.setPlatform(Wechat.NAME);
            // 分享文本
            oks.setText(getString(R.string.app_name));
            // title标题
            oks.setTitle(getString(R.string.im_action_group_invit_desc));
            // imageUrl是图片的网络路径
            oks.setImageUrl("https://resource.sample.example/user/avatar/default.png");
            // 分享链接
            oks.setUrl("https://api.sample.example/v1/app-downloads-html/index");
            oks.show(MobSDK.getContext());
        } else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }


    /**
     * Shares the same fixed content directly as a web page through the Wechat platform; the
     * outcome is reported to this activity's onComplete, onError and onCancel.
     */
    public void shareWebpager(){
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        boolean isValid = platform.isClientValid();
        if (isValid) {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setText(getString(R.string.app_name));
            params.setTitle(getString(R.string.im_action_group_invit_desc));
            params.setUrl("https://api.sample.example/v1/app-downloads-html/index");
            params.setImageUrl("https://resource.sample.example/user/avatar/default.png");
            params.setShareType(Platform.SHARE_WEBPAGE);
            platform.setPlatformActionListener(this);
            platform.share(params);
        }else {
            ToastUtils.showShort("请先安装微信客户端");
        }
    }


    @Override
    public void finish() {
        // The exit animation must be set right after super.finish() to replace the default
        // transition.
        super.finish();
        // 关闭时的退出动画
        overridePendingTransition(0, R.anim.wifipay_fade_out_center);
    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress() returns true when the player consumes the press, such as leaving
        // fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any playing video stops whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The share callbacks only log the outcome; nothing on screen changes.
        platform.getName();
        LogUtils.e("ShareSDK", "onComplete ---->  分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.e("ShareSDK", "onError ---->  分享失败"+throwable.getStackTrace().toString());
        LogUtils.e("ShareSDK", "onError ---->  分享失败"+throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("ShareSDK", "onCancel ---->  分享取消");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen with the same exit animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
