/*
 * Runs a live-broadcast screen: the category passed in the intent names the IM group, whose chat
 * is shown beside a camera preview that is pushed as a stream. init wires the chat, starts preview
 * and push, and builds an overflow popup whose entries open group-detail, apply and apply-list
 * fragments. Network changes and pusher events from the live SDK surface as toasts, and a failed
 * hardware encoder makes it reconfigure for software encoding. onDestroy stops preview and push.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseLiveActivity;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.ui.fragment.association.ApplyGroupFragment;
import com.wellera.lvzhou.ui.fragment.association.ApplyListFragment;
import com.wellera.lvzhou.ui.fragment.association.CategoryDetailFragment;
import com.wellera.lvzhou.util.netStateLib.NetUtils;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class PublishActivity extends BaseLiveActivity implements ITXLivePushListener {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    private TXLivePusher mLivePusher;
    private TXLivePushConfig mLivePushConfig;
    @BindView(R.id.l_live)
    LinearLayout llLive;
    private String rtmpUrl;
    /**
     * The category's id; the popup's fragments receive it, while the chat itself uses the AV chat
     * room id.
     */
    private String groupId;
    private ChatInfo mChatInfo;
    private EasyPopup mEasyPopup;
    private CategoryModel mCategory;

    public static void startActivity(Context context, CategoryModel category) {
        Intent intent = new Intent(context, PublishActivity.class);
        // The category travels as a Serializable extra under "arg_name", which init reads back.
        intent.putExtra("arg_name", category);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //Intent传过来的CategoryModel
        mCategory = (CategoryModel)getIntent().getSerializableExtra("arg_name");
        if (mCategory != null) {
            groupId = mCategory.getId();
        }
        // The chat setup and the popup both read mCategory, so they run only after the extra has
        // been read.
        initChatInfo();
        //初始化推流面板
        initPushPreview();
        initPop();
    }

    private void initChatInfo() {
        mChatInfo = new ChatInfo();
        mChatInfo.setType(TIMConversationType.Group);
        mChatInfo.setChatName(mCategory.getGroupname());
        // The conversation id is the category's AV chat room, not groupId, so messages go to that
        // room.
        mChatInfo.setId(mCategory.getAVChatRoom());

        initChatAbout();
    }

    private void initChatAbout() {
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);

        // The chat's own title bar is hidden; the activity's bound toolbar is shown instead.
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        InputLayout inputLayout = mChatLayout.getInputLayout();
        //不显示语音输入
        inputLayout.disableAudioInput(true);
        //不显示表情输入
        inputLayout.disableEmojiInput(true);
        //不显示更多上传文件的Action视频
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
    }


    /**
     * 推流初始化
     */
    private void initPushPreview() {
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        // The config is kept in a field so onPushEvent can change it later and apply it again with
        // setConfig.
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(2, true, false);
        mLivePusher.setBeautyFilter(1, 5, 5, 5);
        mLivePusher.setPushListener(this);
        // Preview starts on the bound video view before pushing to rtmpUrl begins.
        mLivePusher.startCameraPreview(mVideoView);
        mLivePusher.startPusher(rtmpUrl);
    }

    /**
     * 初始化泡泡的弹窗
     */
    private void initPop() {
        // Built once here and reused by showPop; clicking outside closes it, and each entry shows
        // a toast, opens its fragment with start and then dismisses the popup.
        mEasyPopup = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_publish_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(TriangleDrawable.TOP, R.color.black));
                    view.findViewById(R.id.tv_share).setOnClickListener(v->{
                        ToastUtils.showShort("分享");
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_detail).setOnClickListener(v->{
                        ToastUtils.showShort("群详情");
                        start(CategoryDetailFragment.newInstance(groupId,mCategory.getAVChatRoom()));
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_apply).setOnClickListener(v->{
                        ToastUtils.showShort("成为达人");
                        start(ApplyGroupFragment.newInstance(groupId));
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_apply_list).setOnClickListener(v->{
                        ToastUtils.showShort("申请信息");
                        start(ApplyListFragment.newInstance());
                        popup.dismiss();
                    });
                })
                // 是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * 显示弹窗
     *
     * @param anchor
     */
    private void showPop(View anchor) {
        // Example: with dp2px(20) = 60px and a 40px-wide anchor, xOffset = 60 - 20 = 40; with a
        // 168px toolbar and a 120px anchor, yOffset = (168 - 120) / 4 = 12, with integer division
        // dropping any fraction.
        int xOffset = SizeUtils.dp2px(20) - anchor.getWidth() / 2;
        int yOffset = (toolbar.getHeight() - anchor.getHeight()) / 4;
        mEasyPopup.showAtAnchorView(anchor, 2, 4, xOffset, yOffset);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType networkType) {
        // Pushes again only when the pusher still reports it is pushing; otherwise a reconnect
        // does nothing.
        if (mLivePusher != null && mLivePusher.isPushing()) {
            ToastUtils.showShort("您的网络已恢复，正在为您重新继续直播。");
            mLivePusher.startPusher(rtmpUrl);
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        // Only shows a toast; the stream and page are left as they are.
        ToastUtils.showShort("您的网络已断开，是否关闭当前页面。");
    }

    @Override
    public void onPushEvent(int code, Bundle bundle) {
        StringBuilder pushEventLog = new StringBuilder();
        pushEventLog.append("receive event: ").append(code).append(", ").append(bundle.getString("EVT_MSG"));
        Log.i(TAG, "onPushEvent pushEventLog: " + pushEventLog);
        // Negative codes are errors except -1311, which is skipped; -1307 and -1301 get their own
        // messages, -1302 shows none, and every other negative code gets the generic message.
        if (code < 0 && code != -1311) {
            //错误码
            if (code == -1307) {
                ToastUtils.showShort("您的网络抢救无效，是否关闭当前页面。");
            } else if (code == -1301) {
                ToastUtils.showShort("您的摄像头未能打开，是否关闭当前页面。");
            } else if (code != -1302) {
                ToastUtils.showShort("直播出现异常情况，是否关闭当前页面。");
            }
        }

        // For 1103 the stored config is changed to resolution 0, bitrate 700, no hardware
        // acceleration and no high-resolution capture, then applied to the pusher again.
        if (code == 1103) {
            //硬编码启动失败，采用软编码
            LogUtils.e(TAG, "当前机型不支持视频硬编码");
            mLivePushConfig.setVideoResolution(0);
            mLivePushConfig.setVideoBitrate(700);
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePushConfig.enableHighResolutionCaptureMode(false);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (code == 1101) {
            ToastUtils.showShort("网络状态不佳，可能影响观众观看。");
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void onDestroy() {
        // Preview is stopped before the pusher, and both before super.onDestroy, while the pusher
        // still exists.
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);
            mLivePusher.stopPusher();
        }
        super.onDestroy();
    }
}
