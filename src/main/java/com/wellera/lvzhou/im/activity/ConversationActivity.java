/*
 * Hosts a RongIM chat conversation opened from a URI whose last path segment names the
 * conversation type and whose query carries the title and targetId, and wraps it in a header that
 * differs for private or system chats and for all other types. For private chats, initView loads
 * the other user's profile, then builds the ViewModel and the phone-call popup. For groups, it
 * either adds the member or joins the group. Either success replaces targetId with the group's IM
 * id, then loads group details, member lists and a shop list. Group details set groupId, which the
 * member-list, collect, leave and group-call requests read. Audio and video calls start
 * RongCallKit screens directly, or after a member-picking screen whose result returns through
 * onActivityResult. EventBus events refresh the member lists, rename the group, or show the shop
 * popup.
 */
package com.wellera.lvzhou.im.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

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
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseIMActivity;
import com.wellera.lvzhou.dialog.IMGroupRightDialogFragment;
import com.wellera.lvzhou.dialog.IMRightDialogFragment;
import com.wellera.lvzhou.dialog.JoinedListDialog;
import com.wellera.lvzhou.dialog.RightDialogFragment;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.fragment.GroupConversationListFragment;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.goods.ShopInfo;
import com.wellera.lvzhou.model.home.goods.ShopModel;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.im.GroupsModel;
import com.wellera.lvzhou.model.me.follow.FollowedStateModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.ContactsSearchActivity;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.activity.GroupGalleryActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.viewmodel.GroupDetailViewModel;
import com.wellera.lvzhou.widget.ConversationPopup;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.mob.MobSDK;

import io.rong.callkit.CallSelectMemberActivity;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.RongCallKit;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.common.RLog;
import io.rong.imkit.AudioVideoCameraClickListener;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 会话界面
 */
public class ConversationActivity extends BaseIMActivity implements PlatformActionListener {
    public static final int REQUEST_CODE_A = 1;

    /**
     * Taken from the URI's "title" query parameter and shown in tv_title once initUI has bound the
     * views.
     */
    private String title;
    /**
     * Starts as the URI's targetId. For groups, the join or add-member response overwrites it with
     * the group's IM id, and every later request and RongIM call uses that IM id.
     */
    private String targetId;
    /**
     * Filled only for discussion calls, from the discussion's member ids, and passed to the member
     * picker as "allMembers".
     */
    private ArrayList<String> allMembers;
    private ConversationFragment conversationFragment;
    private LinearLayout ll_im_setting;
    private TextView tv_followe, tv_title, tv_num, tv_tourist, tv_nickname;
    /**
     * Snapshot taken in initFriendPhonePop. The call tap checks the permission again instead of
     * reading this field.
     */
    private boolean isOpenPermission = false;
    /**
     * CALL_PHONE is needed because the phone popup dials with ACTION_CALL rather than ACTION_DIAL.
     */
    private String[] perms = {Manifest.permission.CALL_PHONE};
    /**
     * groupId is the server id from the group details and differs from targetId. mJson is the
     * group description built by getNewJson and handed to contacts search and the group settings
     * dialog.
     */
    private String groupId, mJson;
    /**
     * IM identifier of the group's owner user, taken from the group details. Tapping follow sends
     * this value.
     */
    private String im_id;
    private RelativeLayout rootView, rl_im_title1, rl_im_title2, rl_switch;
    private LinearLayout ll_im_title3;
    private ImageView iv_im_setting, iv_avatar, iv_avatar1, iv_avatar2, iv_avatar3, img_phone, iv_choice, iv_collects, iv_switch;
    private RecyclerView mRecyclerView;
    /**
     * mSharePop holds the group share popup in group mode and the phone popup in private mode, so
     * the same share and phone buttons open whichever was built.
     */
    private EasyPopup mSharePop, mAudioVidePop;
    private View vi_lin;
    /**
     * Parsed once in init. initUI, initView, the call helpers and onDestroy all branch on it, so
     * it must be set before any of them runs.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Read from the "arg_tag" extra. When true, initView adds the member instead of joining the
     * group.
     */
    private boolean invite;
    /**
     * Im_identifier is the group owner; 1 to 3 are the first three entries of the member list.
     * Each is opened in FriendsActivity when its avatar is tapped.
     */
    private String Im_identifier1, Im_identifier2, Im_identifier3, Im_identifier;
    private String intentType;//区分语音还是视频type
    /**
     * Profile of the other party in a private chat, set only after getUserDetails succeeds. The
     * phone popup reads its phone number.
     */
    private UserModel mUserModel;

    /**
     * Built only when the shop request returns at least one good, so it stays null for groups
     * without shops.
     */
    private ConversationPopup shopPopup;
    private GroupDetailViewModel groupDetailViewModel;
    /**
     * mGroupJoinedInfo holds the list fetched with "1,2,9,10" and goes to the group settings
     * dialog. mTouristInfo holds the list fetched with "0" and feeds the visitor count and the
     * call member provider.
     */
    private GroupJoinedInfo mGroupJoinedInfo, mTouristInfo;
    private CommunityInfoModel mCommunityInfoModel;

    @Override
    public void init(Bundle savedInstanceState) {
        // Every step below reads the intent's data URI, so a missing intent or URI closes the
        // screen before anything is built.
        Intent intent = getIntent();
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        // The last path segment is upper-cased with a fixed locale so it matches the enum names,
        // e.g. "group" becomes GROUP. valueOf throws if the segment names no ConversationType.
        conversationType = Conversation.ConversationType.valueOf(intent.getData()
                .getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");
        targetId = intent.getData().getQueryParameter("targetId");
        LogUtils.d("targetId", "targetId = " + this.targetId);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Only a present extras bundle is read. Without one, invite stays false and the group
            // is joined normally.
            invite = bundle.getBoolean("arg_tag");
        }
        // initUI binds tv_title and the audio/video popup must exist before the fragment's
        // listener can show it, so both calls come before setText and before the fragment is
        // created.
        initUI();
        initAudioVideoPop();
        tv_title.setText(title);
        // 新建ConversationFragment
        conversationFragment = new ConversationFragment();
        // The input bar's audio/video button opens the audio/video choice popup at the bottom of
        // the screen. The camera button only writes a log line.
        conversationFragment.setAudioVideoCameraClickListener(new AudioVideoCameraClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAudioVideoClick(View v) {
                mAudioVidePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onCameraClick(View v) {
                Log.w("个人", "小视频");

            }
        });
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replacing rather than adding keeps a single ConversationFragment in the container if
        // init runs again.
        transaction.replace(R.id.container, conversationFragment);
        transaction.commit();
        // The side list of group conversations is set up for every conversation type, not only
        // groups.
        setList();
    }

    /**
     * 实例化ViewModel
     *
     * @param im_id
     */
    private void initViewModel(String im_id) {
        // ViewModelProvider returns the instance already stored for this activity when one exists,
        // so the factory's id and type only take effect on the first call. Private chats pass the
        // user's IM identifier; groups pass targetId.
        groupDetailViewModel = new ViewModelProvider(this,
                new GroupDetailViewModel.Factory(
                        this.getApplication(), im_id, this.conversationType)
        ).get(GroupDetailViewModel.class);
    }

    /**
     * 声音提醒
     *
     * @param isgoup
     */
    private void rongBack(boolean isgoup) {
        // The flag selects the GROUP or PRIVATE type for the notification-status lookup on
        // targetId.
        RongIMClient.getInstance().getConversationNotificationStatus(isgoup ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void initUI() {
        // Views shared by both header layouts are bound first. Avatars, follow, tourist and name
        // views are bound only in the group branch below.
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_phone = (ImageView) findViewById(R.id.img_phone);
        iv_choice = (ImageView) findViewById(R.id.iv_choice);
        vi_lin = findViewById(R.id.vi_lin);
        rl_im_title1 = (RelativeLayout) findViewById(R.id.rl_im_title1);
        rl_im_title2 = (RelativeLayout) findViewById(R.id.rl_im_title2);
        ll_im_title3 = (LinearLayout) findViewById(R.id.ll_im_title3);
        ll_im_setting = (LinearLayout) findViewById(R.id.ll_im_setting);
        iv_im_setting = (ImageView) findViewById(R.id.iv_im_setting);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        iv_switch = (ImageView) findViewById(R.id.iv_switch);
        rl_switch = (RelativeLayout) findViewById(R.id.rl_switch);

        // Private and system chats get the simple title bar and hide the group rows and settings
        // button. Group-only fields such as iv_avatar and tv_num stay null in this branch, so code
        // that touches them may run only for other conversation types.
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.SYSTEM) {
            rl_im_title1.setVisibility(View.VISIBLE);
            vi_lin.setVisibility(View.VISIBLE);
            rl_im_title2.setVisibility(View.GONE);
            ll_im_title3.setVisibility(View.GONE);
            ll_im_setting.setVisibility(View.GONE);
            rongBack(false);
        } else {
            iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
            iv_avatar1 = (ImageView) findViewById(R.id.iv_avatar1);
            iv_avatar2 = (ImageView) findViewById(R.id.iv_avatar2);
            iv_avatar3 = (ImageView) findViewById(R.id.iv_avatar3);
            iv_collects = (ImageView) findViewById(R.id.iv_collects);
            tv_followe = (TextView) findViewById(R.id.tv_followe);
            tv_nickname = (TextView) findViewById(R.id.tv_nickname);
            tv_tourist = (TextView) findViewById(R.id.tv_tourist);
            tv_num = (TextView) findViewById(R.id.tv_num);
            rl_im_title1.setVisibility(View.GONE);
            vi_lin.setVisibility(View.GONE);
            rl_im_title2.setVisibility(View.VISIBLE);
            ll_im_title3.setVisibility(View.VISIBLE);
            ll_im_setting.setVisibility(View.VISIBLE);
            // Only non-private chats build the share popup here. In private mode mSharePop is
            // filled later by initFriendPhonePop.
            initSharePop();
            rongBack(true);
        }

    }

    private void setList() {
        GroupConversationListFragment conversationListFragment = new GroupConversationListFragment();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .build();
        conversationListFragment.setUri(uri);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The list fragment goes into its own container, separate from the chat fragment in
        // R.id.container.
        transaction.replace(R.id.framelayout_contact_group, conversationListFragment);
        transaction.commit();

    }


    /**
     * 手机联系人电话
     */

    private void initFriendPhonePop() {
        // The permission request is asynchronous and the pop is built regardless. The call entry
        // starts ACTION_CALL, which needs CALL_PHONE; a tap asks for it again while it is missing.
        isOpenPermission = EasyPermissions.hasPermissions(this, perms);
        if (!isOpenPermission) {
            initPermission();
        }
        // Runs only from getUserDetails' success, so mUserModel is non-null here. The same number
        // is shown in the popup text and dialled by the call entry.
        EasyPopup pop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_im_phone_friends_pop, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        if (!EasyPermissions.hasPermissions(this, perms)) {
                            initPermission();
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        // tel: URI built from the profile's phone; ACTION_CALL places the call
                        // without a dialler confirmation step.
                        intent.setData(Uri.parse("tel:" + mUserModel.getPhone()));
                        startActivity(intent);
                        popup.dismiss();
                    });
                    // The remarks entry only closes the popup.
                    view.findViewById(R.id.rl_remarks).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                })
                .apply();
        // Replaces mSharePop, so the phone and share buttons in the private header open this
        // popup.
        mSharePop = pop;
        TextView tvPhoneNumber = pop.getContentView().findViewById(R.id.tv_phone_number);
        tvPhoneNumber.setText("拨打电话：" + mUserModel.getPhone());
    }

    private void initAudioVideoPop() {
        // Built in init for every conversation type. The two entries differ only in the media type
        // passed to startAudioVideoCall.
        EasyPopup pop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_audio_video_pop, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_audio).setOnClickListener(v -> {
                        startAudioVideoCall(RongCallCommon.CallMediaType.AUDIO);
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_video).setOnClickListener(v -> {
                        startAudioVideoCall(RongCallCommon.CallMediaType.VIDEO);
                        popup.dismiss();
                    });
                })
                .apply();
        mAudioVidePop = pop;

    }


    /**
     * Chooses the RongCallKit intent action from type and media: PRIVATE with VIDEO gives the
     * SINGLEVIDEO action, while GROUP, DISCUSSION or any other type with AUDIO gives MULTIAUDIO.
     * The choice is kept in intentType because onActivityResult reuses it after the member picker
     * returns.
     */
    public void startAudioVideoCall(RongCallCommon.CallMediaType mediaType) {
        if (conversationType == Conversation.ConversationType.PRIVATE) {

            if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                intentType = "io.rong.intent.action.voip.SINGLEAUDIO";
            } else {
                intentType = "io.rong.intent.action.voip.SINGLEVIDEO";
            }
        } else {
            if (mediaType == RongCallCommon.CallMediaType.AUDIO) {
                intentType = "io.rong.intent.action.voip.MULTIAUDIO";
            } else {
                intentType = "io.rong.intent.action.voip.MULTIVIDEO";
            }
        }
        startAudioVideoActivity(mediaType, intentType);
    }

    private void startAudioVideoActivity(final RongCallCommon.CallMediaType mediaType, String type) {
        // Checks are ordered so that an active call or a missing network stops the request before
        // any intent or server lookup is made.
        RongCallSession profile = RongCallClient.getInstance().getCallSession();
        // A session with a positive start time means a call is already running, and a second call
        // is refused. The toast names audio when the running call is an audio call, and video
        // otherwise.
        if (profile != null && profile.getStartTime() > 0) {
            Toast.makeText(this, profile.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? getString(R.string.rc_voip_call_audio_start_fail) : getString(R.string.rc_voip_call_video_start_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CallKitUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Private calls start at once. Discussion and group calls open CallSelectMemberActivity
        // first. Any other type, such as SYSTEM, starts nothing.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {


            Intent intent = new Intent(type);
            // The type is sent as its lower-cased name, e.g. "private". callAction marks the call
            // as outgoing.
            intent.putExtra("conversationType", conversationType.getName().toLowerCase());
            intent.putExtra("targetId", targetId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setPackage limits resolution of the action string to screens in this app.
            intent.setPackage(this.getPackageName());
            startActivity(intent);

        } else if (conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            // The discussion's member list is fetched asynchronously. The picker only opens from
            // the success callback; on error only a debug log is written.
            RongIM.getInstance().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
                @Override
                public void onSuccess(Discussion discussion) {
                    Intent intent = new Intent(ConversationActivity.this, CallSelectMemberActivity.class);
                    allMembers = (ArrayList<String>) discussion.getMemberIdList();
                    intent.putStringArrayListExtra("allMembers", allMembers);
                    intent.putExtra("conversationType", conversationType.getValue());
                    String myId = RongIMClient.getInstance().getCurrentUserId();
                    ArrayList<String> invited = new ArrayList<String>();
                    // The current user is pre-listed as invited so the picker treats the caller as
                    // already part of the call.
                    invited.add(myId);
                    intent.putStringArrayListExtra("invitedMembers", invited);
                    intent.putExtra("mediaType", mediaType.getValue());
                    // Request code 110 is the one onActivityResult waits for to start the
                    // multi-party call.
                    startActivityForResult(intent, 110);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    RLog.d(TAG, "get discussion errorCode = " + e.getValue());
                }
            });
        } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            // Unlike the discussion path, no member list is sent; the picker gets groupId, which
            // is null until the group details have loaded.
            Intent intent = new Intent(this, CallSelectMemberActivity.class);
            String myId = RongIMClient.getInstance().getCurrentUserId();
            ArrayList<String> invited = new ArrayList<String>();
            invited.add(myId);
            intent.putStringArrayListExtra("invitedMembers", invited);
            intent.putExtra("conversationType", conversationType.getValue());
            intent.putExtra("groupId", groupId);
            intent.putExtra("mediaType", mediaType.getValue());
            this.startActivityForResult(intent, 110);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, including a dismissed member picker, start no call.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Rebuilds the call intent with the action saved in intentType and appends the current
        // user to the picked ids. For example, picking [a, b] sends invitedUsers [a, b, me]
        // together with the observers list.
        if (requestCode == 110) {
            Intent intent = new Intent(intentType);
            ArrayList<String> userIds = data.getStringArrayListExtra("invited");
            ArrayList<String> observers = data.getStringArrayListExtra("observers");
            userIds.add(RongIMClient.getInstance().getCurrentUserId());
            intent.putExtra("conversationType", conversationType.getName().toLowerCase());
            intent.putExtra("targetId", targetId);
            intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
            intent.putStringArrayListExtra("invitedUsers", userIds);
            intent.putStringArrayListExtra("observers", observers);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(this.getPackageName());
            startActivity(intent);
        }
    }

    @OnClick({R.id.ll_collection, R.id.iv_back, R.id.img_phone, R.id.iv_share, R.id.iv_choice, R.id.iv_im_setting,
            R.id.iv_switch, R.id.ll_collects, R.id.tv_followe, R.id.rl_switch, R.id.tv_tourist,
            R.id.iv_avatar, R.id.iv_avatar1, R.id.iv_avatar2, R.id.iv_avatar3
    })
    public void onViewClick(View v) {
        // Avatar, tourist, collect and settings taps all use data from the group requests. Until
        // those responses arrive, the identifiers and models passed along are still null.
        switch (v.getId()) {
            case R.id.ll_collection:
                GroupGalleryActivity.startActivity(this, mCommunityInfoModel);
                break;
            case R.id.iv_avatar:
                // Each avatar opens FriendsActivity with the same mode value 4 and the identifier
                // captured for that slot.
                FriendsActivity.startActivity(this, 4, null, Im_identifier);
                break;
            case R.id.iv_avatar1:
                FriendsActivity.startActivity(this, 4, null, Im_identifier1);
                break;
            case R.id.iv_avatar2:
                FriendsActivity.startActivity(this, 4, null, Im_identifier2);
                break;
            case R.id.iv_avatar3:
                FriendsActivity.startActivity(this, 4, null, Im_identifier3);
                break;
            // iv_switch and rl_switch toggle each other: tapping the icon shows the panel, and
            // tapping the panel restores the icon.
            case R.id.iv_switch:
                iv_switch.setVisibility(View.GONE);
                rl_switch.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_switch:
                iv_switch.setVisibility(View.VISIBLE);
                rl_switch.setVisibility(View.GONE);
                break;
            // Both buttons open mSharePop: the group share popup in group mode, or the phone popup
            // in private mode.
            case R.id.iv_share:
            case R.id.img_phone:
                mSharePop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_choice:
                // groupDetailViewModel is created only after the user or group details load.
                IMRightDialogFragment fullDialogFragment = new IMRightDialogFragment(mUserModel, targetId, groupDetailViewModel);
                fullDialogFragment
                        .show(getSupportFragmentManager(), RightDialogFragment.class.getSimpleName());
                break;
            case R.id.iv_im_setting:
                // The settings dialog needs the loaded group model, so taps before getGroupDetail
                // succeeds are ignored.
                if (mCommunityInfoModel != null) {
                    IMGroupRightDialogFragment fragment = new IMGroupRightDialogFragment(mJson, mGroupJoinedInfo, targetId, groupId, mCommunityInfoModel, groupDetailViewModel);
                    fragment.show(getSupportFragmentManager(), RightDialogFragment.class.getSimpleName());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_collects:
                getCollectGroup();
                break;
            case R.id.tv_followe:
                // Follows the group owner through the identifier saved from the group details.
                followeUser(im_id);
                break;
            case R.id.tv_tourist://查看游客
                // Opens the visitor list fetched with "0". mTouristInfo is null until that request
                // succeeds.
                JoinedListDialog dialogFragment = new JoinedListDialog(mTouristInfo);
                dialogFragment.show(getSupportFragmentManager(), JoinedListDialog.class.getSimpleName());
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Depends on init having parsed conversationType and read invite. Groups either add the
        // member or join, and both lead to the group detail and shop requests; every other type
        // loads a single user's profile.
        if (conversationType == Conversation.ConversationType.GROUP) {
            if (invite) {
                //加入群组
                addMember();
            } else {
                getGroupsJoin();
            }
        } else {
            getUserDetails();
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserDetails() {
        // Looks up the profile by the URI's targetId. Success builds the ViewModel with the user's
        // IM identifier and then the phone popup.
        RxHttpUtils.createApi(UserApi.class)
                .getUserDetails(MyApplication.getAccessToken(), targetId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserModel data) {
                        // A null body builds neither the ViewModel nor the phone popup, so the
                        // phone and share buttons stay without a popup.
                        if (data == null)
                            return;
                        mUserModel = data;
                        initViewModel(mUserModel.getIm_identifier());
                        initFriendPhonePop();
                    }
                });
    }

    /**
     * 获取群组信息
     */
    private void getGroupDetail() {
        // Requested with the IM id taken from the join response. This success handler is the only
        // place groupId, im_id and the owner fields are filled.
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetailInfo(MyApplication.getAccessToken(), targetId, "user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CommunityInfoModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommunityInfoModel data) {
                        mCommunityInfoModel = data;
                        initViewModel(targetId);
                        // 0 shows the unchecked collect icon; any other value shows the collected
                        // icon. The follow label below follows the same 0 / non-zero rule.
                        if (data.getIsCollect() == 0) {
                            iv_collects.setImageResource(R.mipmap.ic_unchecked_collect);
                        } else {
                            iv_collects.setImageResource(R.mipmap.ic_collect);
                        }

                        if (data.getIsFollow() == 0) {
                            tv_followe.setText("关注");
                        } else {
                            tv_followe.setText("已关");
                        }
                        // The owner's IM identifier is kept twice: Im_identifier for the avatar
                        // tap, and im_id (set below) for the follow request.
                        Im_identifier = mCommunityInfoModel.getUser().getIm_identifier();
                        GlideLoader.loadUrlImage(iv_avatar.getContext(), data.getUser().getAvatar(), iv_avatar);
                        tv_num.setText(data.getGroupname());
                        im_id = data.getUser().getIm_identifier();
                        // groupId must be set before the two member-list requests below, since
                        // both send it.
                        groupId = data.getId();
                        tv_nickname.setText(data.getUser().getNickname());
                        // The "1,2,9,10" list fills the avatar row and the name cache. The "0"
                        // list fills the visitor count and the call member provider.
                        getGroupDetailsJoinedLists(true, "1,2,9,10");//查看群组成员
                        getGroupDetailsJoinedLists(false, "0");//查看群组成员
                        // Runs last because it reads the group model just stored.
                        getNewJson();
                    }
                });
    }

    /**
     * 获取商圈列表
     */
    private void getGroupShop() {

        // Starts alongside getGroupDetail and uses the same group IM id. A null body or an empty
        // goods list leaves shopPopup unbuilt.
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupShop(MyApplication.getAccessToken(), targetId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ShopInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ShopInfo data) {
                        if (data == null || data.getGoods().isEmpty()) {
                            return;
                        }
                        initShopPop(data.getGoods());
                        // Signals the chat fragment that this group has shop goods to show.
                        conversationFragment.showFlower();
                    }
                });
    }

    private void getNewJson() {
        // Packs group id, chat room, avatar and name plus a fixed groupEnterType of "1" and an
        // empty tips into JSON. Since the map is a HashMap, key order in the string is not fixed.
        final Map<String, Object> params = new HashMap<>();

        params.put("groupId", mCommunityInfoModel.getId());
        params.put("groupAVChatRoom", mCommunityInfoModel.getAVChatRoom());
        params.put("groupAvatar", mCommunityInfoModel.getAvatar());
        params.put("groupName", mCommunityInfoModel.getGroupname());
        params.put("groupEnterType", "1");
        params.put("tips", "");
        mJson = GsonUtils.toJson(params);
    }

    /**
     * 获取群组成员信息
     * @param isrole
     * @param admin
     */
    private void getGroupDetailsJoinedLists(boolean isrole, String admin) {
        // Both call sites pass the server groupId. isrole only decides which field and which views
        // receive the result.
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetailsJoinedLists(MyApplication.getAccessToken(), groupId, admin)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupJoinedInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupJoinedInfo data) {
                        // Each returned member is pushed into RongIM's group user cache under
                        // targetId, but only the first three also get an avatar slot. For example,
                        // five members show avatars 1 to 3 and cache all five nicknames.
                        if (isrole) {
                            mGroupJoinedInfo = data;
                            //查看群组成员
                            for (int i = 0; i < data.getItems().size(); i++) {
                                final UserModel mUserModel = data.getItems().get(i);
                                if (i == 0) {
                                    iv_avatar1.setVisibility(View.VISIBLE);
                                    Im_identifier1 = mUserModel.getIm_identifier();
                                    GlideLoader.loadUriImage(ConversationActivity.this, mUserModel.getAvatar(), iv_avatar1);
                                } else if (i == 1) {
                                    Im_identifier2 = mUserModel.getIm_identifier();
                                    iv_avatar2.setVisibility(View.VISIBLE);
                                    GlideLoader.loadUriImage(ConversationActivity.this, mUserModel.getAvatar(), iv_avatar2);
                                } else if (i == 2) {
                                    Im_identifier3 = mUserModel.getIm_identifier();
                                    iv_avatar3.setVisibility(View.VISIBLE);
                                    GlideLoader.loadUriImage(ConversationActivity.this, mUserModel.getAvatar(), iv_avatar3);
                                }
                                GroupUserInfo groupUserInfo = new GroupUserInfo(targetId, mUserModel.getIm_identifier(), mUserModel.getNickname());
                                RongIM.getInstance().refreshGroupUserInfoCache(groupUserInfo);
                            }
                        } else {
                            // The visitor count is shown only when the list is non-empty. An empty
                            // list leaves tv_tourist in its current state.
                            mTouristInfo = data;
                            if (mTouristInfo.getItems().size() > 0) {
                                tv_tourist.setVisibility(View.VISIBLE);
                                tv_tourist.setText(mTouristInfo.getItems().size() + "");
                            }
                            final ArrayList<String> userid = new ArrayList<>();
                            for (UserModel model : mTouristInfo.getItems()) {
                                userid.add(model.getIm_identifier());
                            }
                            // The provider ignores the groupId it is given and always answers,
                            // through the callback, with the visitor ids captured from this
                            // response.
                            RongCallKit.GroupMembersProvider provider = new RongCallKit.GroupMembersProvider() {
                                @Override
                                public ArrayList<String> getMemberList(String groupId, RongCallKit.OnGroupMembersResult callback) {
                                    // 通过回调返回游客成员列表
                                    callback.onGotMemberList(userid);
                                    return null;
                                }
                            };
                            RongCallKit.setGroupMemberProvider(provider);
                        }
                    }
                });
    }

    /**
     * 加入一个群组
     */
    private void getGroupsJoin() {
        // On success targetId switches to the returned group IM id before the detail and shop
        // requests, which both send targetId.
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupsJoin(MyApplication.getAccessToken(), targetId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {
                        targetId = data.getGroup_imid();
                        getGroupDetail();
                        getGroupShop();
                    }
                });
    }

    /**
     * Same flow as getGroupsJoin through a different endpoint, used when the screen was opened
     * with the invite flag.
     */
    private void addMember() {
        RxHttpUtils.createApi(CategoryApi.class)
                .addMember(MyApplication.getAccessToken(), targetId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {
                        targetId = data.getGroup_imid();
                        getGroupDetail();
                        getGroupShop();
                    }
                });
    }

    /**
     * 退出一个群组
     */
    private void getGroupsLeave() {
        // Sends the server groupId. The response is ignored, and a failure only shows a toast.
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupsLeave(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupsModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupsModel data) {
                    }
                });
    }

    /**
     * 收藏群
     */
    private void getCollectGroup() {
        // The server toggles the collect state. A "cancel" reply shows the unchecked icon; any
        // other reply shows the collected icon.
        RxHttpUtils.createApi(CategoryApi.class)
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
                        if (data.getCollect().equals("cancel")) {
                            iv_collects.setImageResource(R.mipmap.ic_unchecked_collect);
                        } else {
                            iv_collects.setImageResource(R.mipmap.ic_collect);
                        }
                    }
                });
    }

    /**
     * 关注或取消关注用户
     *
     * @param im_id
     */
    private void followeUser(String im_id) {
        // Toggles following of the given IM identifier. "confirm" or "EachOther" shows the
        // followed label; any other value, including null, shows "关注".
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
                        if (StringUtils.equals("confirm", data.getFollow()) || StringUtils.equals("EachOther", data.getFollow())) {
                            tv_followe.setText("已关");
                        } else {
                            tv_followe.setText("关注");
                        }
                    }
                });
    }


    /**
     * 初始化权限
     */
    private void initPermission() {
        // Asks for CALL_PHONE with request code 0 only while it is missing, so repeated calls
        // after a grant do nothing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "如果没有请求的权限，联系人功能可能无法正常工作。", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions with this activity as the receiver before the
        // framework's default handling.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Group chats send the leave request when the screen is destroyed, before the base class
        // tears down.
        if (conversationType == Conversation.ConversationType.GROUP) {
            getGroupsLeave();
        }
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSharePop() {
        // Only the friend, groups and WeChat entries act. Every other entry just closes the popup.
        // The friend and groups entries read mJson and mCommunityInfoModel, which exist only after
        // the group details load.
        EasyPopup pop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_pay_success_share_pop, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.iv_choice).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        ContactsSearchActivity.startActivity(this,
                                3,
                                mJson,
                                4
                                );
                                popup.dismiss();
                            });
                            view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                                MomentItemModel momentItemModel = new MomentItemModel();

                                // A moment of release type "6" carrying the group card is handed
                                // to ReleaseMomentActivity.
                                momentItemModel.moment_release_type = "6";

                                MomentItemModel.MomentOtherGroupBean mGroupBean = new MomentItemModel.MomentOtherGroupBean();
                                MomentItemModel.MomentOtherGroupBean.CoverBean mCoverBean = new MomentItemModel.MomentOtherGroupBean.CoverBean();
                                MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean mOwnerBean = new MomentItemModel.MomentOtherGroupBean.CoverBean.OwnerBean();
                                // The owner block copies the group owner's avatar, IM identifier,
                                // nickname and user id from the group details.
                                mOwnerBean.avatar = mCommunityInfoModel.getUser().getAvatar();
                                mOwnerBean.im_identifier = mCommunityInfoModel.getUser().getIm_identifier();
                                mOwnerBean.nickname = mCommunityInfoModel.getUser().getNickname();
                                mOwnerBean.user_id = mCommunityInfoModel.getUser().getId();

                                mCoverBean.owner = mOwnerBean;

                                // Count and collected flag are stored as strings by concatenating
                                // with "".
                                mCoverBean.collect_num = mCommunityInfoModel.getCollect() + "";
                                mCoverBean.is_collected = mCommunityInfoModel.getIsCollect() + "";

                                mCoverBean.url = mCommunityInfoModel.getCover().getUrl();
                                mCoverBean.h = mCommunityInfoModel.getCover().getH();
                                mCoverBean.w = mCommunityInfoModel.getCover().getW();
                                mGroupBean.cover = mCoverBean;
                                mGroupBean.gruop_id = mCommunityInfoModel.getId();
                                mGroupBean.group_name = mCommunityInfoModel.getGroupname();
                                momentItemModel.moment_group = mGroupBean;
                                ReleaseMomentActivity.startActivity(this, momentItemModel);
                                popup.dismiss();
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
                        }
                )
                .apply();
                mSharePop =pop;

                }

    //分享网页到微信
    public void shareWebpager(){
            // Shares directly through the WeChat platform as a web page with the app name, invite
            // text, link and image. This activity is set as the listener, so the results arrive in
            // onComplete, onError or onCancel. Without a WeChat client it only shows a toast.
            Platform platformW = ShareSDK.getPlatform(Wechat.NAME);
            boolean hasWxClient = platformW.isClientValid();
            if (hasWxClient) {
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setText(getString(R.string.app_name));
                shareParams.setTitle(getString(R.string.im_action_group_invit_desc));
                shareParams.setUrl("https://api.sample-host.example/v1/app-downloads-html/index");
                shareParams.setImageUrl("https://res.sample-host.example/user/avatar/default.png");
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                //分享结果回调
                platformW.setPlatformActionListener(this);
                platformW.share(shareParams);
            } else {
                ToastUtils.showShort("请先安装微信客户端");
            }
    }

    private void showShare() {
            Platform platformW = ShareSDK.getPlatform(Wechat.NAME);
            boolean hasWxClient = platformW.isClientValid();
            if (hasWxClient) {
                // Opens the one-key share UI locked to WeChat with the same text, title, image and
                // link as shareWebpager. No action listener is set on this path, so the
                // PlatformActionListener callbacks below receive results only from shareWebpager.
                OnekeyShare oks = new OnekeyShare();
                // 指定分享的平台
                oks.setPlatform(Wechat.NAME);
                // 设置文本
                oks.setText(getString(R.string.app_name));
                oks.setTitle(getString(R.string.im_action_group_invit_desc));
                oks.setImageUrl("https://res.sample-host.example/user/avatar/default.png");
                oks.setUrl("https://api.sample-host.example/v1/app-downloads-html/index");
                oks.show(MobSDK.getContext());
            } else {
                ToastUtils.showShort("请先安装微信客户端");
            }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // A successful share is only logged; the platform name is read but not used.
            platform.getName(); // 获取平台名称
            LogUtils.e("ShareSDK", "onComplete ---->  分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
            // Failures are logged with the throwable's message and its stack trace printed;
            // nothing is shown to the user.
            LogUtils.e("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
            LogUtils.e("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
            throwable.getMessage(); // 获取报错信息描述
            throwable.printStackTrace(); // 打印报错信息
    }

    @Override
    public void onCancel(Platform platform, int i) {
            LogUtils.e("ShareSDK", "onCancel ---->  分享取消");
    }


    @Override
    protected boolean isRegisterEventBus() {
            return true;
    }

    @Override
    protected void receiveEvent(com.wellera.lvzhou.eventbus.Event event) {
            super.receiveEvent(event);
            switch (event.getCode()) {
                case EventCode.REFRESH_GROUP_DETAIL:
                    getGroupDetailsJoinedLists(true, "1,2,9,10");
                    getGroupDetailsJoinedLists(false, "0");
                    break;
                case 131097:
                    final String string = (String) event.getData();
                    // Requires the group details to have loaded, since mCommunityInfoModel is null
                    // before then.
                    mCommunityInfoModel.setGroupname(string);
                    tv_num.setText(string);
                    break;
            }
    }

    /**
     * The EventBus subscription is delivered on the main thread, so the handlers can update views
     * directly. Null events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(com.wellera.basecommon.eventbus.Event event) {
            if (event == null) return;
            receiveComeEvent(event);
    }

    private void receiveComeEvent(com.wellera.basecommon.eventbus.Event event) {
            // The refresh code repeats the member-list reload from receiveEvent for events of the
            // basecommon Event type. SHOW_SHOP_POP needs shopPopup, which exists only after a
            // non-empty shop list has loaded.
            switch (event.getCode()) {
                case EventCode.REFRESH_GROUP_DETAIL:
                    getGroupDetailsJoinedLists(true, "1,2,9,10");
                    getGroupDetailsJoinedLists(false, "0");
                    break;
                case com.wellera.basecommon.eventbus.EventCode.SHOW_SHOP_POP:
                    shopPopup.showAtLocation(rl_im_title1, Gravity.BOTTOM, 0, 0);
                    break;
            }
    }

    private void initShopPop(List<ShopModel> shopModels) {
            // Tapping an item opens its commodity detail with the item's type, id and the server
            // groupId. The popup closes whether or not the item is found.
            shopPopup = ConversationPopup.create(this, shopModels)
                    .setOnItemClickListener((baseQuickAdapter, view, i) -> {
                        ShopModel shopModel = shopPopup.getAdapter().getItem(i);
                        if (shopModel != null) {
                            CommodityDetailActivity.startActivity(this, shopModel.getType(), shopModel.getId(), groupId);
                        }
                        shopPopup.dismiss();
                    })
                    .setDimView(rootView)
                    .apply();
                    // The "community" preference decides whether the shop list opens at once:
                    // "shopWindow" shows it, and any other value, including empty, does nothing.
                    // The flag is then reset to "" so the automatic opening happens at most once
                    // per stored flag.
                    String enterFlag = SPUtils.getStrSharePre(ConversationActivity.this, "community");
            switch (enterFlag) {
                case "shopWindow":
                    //需要打开商圈列表
                    shopPopup.showAtLocation(rl_im_title1, Gravity.BOTTOM, 0, 0);
                    break;
                default:
                case "comment":
                case "":
                    break;
            }
                    //清除标识
                    SPUtils.setSharePre(this, "community", "");
    }

}
