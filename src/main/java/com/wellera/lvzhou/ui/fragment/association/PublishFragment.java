/*
 * Group chat room screen where the user can push a live camera stream into the group when
 * live_grant is "1". init reads the CategoryModel argument and sets up the Tencent chat panel,
 * popup menu and title. onLazyInitView then joins the IM group, loads the group's goods and
 * fetches group details, and that last request asks for a push address when live_grant is "1". The
 * start-live action opens a preview screen whose result starts TXLivePusher and announces the
 * start with a custom group message; stopPublicsh reverses this. CustomMessageDraw renders the
 * custom notices and share cards, and EventBus events send locations and grant live permission.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.CustomMessageAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.api.LiveApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.constant.Constants;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.im.WebViewFragment;
import com.wellera.lvzhou.im.bean.ImCardBean;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.GroupDetailsInfo;
import com.wellera.lvzhou.model.association.GroupGoodsModel;
import com.wellera.lvzhou.model.association.LiveModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.association.im.CustomMessageData;
import com.wellera.lvzhou.ui.fragment.association.im.CustomMessageModel;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.widget.GroupGoodsPopup;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.events.LocationEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.ActionBarEx;
import com.wellera.lvzhou.eventbus.EventCode;

public class PublishFragment extends BaseDefFragment implements ITXLivePushListener {
    /**
     * Join point descriptor for onClick, filled by ajc$preClinit in the static initializer before
     * any click can build a JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    // 构造 SingleClickAspect 织入 onClick 所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishFragment.java", PublishFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.association.PublishFragment",
                        "android.view.View", "view", "", "void"), 499);
    }

    @BindView(R.id.toolbar)
    ActionBarEx toolbar;
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout; // 聊天面板
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView; // 小窗口，预览摄像头采集的图像
    /**
     * Floating goods button. Its bottom margin moves when the input panel's more-view shows or
     * hides, and clicking it opens the goods popup.
     */
    @BindView(R.id.iv_life) ImageView ivLife;

    /**
     * Owner info area in the title. It is shown only to non-owners while the group's live status
     * is 1, and tapping it opens the group user's profile.
     */
    @BindView(R.id.lll_live)
    RelativeLayout titleOwnerInfoLayout;
    @BindView(R.id.root)
    LinearLayout root;

    /**
     * Title widgets looked up in initTitleBar; initTitleStatus hides lLive when live_grant is "0".
     */
    private LinearLayout lLive;
    private CircleImageView ivAvatar;
    private TextView tvName;

    /**
     * Group from the arguments. Its AVChatRoom value is the IM group id used for chat, joining,
     * members and custom messages, while getId() becomes groupId for the HTTP API.
     */
    private CategoryModel mCategory;
    private ChatInfo mChatInfo;

    private EasyPopup mEasyPopup;

    /**
     * User attached to the group, replaced by the group-details user in getUserInfo. Its
     * live_grant picks which live action addLiveButton installs.
     */
    private UserModel mUserModel = new UserModel();
    /**
     * Created only after getGroupGoods succeeds; until then iv_life clicks do nothing.
     */
    private GroupGoodsPopup goodsPopup;



    /**
     * The model is stored as a Serializable under "arg_tag", the key init reads back.
     */
    public static PublishFragment newInstance(CategoryModel model) {
        Bundle args = new Bundle();
        PublishFragment fragment = new PublishFragment();
        args.putSerializable("arg_tag", model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Group id for the HTTP calls (details, goods, push address), copied from mCategory.getId().
     */
    private String groupId;
    private TXLivePushConfig mLivePushConfig;
    /**
     * Created in initPushPreview and cleared in stopPublicsh; non-null means a push was started
     * and not yet stopped.
     */
    private TXLivePusher mLivePusher;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_publish;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry and the screen on. The keep-screen-on flag is set on
        // the activity window and is cleared while this fragment is not visible.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        _mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategory = (CategoryModel) bundle.getSerializable("arg_tag");
            if (mCategory != null) {
                groupId = mCategory.getId();
                mUserModel = mCategory.getUser();
            }
        }

        // initChatInfo runs before getUserInfo answers, so addLiveButton picks the action from the
        // live_grant of the user in the argument.
        initChatInfo(); // 初始化聊天配置
        initPop();
        initTitleBar2();

        // Bottom margin of the goods button is 180dp while the more-view is visible and 60dp
        // otherwise; the left margin stays 15dp. At a density of 3 these are 540px and 180px.
        mChatLayout.getInputLayout().setOnInputMoreViewShowListener(new InputLayout.OnInputMoreViewShowListener() {
            @Override
            public void onViewVisibility(int visibility) {
                if (visibility ==View.VISIBLE){
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivLife.getLayoutParams();
                    lp.setMargins(SizeUtils.dp2px(15),0,0,SizeUtils.dp2px(180));
                    ivLife.setLayoutParams(lp);
                }else{
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivLife.getLayoutParams();
                    lp.setMargins(SizeUtils.dp2px(15),0,0,SizeUtils.dp2px(60));
                    ivLife.setLayoutParams(lp);
                }
            }
        });

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {
                if(info == null){
                    return;
                }
                // Clicks on the logged-in user's own avatar are ignored, and the comparison
                // ignores case.
                if (StringUtils.equalsIgnoreCase(info.getFromUser(), TIMManager.getInstance().getLoginUser())) {
                    return;
                }
                // 点击他人头像跳转用户资料
                ContactItemBean bean = new ContactItemBean();
                bean.setId(info.getFromUser());
                bean.setNickname("");
                // The profile is not started here; it is posted through EventBus as a
                // StartBrotherEvent with code A.
                EventBusUtil.sendEvent(new Event<StartBrotherEvent>(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(bean))));
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // TODO 消息长按点击事件
            }
        });

    }



    private TextView tvTitle;

    /**
     * Chooses which title shows. Owners (isOwner "1") see the group title, and so do non-owners
     * when the live status isn't 1. Non-owners during a live see the owner info area instead.
     */
    private void initTitleBar2() {
        tvTitle = toolbar.getTitleBar().findViewById(R.id.tv_title);
        if (StringUtils.equals(mCategory.getIsOwner(), "1")) {
            titleOwnerInfoLayout.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            // Live status 1 is also what onFragmentResult sets when a push starts, and
            // stopPublicsh resets it to 0.
            if (mCategory.getLiveStatus() == 1) {
                titleOwnerInfoLayout.setVisibility(View.VISIBLE);
                titleOwnerInfoLayout.setOnClickListener(view -> startFriendProfile());
                tvTitle.setVisibility(View.GONE);
            } else {
                titleOwnerInfoLayout.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the group user's profile by IM identifier; does nothing when the group carries no
     * user.
     */
    private void startFriendProfile(){
        if(mCategory.getUser()==null){
            return;
        }
       UserModel user =  mCategory.getUser();
        ContactItemBean bean = new ContactItemBean();
        bean.setId(user.getIm_identifier());
        bean.setNickname(user.getNickname());
        start(FriendProfileFragment.newInstance(bean));
    }

    /**
     * Fetches group details with the live and user parts. On success the returned user replaces
     * mUserModel, the title is refreshed and, for live_grant "1", the push address is requested.
     * Errors only show a toast.
     */
    private void getUserInfo() {

        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetails(MyApplication.getAccessToken(), groupId, "live,user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupDetailsInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupDetailsInfo infoModel) {

                        // The live action already added in initChatAbout is not replaced here, so
                        // it keeps the choice made from the argument's user.
                        mUserModel = infoModel.getUser();
                        initView();
                        initTitleStatus();
                        // Only the exact string "1" requests the push address; null or "0" leave
                        // rtmpUrl unset.
                        if (StringUtils.equals("1", mUserModel.getLive_grant())) {
                            getRtmpUrl();
                        }
                    }
                });
    }

    /**
     * Returns early for a null user. Otherwise lLive is hidden only for live_grant "0", and any
     * other value, null included, shows it; the group name then becomes the visible title.
     */
    private void initTitleStatus() {
        if (mUserModel == null) {
            return;
        }

        if (StringUtils.equals("0", mUserModel.getLive_grant())) {
            lLive.setVisibility(View.GONE);
        } else {
            lLive.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(mCategory.getGroupname());
        tvTitle.setVisibility(View.VISIBLE);
    }


    /**
     * Wires the title buttons: back stops any push with type 1, which also pops this fragment, and
     * more opens the popup menu. Avatar and name come from the logged-in user's info when it is
     * present.
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        FrameLayout toolbar = this.toolbar.getTitleBar();
        toolbar.findViewById(R.id.iv_back).setOnClickListener((v) -> stopPublicsh(1));
        toolbar.findViewById(R.id.iv_more).setOnClickListener(v -> showPop(v));
        tvTitle = toolbar.findViewById(R.id.tv_title);
        lLive = toolbar.findViewById(R.id.l_live);
        ivAvatar = toolbar.findViewById(R.id.iv_avatar);
        tvName = toolbar.findViewById(R.id.tv_name);

        UserInfoModel info = MyApplication.getUserInfo();
        if (info != null) {
            GlideLoader.loadUrlImage(_mActivity, info.getAvatar(), ivAvatar);
            tvName.setText(info.getNickname());
        }
    }


    /**
     * Opens a profile from an IM user profile; null is ignored.
     */
    private void startFriendProfile(TIMUserProfile user_message) {
        if (user_message == null) {
            return;
        }
        ContactItemBean bean = new ContactItemBean();
        bean.setId(user_message.getIdentifier());
        bean.setNickname(user_message.getNickName());
        start(FriendProfileFragment.newInstance(bean));
    }


    // 初始化聊天配置
    private void initChatInfo() {
        mChatInfo = new ChatInfo();
        mChatInfo.setType(TIMConversationType.Group);
        mChatInfo.setChatName(mCategory.getGroupname());
        // The chat session id is the AVChatRoom id, not groupId.
        mChatInfo.setId(mCategory.getAVChatRoom());
        initChatAbout();
    }

    //初始化聊天界面
    private void initChatAbout() {
        mChatLayout.initDefault();  // 使用默认配置初始化聊天面板
        mChatLayout.setChatInfo(mChatInfo);  // 设置聊天会话配置

        mChatLayout.getTitleBar().setVisibility(View.GONE); // hide default title bar


        InputLayout inputLayout = mChatLayout.getInputLayout();
        MessageLayout messageLayout = mChatLayout.getMessageLayout();
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());
        inputLayout.disableAudioInput(true);// 语音功能开启/关闭
        inputLayout.disableEmojiInput(true);// 表情功能开启/关闭
        inputLayout.disableSendFileAction(true);// 发送文件功能开启/关闭
        inputLayout.disableVideoRecordAction(true);// 录制视频功能开启/关闭


        // Adds exactly one live action, chosen by live_grant at this moment. initPushPreview adds
        // one only if none is there yet.
        addLiveButton();

        ImUtils.addLocationAction(this, mChatLayout.getInputLayout()); // 增加发送位置的按钮
        ImUtils.addGroupInvitAction(this, mChatLayout); // 增加分享名片按钮


    }

    /**
     * Builds the top-right menu once. The detail and apply-list entries each start a fragment with
     * groupId and the AVChatRoom id, then dismiss the popup.
     */
    private void initPop() {
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_publish_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                //设置view的监听器（设置里边View的点击事件，是否设置控制Popup的宽高构造器）
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(TriangleDrawable.TOP, R.color.black));
                    view.findViewById(R.id.tv_detail).setOnClickListener(v -> {
                        start(CategoryDetailFragment.newInstance(groupId, mCategory.getAVChatRoom()));
                        popup.dismiss();
                    });

                    view.findViewById(R.id.tv_apply_list).setOnClickListener(v -> {
                        start(ApplyListFragment.newInstance(groupId, mCategory.getAVChatRoom()));
                        popup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    private void showPop(View anchor) {


        // x offset = 20dp minus half the anchor width; y offset = a quarter of the toolbar height
        // not taken by the anchor. For example, with 20dp = 60px, a 48px anchor in a 160px toolbar
        // gives xOff 36 and yOff 28.
        int xOff = SizeUtils.dp2px(20) - anchor.getWidth() / 2;
        int yOff = (toolbar.getHeight() - anchor.getHeight()) / 4;

        mEasyPopup.showAtAnchorView(anchor, 2, 4, xOff, yOff);
    }


    /**
     * Starts three independent requests, so the group join, goods and details may finish in any
     * order.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        joinGroup();
        getGroupGoods();
        getUserInfo();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        _mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



    // 申请加群
    private void joinGroup() {

        // Both outcomes are only logged; the chat panel is shown either way.
        TIMGroupManager.getInstance().applyJoinGroup(mCategory.getAVChatRoom(), "申请加入群聊", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e(TAG, "addGroup err code = " + i + ", desc = " + s);
            }
            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "addGroup success");
            }
        });

    }

    /**
     * Loads the group's goods and builds the goods popup on success. On failure only a toast
     * shows, goodsPopup stays null and iv_life clicks do nothing.
     */
    private void getGroupGoods() {

        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupGoods(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<GroupGoodsModel>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<GroupGoodsModel> goodsModels) {

                        initGoodsPop(goodsModels);
                    }
                });
    }

    /**
     * Each item click opens the commodity detail activity for the item's id and groupId, then
     * dismisses the popup, even when the item is null.
     */
    private void initGoodsPop(List<GroupGoodsModel> goodsModels) {
        goodsPopup = GroupGoodsPopup.create(_mActivity, goodsModels)
                .setDimView(root)
                .setOnItemClickListener((adapter, view, position) -> {
                    GroupGoodsModel model = goodsPopup.getAdapter().getItem(position);
                    if (model != null) {
                        CommodityDetailActivity.startActivity(_mActivity,
                                model.getId(), groupId);
                    }
                    goodsPopup.dismiss();
                })
                .apply();
    }


    /**
     * Click body, run once SingleClickAspect lets a click through. Only iv_life is handled, and
     * only after the goods popup exists.
     */
    static final void onClick_aroundBody0(PublishFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_life:
                if (fragment.goodsPopup != null) {
                    fragment.goodsPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
        }

    }

    @OnClick({R.id.iv_life})
    public void onClick(View view) {
        // 经 SingleClickAspect 防重复点击后再执行 onClick_aroundBody0
        try {
            // Bundles this, the view and the join point so PublishFragment$AjcClosure1 can call
            // the body if the aspect proceeds.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new PublishFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws is rethrown unchanged, checked exceptions included.
            throw rethrow$(throwable);
        }
    }

    /**
     * Requests a push session for groupId and stores its push address in rtmpUrl. Nothing else
     * reacts when it arrives; the start-live action uses it on its next click.
     */
    private void getRtmpUrl() {
        RxHttpUtils.createApi(LiveApi.class)
                .startPublish(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<LiveModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LiveModel model) {
                        rtmpUrl = model.getLivepush();
                    }
                });
    }

    /**
     * Request 100 comes from the start-live action's preview screen. RESULT_OK with data marks the
     * group live and starts pushing. The card request builds a shareCard JSON message from the
     * returned card and sends it, then sends any remark as a separate text message one second
     * later.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // All three conditions are needed; a cancelled preview leaves the live status and rtmpUrl
        // untouched.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            mCategory.setLiveStatus(1);
            initPushPreview();
        } else if (requestCode == Constants.IM_CARD_CHOOSE) {
            ImCardDialogBean imCardDialogBean = null;
            // The card request returns the chosen card as the "data" parcelable. Without it,
            // nothing is sent.
            if (requestCode == Constants.IM_CARD_CHOOSE && data != null) {
                imCardDialogBean = data.getParcelable("data");
            }
            if (imCardDialogBean == null) {
                return;
            }
            // Card fields come from the chosen card: face URL to imgUrl, user id, nickname, and
            // the remark becomes leaveWord.
            ImCardBean imCardBean = new ImCardBean();
            imCardBean.type = "shareCard";
            imCardBean.imgUrl = imCardDialogBean.cardUserFaceUrl;
            imCardBean.userId = imCardDialogBean.cardUserId;
            imCardBean.nickname = imCardDialogBean.cardNickname;
            imCardBean.leaveWord = imCardDialogBean.remark;
            String cardJson = GsonUtils.toJson(imCardBean);
            MessageInfo msg = ImUtils.buildCustomMessage(cardJson, true);
            msg.setGroupNameCard(msg.getId());

            mChatLayout.sendMessage(msg, false);
            // Reloads chat messages from a null starting point; both results are ignored.
            mChatLayout.getChatManager().loadChatMessages(null, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
            mChatLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imCardBean.leaveWord != null && imCardBean.leaveWord.length() > 0) {
                        MessageInfo leaveMsg = MessageInfoUtil.buildTextMessage(imCardBean.leaveWord);
                        mChatLayout.sendMessage(leaveMsg, false);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Starts the live push. It needs the live status set by onFragmentResult and a non-empty
     * rtmpUrl, and returns without changing anything otherwise. It then relabels the action to
     * stop, configures TXLivePusher with quality and beauty-filter settings, shows the preview
     * view, starts camera and push, and sends the start custom message to the group.
     */
    private void initPushPreview() {
        if (mCategory.getLiveStatus() != 1) return;
        if (TextUtils.isEmpty(rtmpUrl)) return;
        // isLiving is what the start-live action reads to choose between stopping and opening the
        // preview on its next click.
        isLiving = true;

        // The start-live action that opened the preview is already in the panel.
        if (unit == null) addLiveButton();
        // liveTextView is set only once the start-live action has been clicked.
        if (liveTextView != null) {
            liveTextView.setText(R.string.im_action_stop_live);
        }

        mLivePushConfig = new TXLivePushConfig();      // 摄像头预览参数的配置
        mLivePusher = new TXLivePusher(_mActivity);             // 创建摄像头预览对象
        mLivePusher.setConfig(mLivePushConfig);               // 应用预览配置到摄像头预览对象
        mLivePusher.setVideoQuality(2, true, false);

        mLivePusher.setBeautyFilter(1, 5, 5, 5);
        mLivePusher.setPushListener(this);          // 设置直播监听

        mVideoView.setVisibility(View.VISIBLE);

        mLivePusher.startCameraPreview(mVideoView);              // 开始摄像头采集和预览
        // Pushes to the rtmpUrl checked above; events then arrive in onPushEvent through the
        // listener set just before.
        mLivePusher.startPusher(rtmpUrl);

        sendCustomMessage("IB_MESSAGE_EXT_LIVE_START_PUSH");

    }

    /**
     * Push address from getRtmpUrl. While it is blank, initPushPreview returns early and the
     * start-live action opens no preview.
     */
    String rtmpUrl;

    /**
     * Logs every push event. Negative codes show a toast except -1311 and -1302: -1307 and -1301
     * have their own text and other codes a general one. 1103, which the log labels as lacking
     * hardware video encoding, switches the config to lower resolution and software encoding; 1101
     * warns about a poor network.
     */
    @Override
    public void onPushEvent(int i, Bundle bundle) {
        String pushEventLog = "receive event: " + i + ", " + bundle.getString("EVT_MSG");
        Log.i(TAG, "onPushEvent pushEventLog: " + pushEventLog);
        if (i < 0 && i != -1311) {
            String msg;
            switch (i) {
                case -1307:
                    msg = "您的网络抢救无效，是否关闭当前页面。";
                    ToastUtils.showShort(msg);
                    break;
                case -1302:
                    // 该错误不提示
                    break;
                case -1301:
                    msg = "您的摄像头未能打开，是否关闭当前页面。";
                    ToastUtils.showShort(msg);
                    break;
                default:
                    ToastUtils.showShort("直播出现异常情况，是否关闭当前页面。");
                    break;
            }
        }
        if (i == 1103) {
            LogUtils.e(TAG,"当前机型不支持视频硬编码");
            // 降低分辨率并切换为软编
            mLivePushConfig.setVideoResolution(0);
            // 设置video Bitrate
            mLivePushConfig.setVideoBitrate(700);
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePushConfig.enableHighResolutionCaptureMode(false);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (i == 1101) {
            ToastUtils.showShort("网络状态不佳，可能影响观众观看。");
        }
    }

    /**
     * Code 1 carries an ImLocationBean that is sent as a location message. EventCode.J grants live
     * permission locally and requests a push address. Other codes are ignored.
     */
    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 1:
                ImLocationBean locationBean = (ImLocationBean) event.getData();
                MessageInfo msg = ImUtils.buildLocationMessage(locationBean);
                mChatLayout.sendMessage(msg, false);
                break;
            case EventCode.J:
                refreshLiveStatus();
                break;

        }
    }

    // 在主线程接收位置点击事件，打开导航页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(LocationEvent locationEvent) {
        Log.d("ChatFragment2", "ChatFragment2:  event2");
        if (locationEvent != null) {
            // Opens a navigation web page for the tapped location. Line breaks in the address
            // become "||" before URL-encoding, and the longitude comes before the latitude in
            // dest.
            start(WebViewFragment.newInstance(
                    String.format("https://m.amap.com/navi/?dest=%f,%f&destName=%s&hideRouteIcon=1&key=%s", locationEvent.lon, locationEvent.lat, Uri.encode(locationEvent.address.replace("\n", "||")), "YOUR_AMAP_KEY"),
                    locationEvent.lat,
                    locationEvent.lon,
                    locationEvent.address
            ));

        }
    }


    /**
     * Sets live_grant to "1" locally without a server check, shows lLive again through
     * initTitleStatus, then fetches the push address. The live action in the input panel is not
     * replaced, so it keeps whichever action it had.
     */
    private void refreshLiveStatus() {
        mUserModel.setLive_grant("1");

        initView();
        initTitleStatus();

        getRtmpUrl();


    }

    /**
     * Label of the start-live action, taken from the view its click handler searches; null until
     * that first click.
     */
    TextView liveTextView;
    /**
     * True from initPushPreview starting a push until stopPublicsh.
     */
    boolean isLiving;

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * Back stops any push without popping (type 0) and leaves the navigation to the superclass.
     */
    @Override
    public boolean onBackPressedSupport() {
        LogUtils.e("onBackPressedSupport");
        stopPublicsh(0);
        return super.onBackPressedSupport();
    }

    /**
     * The live action last added to the input panel. It is non-null after initChatAbout, so the
     * addLiveButton fallback in initPushPreview runs only when it is absent.
     */
    InputMoreActionUnit unit;

    /**
     * Resets the live state and relabels the action. With mLivePusher null, nothing is stopped and
     * no stop message is sent. mLivePusher is cleared after stopping, so a later call sends no
     * further stop message.
     */
    final void stopPublicsh(int type) {
        // Live status goes back to 0 even when nothing was pushing.
        mCategory.setLiveStatus(0);
        if (liveTextView != null){
            liveTextView.setText(R.string.im_action_start_live);
        }
        mVideoView.setVisibility(View.GONE);
        // Teardown order: stop the preview, stop the push, drop this fragment as push listener,
        // announce the stop, then forget the pusher.
        if (mLivePusher != null) {
            mLivePusher.stopCameraPreview(true);               // 结束摄像头采集和预览
            mLivePusher.stopPusher();                            // 停止推流
            mLivePusher.setPushListener(null);                   // 将PushListener置空
            sendCustomMessage("IB_MESSAGE_EXT_LIVE_STOP_PUSH");
            mLivePusher = null;
        }
        isLiving = false;

        // Type 1 comes from the title back button and also pops the fragment; type 0 keeps it.
        if (type == 1) {
            pop();
        }
    }

    /**
     * Sends a custom element whose bytes are the JSON of CustomMessageData(oper) to the AVChatRoom
     * group, with offline push disabled. Send results are only logged, and if addElement returns
     * non-zero nothing is sent.
     */
    private void sendCustomMessage(String oper) {
        // 获取会话对象
        TIMConversation conversation =
                TIMManager.getInstance().getConversation(TIMConversationType.Group, mCategory.getAVChatRoom());
        //构造一条消息
        TIMMessage msg = new TIMMessage();
        //离线推送配置
        TIMMessageOfflinePushSettings setting = new TIMMessageOfflinePushSettings();
        setting.setEnabled(false);
        String textString = GsonUtils.toJson(new CustomMessageData(oper));
        //添加消息内容
        TIMCustomElem custom = new TIMCustomElem();
        custom.setData(textString.getBytes());
        if (msg.addElement(custom) != 0) {
            return;
        }

        //离线推送配置生效
        msg.setOfflinePushSettings(setting);
        //发送消息
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.e("send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                LogUtils.e("SendMsg ok:");
            }
        });
    }

    private CustomMessageAdapter hAdapter;
    private RecyclerView hRecycler;

    /**
     * Draws custom elements in the chat list. The JSON's "type" chooses the view: join and exit
     * notices with the member name, start and stop notices, nothing for group invites, and a
     * clickable card for "shareCard". Non-custom elements, invalid JSON and unknown or missing
     * types draw nothing.
     */
    public class CustomMessageDraw implements IOnCustomMessageDrawListener {

        /**
         * Lets the card click listener reach the outer fragment.
         */
        PublishFragment getFragment() {
            return PublishFragment.this;
        }

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            if (!(info.getElement() instanceof TIMCustomElem)) {
                return;
            }
            TIMCustomElem elem = (TIMCustomElem) info.getElement();
            CustomMessageModel data = null;
            ImCardBean imCardBean = null;

            String type = null;
            String customStr = null;
            try {
                // For shareCard the whole JSON is an ImCardBean; for other types it is a
                // CustomMessageData whose getData() holds the details, such as the member name.
                customStr = new String(elem.getData());
                JSONObject jsonObject = new JSONObject(customStr);
                // A missing "type" or invalid JSON throws here and leaves type null, so the check
                // below returns without drawing.
                type = jsonObject.getString("type");
                if ("shareCard".equalsIgnoreCase(type)) {
                    imCardBean = GsonUtils.fromJson(customStr, ImCardBean.class);
                } else {
                    data = GsonUtils.fromJson(new String(elem.getData()), CustomMessageData.class).getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(type)) {
                return;
            }

            switch (type) {
                case "IB_MESSAGE_EXT_LIVE_AUDIENCE_JOIN": {
                    // 观众进入聊天组之类
                    View message_empty = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    TextView chat_time_tv = (TextView) message_empty.findViewById(R.id.chat_time_tv);
                    if (data != null) {
                        chat_time_tv.setText(data.getName() + "加入群聊");
                    }
                    parent.addMessageItemView(message_empty);
                    // Join and exit notices also request the member list again.
                    getGroup();
                    break;
                }
                case "IB_MESSAGE_EXT_LIVE_AUDIENCE_EXIT": {
                    // 观众离开聊天组之类
                    View message_empty = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    TextView chat_time_tv = (TextView) message_empty.findViewById(R.id.chat_time_tv);
                    if (data != null) {
                        chat_time_tv.setText(data.getName() + "离开群聊");
                    }
                    parent.addMessageItemView(message_empty);
                    getGroup();
                    break;
                }
                case "IB_MESSAGE_EXT_LIVE_START_PUSH": {
                    View message_empty = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    TextView chat_time_tv = (TextView) message_empty.findViewById(R.id.chat_time_tv);
                    chat_time_tv.setText("主播直播开始了");
                    parent.addMessageItemView(message_empty);
                    break;
                }
                case "IB_MESSAGE_EXT_LIVE_STOP_PUSH": {
                    View message_empty = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.message_empty, null, false);
                    TextView chat_time_tv = (TextView) message_empty.findViewById(R.id.chat_time_tv);
                    chat_time_tv.setText("主播直播结束了");
                    parent.addMessageItemView(message_empty);

                    break;
                }
                case "IB_MESSAGE_EXT_GROUP_INVITE": {

                    break;
                }
                case "shareCard": {
                    // A shareCard message whose JSON did not map to an ImCardBean draws nothing.
                    if (imCardBean == null) {
                        return;
                    }
                    View rootView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.im_message_card, null, false);
                    // The card goes in through addMessageContentView, while the notices above use
                    // addMessageItemView.
                    parent.addMessageContentView(rootView);
                    TextView nameTv = rootView.findViewById(R.id.im_message_card_name_tv);
                    ImageView avatarIv = rootView.findViewById(R.id.im_message_card_avatar_iv);
                    nameTv.setText(imCardBean.nickname);
                    GlideLoader.loadUriImage(PublishFragment.this.getContext(), imCardBean.imgUrl, avatarIv);
                    // A new listener per drawn card keeps that card's user for its click.
                    rootView.setOnClickListener(new PublishFragment$CustomMessageDraw$1(this, imCardBean));
                    break;
                }
            }
        }
    }

    /**
     * Requests the AVChatRoom member list and collects each member's user id; failures are logged.
     */
    private void getGroup() {
        // 获取群成员列表
        TIMGroupManager.getInstance().getGroupMembers(mCategory.getAVChatRoom(), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadGroupMembers failed, code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                List<String> list = new ArrayList<>();
                for (TIMGroupMemberInfo bean : timGroupMemberInfos) {
                    list.add(bean.getUser());
                }

            }
        });
    }

    /**
     * Loads profiles for the given ids and, when the result is non-null, hands them to hAdapter.
     */
    private void getUser(List<String> arr) {
        TIMFriendshipManager.getInstance().getUsersProfile(arr, false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadUserProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                if (timUserProfiles == null) {
                    return;
                }

                hAdapter.setNewData(timUserProfiles);

            }
        });
    }

    // 供名片消息的点击监听调用
    static void openCardProfile(PublishFragment fragment, ImCardBean imCardBean) {
        fragment.startFriendProfile(imCardBean);
    }

    /**
     * Opens the card user's profile through an EventBus StartBrotherEvent, as avatar clicks do.
     */
    private void startFriendProfile(ImCardBean imCardBean) {
        ContactItemBean contactItemBean = new ContactItemBean();
        contactItemBean.setId(imCardBean.userId);
        contactItemBean.setNickname(imCardBean.nickname);
        EventBusUtil.sendEvent(new Event<StartBrotherEvent>(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(contactItemBean))));
    }

    private void initView() {

    }

    /**
     * Installs the start-live action when live_grant is "1", otherwise the open-live action. Each
     * call creates and adds a new unit and overwrites unit.
     */
    private void addLiveButton() {
        if (mUserModel != null && StringUtils.equals("1", mUserModel.getLive_grant())) {
            addStartLiveButton();
        } else {
            addOpenLiveButton();
        }
    }

    /**
     * Open-live action, whose click opens BuyFunctionHtmlFragment through PublishFragment$12.
     */
    private void addOpenLiveButton() {
        unit = new InputMoreActionUnit();
        unit.setIconResId(R.drawable.ic_more_video);
        unit.setTitleId(R.string.im_action_open_live);
        unit.setOnClickListener(new PublishFragment$12(this));
        mChatLayout.getInputLayout().addAction(unit);
    }

    /**
     * Start-live action, whose click through PublishFragment$13 stops a running push or opens the
     * preview.
     */
    private void addStartLiveButton() {
        unit = new InputMoreActionUnit();
        unit.setIconResId(R.drawable.ic_more_video);
        unit.setTitleId(R.string.im_action_start_live);
        unit.setOnClickListener(new PublishFragment$13(this));
        mChatLayout.getInputLayout().addAction(unit);
    }

    // 原样抛出受检异常而无需声明
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
