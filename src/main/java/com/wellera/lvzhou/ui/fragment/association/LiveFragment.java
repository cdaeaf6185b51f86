/*
 * Plays a group's live video stream above that group's chat room and keeps the two in step through
 * custom chat messages. The screen is built from the CategoryModel given to newInstance. init
 * wires the chat layout, popups, conversation list and title bar and registers an IM event
 * listener. onLazyInitView then joins the chat room, announces the viewer and fetches the group's
 * details and goods. Live start and stop messages from the room change liveStatus, redraw the
 * title bar and refetch the details, and a successful fetch restarts playback or skips it. Leaving
 * by back, the back icon, a network drop or a switch to another group stops the player, posts an
 * exit message and quits the room.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.LiveCategoryAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.im.WebViewFragment;
import com.wellera.lvzhou.im.bean.ImCardBean;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.GroupDetailsInfo;
import com.wellera.lvzhou.model.association.GroupGoodsModel;
import com.wellera.lvzhou.model.association.LiveModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.association.im.CustomMessageData;
import com.wellera.lvzhou.ui.fragment.association.im.CustomMessageModel;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.widget.GroupGoodsPopup;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.conversation.ConversationManagerHelp;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.events.LocationEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.ActionBarEx;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Gets player events as an ITXLivePlayListener. When MainActivity hosts it, it also gets screen
 * touches through MyOnTouchListener, so a tap outside the switch panel can collapse that panel.
 */
public class LiveFragment extends BaseDefFragment implements ITXLivePlayListener, MainActivity.MyOnTouchListener {

    /**
     * Group owner from the last successful getGroupDetail response. startFriendProfile() reads it,
     * and it stays null until that request succeeds.
     */
    private UserModel userModel;
    /**
     * Group handed in through newInstance. init, initChatInfo, the title bar code and most
     * handlers read it directly, so the fragment must be created with a non-null model.
     */
    CategoryModel mCategory;
    /**
     * Id used for the group detail and goods requests and for the detail and apply screens. It is
     * separate from the chat room id that getAVChatRoom() returns, which all IM calls use.
     */
    private String groupId;
    /**
     * Built anew in initPushPreview each time a stream is shown. Any previous instance is stopped
     * and detached from the view first.
     */
    private TXLivePlayer mLivePlayer;

    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;
    @BindView(R.id.toolbar)
    ActionBarEx toolbar;
    private EasyPopup mEasyPopup;
    private LiveCategoryAdapter mAdapter;
    private ArrayList<ConversationInfo> mList;
    private ChatInfo mChatInfo;
    /**
     * 1 means the host is streaming and any other value means not. It starts from the category and
     * is then overwritten by start and stop push messages. It decides whether playback starts and
     * which title bar layout is shown.
     */
    private int liveStatus;
    private LinearLayout lLive;
    private TextView tvTitle;
    /**
     * init replaces this default with the category's user, which may be null, and initTitleStatus
     * returns early in that case.
     */
    private UserModel mUserModel = new UserModel();
    private CircleImageView icAvatar;
    private TextView tvName;
    private TextView tvAttention;
    /**
     * Kept so that onDestroy removes the same listener instance that init added.
     */
    private IMEventListener mIMEventListener;

    public LiveFragment() {
        // Starts with an empty list so initRecycler can build the adapter before initGroupData
        // supplies real conversations.
        mList = new ArrayList<>();
    }

    public static LiveFragment newInstance(CategoryModel categoryModel) {
        // The model is stored under the "arg_tag" key, which init reads back from the arguments.
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        args.putSerializable("arg_tag", categoryModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into event bus delivery, which receiveEvent and
        // onEventBusCome depend on.
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Arguments are read first because initChatInfo, initPop's handlers and initTitleBar2 all
        // read mCategory or groupId.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategory = (CategoryModel) arguments.getSerializable("arg_tag");
            if (mCategory != null) {
                groupId = mCategory.getId();
                liveStatus = mCategory.getLiveStatus();
                mUserModel = mCategory.getUser();
            }
        }
        // initRecycler has to run before any AA event reaches initGroupData, which writes into
        // mAdapter.
        initChatInfo();
        initPop();
        initRecycler();
        initView();
        initTitleBar2();
        LogUtils.d("getActivity: " + getActivity().toString() + "");
        // Registration is guarded by the same instanceof check that onDestroy uses to unregister.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).registerMyOnTouchListener(this);
        }
        // When the input's "more" panel opens, the goods button ivLife is raised to 180dp above
        // the bottom so it stays clear of the panel. When the panel closes, the button drops back
        // to 60dp. The left margin stays 15dp in both cases.
        mChatLayout.getInputLayout().setOnInputMoreViewShowListener(new InputLayout.OnInputMoreViewShowListener() {
            @Override
            public void onViewVisibility(int visibility) {
                if (visibility == View.VISIBLE) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLife.getLayoutParams();
                    layoutParams.setMargins(SizeUtils.dp2px(15), 0, 0, SizeUtils.dp2px(180));
                    ivLife.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivLife.getLayoutParams();
                    layoutParams.setMargins(SizeUtils.dp2px(15), 0, 0, SizeUtils.dp2px(60));
                    ivLife.setLayoutParams(layoutParams);
                }
            }
        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                //自己发送的消息不打开资料页
                if (StringUtils.equalsIgnoreCase(messageInfo.getFromUser(), TIMManager.getInstance().getLoginUser())) {
                    return;
                }
                // The profile opens with only the sender id and an empty nickname. It is posted as
                // a StartBrotherEvent on the event bus instead of being started from this
                // fragment.
                ContactItemBean bean = new ContactItemBean();
                bean.setId(messageInfo.getFromUser());
                bean.setNickname("");
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(bean))));
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        // Only onNewMessages adds behaviour; every other override just calls the base listener.
        TUIKit.addIMEventListener(mIMEventListener = new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onConnected() {
                super.onConnected();
            }

            @Override
            public void onDisconnected(int code, String desc) {
                super.onDisconnected(code, desc);
            }

            @Override
            public void onWifiNeedAuth(String name) {
                super.onWifiNeedAuth(name);
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }

            // Only the first element of each message is checked. Only custom elements whose
            // conversation peer equals this fragment's chat room change the live state.
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                super.onNewMessages(msgs);
                try {
                    if (msgs != null && !msgs.isEmpty()) {
                        for (TIMMessage message : msgs) {
                            TIMElem elem = message.getElement(0);
                            if (elem instanceof TIMCustomElem && StringUtils.equals(message.getConversation().getPeer(), mCategory.getAVChatRoom())) {
                                TIMCustomElem customElem = (TIMCustomElem) elem;
                                // The payload bytes are decoded with the platform default charset,
                                // the same charset sendCustomMessage uses to encode them.
                                String data = new String(customElem.getData());
                                // A custom payload that is not valid JSON throws JSONException,
                                // which ends the loop, so later messages in the same batch are
                                // skipped.
                                JSONObject jsonObject = new JSONObject(data);
                                String type = jsonObject.optString("type");
                                // On a start push, liveStatus becomes 1 and is mirrored into
                                // mCategory. Both title bars are redrawn, and the detail refetch
                                // ends in initPushPreview, which now passes its liveStatus check
                                // and starts playing.
                                if (StringUtils.equalsIgnoreCase("IB_MESSAGE_EXT_LIVE_START_PUSH", type)) {
                                    liveStatus = 1;
                                    mCategory.setLiveStatus(liveStatus);
                                    initTitleBar();
                                    initTitleBar2();
                                    getGroupDetail();
                                } else if (StringUtils.equalsIgnoreCase("IB_MESSAGE_EXT_LIVE_STOP_PUSH", type)) {
                                    liveStatus = 0;
                                    mCategory.setLiveStatus(liveStatus);
                                    if (mLivePlayer != null) {
                                        mLivePlayer.setPlayListener(null);
                                        mLivePlayer.stopPlay(true);
                                    }
                                    initTitleBar();
                                    initTitleBar2();
                                    getGroupDetail();
                                }
                            }
                            MessageInfoUtil.TIMMessage2MessageInfo(message, true);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem tipsElem) {
                super.onGroupTipsEvent(tipsElem);
            }
        });
        getGroupDetail();
    }

    /**
     * Chooses between the plain title and the owner info strip. Owners (isOwner "1") always see
     * the title. Viewers see the owner strip only while live, and tapping it opens the owner's
     * profile. Nothing happens before the toolbar is bound.
     */
    private void initTitleBar2() {
        if (toolbar == null) {
            return;
        }
        tvTitle = toolbar.getTitleBar().findViewById(R.id.tv_title);
        if (StringUtils.equals(mCategory.getIsOwner(), "1")) {
            titleOwnerInfoLayout.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else if (liveStatus == 1) {
            titleOwnerInfoLayout.setVisibility(View.VISIBLE);
            titleOwnerInfoLayout.setOnClickListener(v -> startFriendProfile());
            tvTitle.setVisibility(View.GONE);
        } else {
            titleOwnerInfoLayout.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces mList with the helper's group conversation list and hands it to the adapter.
     * receiveEvent triggers it.
     */
    private void initGroupData() {
        mList = ConversationManagerHelp.getConversationGroupList();
        LogUtils.e(TAG, "mList: " + mList.size());
        mAdapter.setNewData(mList);
    }

    /**
     * Tapping a conversation fetches that group's details through getGroupDetail(String), and the
     * success of that request navigates away from this fragment.
     */
    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new LiveCategoryAdapter(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConversationInfo item = mAdapter.getItem(position);
            if (item != null){
                getGroupDetail(item.getId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化View
     */
    private void initView() {

    }

    /**
     * The back icon calls stopLive(1), so leaving this way also announces the exit, quits the room
     * and pops. The views looked up here are the ones initTitleStatus and setPublishData write to
     * later.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        if (toolbar == null) {
            return;
        }
        FrameLayout titleBar = toolbar.getTitleBar();
        titleBar.findViewById(R.id.iv_back).setOnClickListener(v -> stopLive(1));
        titleBar.findViewById(R.id.iv_more).setOnClickListener(v -> showPop(v));
        lLive = titleBar.findViewById(R.id.l_live);
        tvTitle = titleBar.findViewById(R.id.tv_title);
        initTitleStatus();
        icAvatar = titleBar.findViewById(R.id.iv_avatar);
        tvName = titleBar.findViewById(R.id.tv_name);
        tvAttention = titleBar.findViewById(R.id.tv_attention);
    }

    /**
     * Opens a profile from an IM profile's identifier and nickname; a null profile is ignored.
     */
    private void startFriendProfile(TIMUserProfile user) {
        if (user == null) {
            return;
        }
        ContactItemBean bean = new ContactItemBean();
        bean.setId(user.getIdentifier());
        bean.setNickname(user.getNickName());
        start(FriendProfileFragment.newInstance(bean));
    }

    /**
     * A live_grant of "0" always shows the group name as the title. Otherwise the live strip lLive
     * is shown while liveStatus is 1, and the title is shown when it is not. For example,
     * live_grant "1" with liveStatus 0 shows the title with the group name.
     */
    private void initTitleStatus() {
        if (mUserModel == null) {
            return;
        }
        if (StringUtils.equals("0", mUserModel.getLive_grant())) {
            tvTitle.setText(mCategory.getGroupname());
            lLive.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else if (liveStatus == 1) {
            lLive.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        } else {
            lLive.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mCategory.getGroupname());
        }
    }

    /**
     * The chat is opened as a group conversation on the chat room id from getAVChatRoom(), not on
     * groupId.
     */
    private void initChatInfo() {
        mChatInfo = new ChatInfo();
        mChatInfo.setType(TIMConversationType.Group);
        mChatInfo.setChatName(mCategory.getGroupname());
        mChatInfo.setId(mCategory.getAVChatRoom());
        initChatAbout();
    }

    /**
     * 初始化聊天窗口
     */
    private void initChatAbout() {
        // The chat layout's own title bar is hidden because the fragment's toolbar takes its
        // place.
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
        InputLayout mInputLayout = mChatLayout.getInputLayout();
        // Audio, emoji, file and video recording input are switched off. Location and group invite
        // actions are added in their place.
        mInputLayout.disableAudioInput(true);
        mInputLayout.disableEmojiInput(true);
        mInputLayout.disableSendFileAction(true);
        mInputLayout.disableVideoRecordAction(true);
        ImUtils.addLocationAction(this, mInputLayout);
        ImUtils.addGroupInvitAction(this, mChatLayout);
    }


    /**
     * 初始化pop
     */
    private void initPop() {
        // A popup with an arrow and two entries, group detail and apply. Each entry starts its
        // screen and then dismisses the popup.
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_live_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(TriangleDrawable.TOP, R.color.black));
                    view.findViewById(R.id.tv_detail).setOnClickListener(v -> {
                        // The detail screen gets both the group id and the chat room id.
                        start(CategoryDetailFragment.newInstance(groupId, mCategory.getAVChatRoom()));
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_apply).setOnClickListener(v -> {
                        start(ApplyGroupFragment.newInstance(groupId));
                        popup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        joinGroup();
        getGroupDetail();
        getGroupGoods();
    }

    private void joinGroup() {
        // Failures are only logged. The fragment stays open and the chat stays usable even when
        // the join was refused.
        TIMGroupManager.getInstance().applyJoinGroup(mCategory.getAVChatRoom(), "申请加入群聊", new TIMCallBack() {//回调
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "addGroup err code = " + code + ", desc = " + desc);
                //错误码 code 和错误描述 desc，可用于定位请求失败原因
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "addGroup success");
                sendCustomMessage("IB_MESSAGE_EXT_LIVE_AUDIENCE_JOIN");
            }
        });
    }

    /**
     * Sends a custom message whose JSON wraps the given type together with the current user's IM
     * id, avatar and nickname. The type string is what onNewMessages and CustomMessageDraw switch
     * on. If no user info is available, nothing is sent.
     */
    private void sendCustomMessage(String liveAudienceJoin) {
        UserInfoModel userInfo = MyApplication.getUserInfo();
        if (userInfo == null) {
            return;
        }
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mCategory.getAVChatRoom());   //获取会话对象
        TIMMessage msg = new TIMMessage();                      //消息对象
        //创建离线推送控制对象
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        // Offline push is switched off so join and exit notices do not reach members who are not
        // in the room.
        settings.setEnabled(false); //关闭离线推送
        String data = GsonUtils.toJson(new CustomMessageData(liveAudienceJoin, new CustomMessageModel(
                userInfo.getIm_identifier(), userInfo.getAvatar(), userInfo.getNickname()
        )));
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        // A non-zero result means the element was rejected, and the message is dropped without
        // being sent.
        if (msg.addElement(elem) != 0) {
            return;
        }
        //将推送设置对象设置到消息中
        msg.setOfflinePushSettings(settings);
        // The send result is only logged, so a failed join or exit notice is not retried.
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                LogUtils.e("send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                LogUtils.e("SendMsg ok");
            }
        });
    }

    private void quitGroup() {
        // The result is only logged. The fragment's navigation in stopLive does not wait for it.
        TIMGroupManager.getInstance().quitGroup(mCategory.getAVChatRoom(), new TIMCallBack() {//回调
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "quitGroup err code = " + code + ", desc = " + desc);

                //错误码 code 和错误描述 desc，可用于定位请求失败原因
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "quitGroup success");
            }
        });
    }

    private void getGroupDetail() {
        // Requests the group details expanded with "live,user". On success it stores the owner,
        // tries to start playback, fills the owner strip and refreshes the title state, in that
        // order. Errors are shown as a toast.
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getGroupDetails(MyApplication.getAccessToken(), groupId, "live,user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupDetailsInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupDetailsInfo data) {
                        userModel = data.getUser();
                        initPushPreview(data.getLive());
                        setPublishData(userModel);
                        initTitleStatus();
                    }
                });
    }

    private void getGroupGoods() {
        // On success the goods popup is built from the returned list; on failure a toast is shown.
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getGroupGoods(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<GroupGoodsModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<GroupGoodsModel> data) {
                        initGoodsPop(data);
                    }
                });
    }

    /**
     * Rebuilt on every successful getGroupGoods call, and stays null before the first one.
     */
    GroupGoodsPopup goodsPopup;

    private void initGoodsPop(List<GroupGoodsModel> data) {
        // The popup dims the chat layout. Tapping a product opens its detail with the product id
        // and groupId, and the popup closes whether or not the item was found. The links button
        // closes the popup and opens the category's links in a web view.
        goodsPopup = GroupGoodsPopup
                .create(_mActivity, data)
                .setDimView(mChatLayout)
                .setData(mCategory)
                .setOnItemClickListener((adapter, view, position) -> {
                    GroupGoodsModel orderList = goodsPopup.getAdapter().getItem(position);
                    if (orderList != null) {
                        CommodityDetailActivity.startActivity(_mActivity, orderList.getId(), groupId);
                    }
                    goodsPopup.dismiss();
                })
                .setOnLinksClickListener(new View.OnClickListener() {
                    @Override
                    @SingleClick
                    public void onClick(View v) {
                        goodsPopup.dismiss();
                        start(WebViewFragment.newInstance(mCategory.getLinks()));
                    }
                })
                .apply();
    }

    private void initPushPreview(LiveModel live) {
        // Playback needs a live object with play URLs and liveStatus 1; otherwise the video view
        // is left as it is.
        if (live == null || live.getLiveplay() == null) {
            return;
        }
        if (liveStatus != 1) {
            return;
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setVisibility(View.VISIBLE);
        }
        //创建player config对象
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        //设置自动调整 Buffer 大小。true 为开启，false 为关闭。 直播模式支持自动调整，RTMP 模式不支持自动调整。默认开启
        mPlayConfig.setAutoAdjustCacheTime(true);
        //自动调整 Buffer 的最小时间，直播模式下最小至少 1s，点播模式可设置到 0s
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        //自动调整 Buffer 的最大时间，设置开启自动调整 Buffer 后，播放器会根据网络状况自动调整 Buffer 的大小从而达到流畅性和延时的平衡
        mPlayConfig.setMaxAutoAdjustCacheTime(5);
        // The old player is stopped and detached before a new one is made, so two players never
        // render into the same view.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer.setPlayListener(null);
            mLivePlayer.setPlayerView(null);
            mLivePlayer = null;
        }
        mLivePlayer = new TXLivePlayer(_mActivity);
        mLivePlayer.setConfig(mPlayConfig);
        mLivePlayer.setPlayListener(this);
        //播放器视频画面的填充模式。填充模式决定了如何将画面与内容进行拉伸或者缩放填充。
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // The picture is kept in portrait rotation and fills the view, cropping if the aspect
        // ratios differ.
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePlayer.setPlayerView(mTXCloudVideoView);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.setVisibility(View.VISIBLE);
        }
        // Plays the FLV URL from the live data in FLV live mode.
        mLivePlayer.startPlay(live.getLiveplay().getFLV(), TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // A network drop shows a toast and calls stopLive(1), which leaves the room and pops the
        // fragment. A normal end stops the player and hides the video. All other events are
        // ignored.
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            ToastUtils.showShort("您的网络已断开，请重新进入社群。");
            stopLive(1);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            if (mLivePlayer != null) {
                mLivePlayer.setPlayListener(null);
                mLivePlayer.stopPlay(true);
            }
            mTXCloudVideoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * Fills the owner strip with avatar, nickname and follow label, but only for viewers while
     * live. A follow flag of "1" shows the followed label, and any other value shows the follow
     * label.
     */
    private void setPublishData(UserModel user) {
        if (user == null) {
            return;
        }
        if (StringUtils.equalsIgnoreCase("1", mCategory.getIsOwner()) || liveStatus != 1) {
            return;
        }
        GlideLoader.loadUrlImage(_mActivity, user.getAvatar(), icAvatar);
        tvName.setText(user.getNickname());
        if (StringUtils.equals(user.getIsFollowed(), "1")) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("关注");
        }
    }

    private void showPop(View anchor) {
        // Centres the popup arrow under the anchor and moves it down by a quarter of the gap
        // between toolbar and icon. For example, with a toolbar 168px tall and an anchor 120px
        // square, xOff is dp2px(20) minus 60 and yOff is (168 - 120) / 4 = 12.
        int xOff = SizeUtils.dp2px(20) - anchor.getWidth() / 2;
        int yOff = (toolbar.getHeight() - anchor.getHeight()) / 4;
        mEasyPopup.showAtAnchorView(anchor, 2, 4, xOff, yOff);
    }

    @Override
    public void onDestroy() {
        // Unregisters the touch listener and the IM listener before the base teardown, so neither
        // calls back into a destroyed fragment. It then stops the player, clearing the last frame,
        // and releases the video view.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).unregisterMyOnTouchListener();
        }
        TUIKit.removeIMEventListener(mIMEventListener);
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true); // true 代表清除最后一帧画面
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
    }

    @OnClick({R.id.iv_life, R.id.iv_switch, R.id.iv_switch_community_title})
    @SingleClick
    public void onClick(View view) {
        // iv_switch and iv_switch_community_title toggle between the collapsed switch icon and the
        // expanded llSwitch panel.
        switch (view.getId()) {
            case R.id.iv_life:
                // goodsPopup is created only once getGroupGoods() has succeeded; until then the tap
                // does nothing.
                if (goodsPopup != null) {
                    goodsPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_switch:
                ivSwitch.setVisibility(View.GONE);
                llSwitch.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_switch_community_title:
                llSwitch.setVisibility(View.GONE);
                ivSwitch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * These views are bound together with the ones declared above, and the click and touch
     * handlers rely on them.
     */
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.iv_life)
    ImageView ivLife;
    @BindView(R.id.rl_live)
    RelativeLayout titleOwnerInfoLayout;

    @Override
    public int onTouch(MotionEvent event) {
        boolean b = isTouchPointInView(llSwitch, (int) event.getRawX(), (int) event.getRawY());
        if (b) {
            return 0;
        }
        if (llSwitch.getVisibility() == View.VISIBLE) {
            ivSwitch.setVisibility(View.VISIBLE);
            llSwitch.setVisibility(View.GONE);
            return 1;
        }
        return 0;
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle from its measured size,
     * edges included. For example, a 300x50 view at (100, 200) covers x 100 to 400 and y 200 to
     * 250, so the point (400, 250) counts as inside. A null view never contains the point.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Passes 0 so stopLive does not pop; the base back handling does the navigation.
        stopLive(0);
        return super.onBackPressedSupport();
    }

    /**
     * Stops and detaches any player, sends the exit notice and quits the room. Only when i is 1
     * does it also pop this fragment. The video view is destroyed only if a player existed.
     */
    private void stopLive(int i) {
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
            mLivePlayer.setPlayerView(null);
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
            }
        }
        sendCustomMessage("IB_MESSAGE_EXT_LIVE_AUDIENCE_EXIT");
        quitGroup();
        if (i == 1) {
            pop();
        }
    }

    /**
     * Used when switching to another group. It first leaves the current room without popping. If
     * the user owns the target group, PublishFragment replaces this one. Otherwise this fragment
     * is popped and a new LiveFragment is started for that group.
     */
    private void getGroupDetail(String id) {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getGroupDetail(MyApplication.getAccessToken(), id, "live,user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        stopLive(0);
                        if (StringUtils.equals(data.getIsOwner(), "1")) {
                            startWithPop(PublishFragment.newInstance(data));
                        } else {
                            pop();
                            start(LiveFragment.newInstance(data));
                        }
                    }
                });
    }

    private void startFriendProfile() {
        // Does nothing until getGroupDetail has stored the owner.
        if (userModel == null) {
            return;
        }
        ContactItemBean bean = new ContactItemBean();
        bean.setId(userModel.getIm_identifier());
        bean.setNickname(userModel.getNickname());
        start(FriendProfileFragment.newInstance(bean));
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case EventCode.QUIT_GROUP_SUCCESS:
                pop();
                break;
            case EventCode.I:
                tvAttention.setText((String) event.getData());
                break;
            case 1:
                ImLocationBean data = (ImLocationBean) event.getData();
                MessageInfo locationMessage = ImUtils.buildLocationMessage(data);
                mChatLayout.sendMessage(locationMessage, false);
                break;
            case EventCode.AA:
                initGroupData();
                break;
            default:
        }
    }

    /**
     * Runs on the main thread because it starts a fragment, and null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(LocationEvent event) {
        if (event != null) {
            String template = "https://m.amap.com/navi/?dest=%f,%f&destName=%s&hideRouteIcon=1&key=%s";
            // Longitude comes before latitude, and %f prints six decimals, so 116.397 becomes
            // "116.397000". Line breaks in the address are turned into "||", and the address is
            // URL-encoded.
            String url = String.format(template, event.lon, event.lat, Uri.encode(event.address.replace("\n", "||")), "YOUR_AMAP_KEY");
            // The web view also gets the raw coordinates and the address alongside the formatted
            // URL.
            start(WebViewFragment.newInstance(url, event.lat, event.lon, event.address));
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Loads the chat room's member ids and then asks for their profiles. Drawing a join or exit
     * notice triggers it.
     */
    private void getGroup() {
        TIMGroupManager.getInstance().getGroupMembers(mCategory.getAVChatRoom(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                List<String> userIds = new ArrayList<>();
                for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                    userIds.add(info.getUser());
                }
                getUser(userIds);
            }
        });
    }

    private void getUser(List<String> users) {
        // Failures are logged through the UI kit's log.
        TIMFriendshipManager.getInstance().getUsersProfile(users, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timGroupMemberProfiles) {
            }
        });
    }

    /**
     * Draws custom messages in the chat list according to their JSON "type". "shareCard" payloads
     * are read as ImCardBean. All other types are read as CustomMessageData, and only its inner
     * data is kept.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, final MessageInfo msg) {
            if (!(msg.getElement() instanceof TIMCustomElem)) {
                return;
            }
            TIMCustomElem elem = (TIMCustomElem) msg.getElement();
            CustomMessageModel data = null;
            ImCardBean cardBean = null;
            String type = null;
            try {
                String json = new String(elem.getData());
                JSONObject jsonObject = new JSONObject(json);
                // getString throws when "type" is missing. Unlike onNewMessages, which uses
                // optString, such messages therefore end up with a null type here.
                type = jsonObject.getString("type");
                if ("shareCard".equalsIgnoreCase(type)) {
                    cardBean = GsonUtils.fromJson(json, ImCardBean.class);
                } else {
                    // The payload is decoded a second time for Gson. If "data" is absent,
                    // getData() yields null, and the join and exit cases then show no name.
                    data = GsonUtils.fromJson(new String(elem.getData()), CustomMessageData.class).getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Messages without a readable type are not drawn
            if (type == null) {
                return;
            }
            // A type not handled below adds no view, so the message shows no custom content.
            switch (type) {

                // Start and stop notices are added as whole item rows built from the empty-message
                // layout, with the text placed in its time label, instead of as message bubbles.
                case "IB_MESSAGE_EXT_LIVE_START_PUSH": {
                    View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    ((TextView) itemView.findViewById(R.id.chat_time_tv)).setText("主播直播开始了");
                    parent.addMessageItemView(itemView);
                    break;
                }
                case "IB_MESSAGE_EXT_LIVE_STOP_PUSH": {
                    View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    ((TextView) itemView.findViewById(R.id.chat_time_tv)).setText("主播直播结束了");
                    parent.addMessageItemView(itemView);
                    break;
                }
                // Join and exit notices show the sender's name only when the payload parsed, and
                // then refresh the member list through getGroup.
                case "IB_MESSAGE_EXT_LIVE_AUDIENCE_JOIN": {
                    View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    TextView timeView = itemView.findViewById(R.id.chat_time_tv);
                    if (data != null) {
                        timeView.setText(data.getName() + "加入群聊");
                    }
                    parent.addMessageItemView(itemView);
                    getGroup();
                    break;
                }
                case "IB_MESSAGE_EXT_LIVE_AUDIENCE_EXIT": {
                    View itemView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    TextView timeView = itemView.findViewById(R.id.chat_time_tv);
                    if (data != null) {
                        timeView.setText(data.getName() + "离开群聊");
                    }
                    parent.addMessageItemView(itemView);
                    getGroup();
                    break;
                }
                case "message_type_location":
                    // Location messages get the location layout as their bubble content.
                    parent.addMessageContentView(LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.im_message_location, null, false));
                    break;
                case "shareCard":
                    // A share card whose JSON did not parse is skipped.
                    if (cardBean == null) {
                        return;
                    }
                    ImUtils.drawCard(parent, cardBean);
                    break;
            }
        }
    }
}
