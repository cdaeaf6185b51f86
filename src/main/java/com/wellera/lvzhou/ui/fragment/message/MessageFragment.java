/*
 * Shows the message tab: a conversation list filtered to groups and friends, a row of shortcut
 * entries, a popup with scan and add-friend actions, and handling of scanned QR results. Each time
 * the fragment becomes visible it loads conversations and rebuilds the list. An IM listener,
 * registered only once, reloads on refresh and new-message events. Clicks on the shortcut views
 * pass through SingleClickAspect via onClick and a closure into onClick_aroundBody0. Navigation is
 * done by posting StartBrotherEvent events on the event bus, and a scan result arriving as an
 * event is parsed and sent to the add-friend, enter-group or merchant flow.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.interfaces.ILoadingView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.CaptureCustomActivity;
import com.wellera.lvzhou.im.bean.ScanResultBean;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.wellera.lvzhou.ui.fragment.association.SearchFriendsFragment;
import com.wellera.lvzhou.ui.fragment.contacts.AddFriendFragment;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.wellera.lvzhou.ui.fragment.me.CreateShopFragment;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.conversation.ConversationLayout;
import com.wellera.lvzhou.widget.conversation.ConversationListAdapter;
import com.wellera.lvzhou.widget.conversation.ConversationManagerKit;
import com.wellera.lvzhou.widget.conversation.ConversationProvider;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pub.devrel.easypermissions.EasyPermissions;
import com.wellera.lvzhou.eventbus.EventCode;

public class MessageFragment extends BaseFragment implements View.OnClickListener, ILoadingView {
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    /**
     * Taken from mConversationLayout in init; every list rebuild swaps its data provider.
     */
    ConversationListAdapter mAdapter;
    private EasyPopup mEasyPopup;
    //记录是否首次加载数据
    boolean isFirst = true;
    /**
     * Kept so onDestroy removes the same instance that onSupportVisible registered.
     */
    private IMEventListener mIMEventListener;

    //保存加载的组
    private ArrayList<ConversationInfo> loadDate = new ArrayList<>();

    //保存新消息加载的组
    private ArrayList<ConversationInfo> newDate = new ArrayList<>();
    //保存刷新加载的组
    private ArrayList<ConversationInfo> refreshDate = new ArrayList<>();

    /**
     * {@link #openScanPage()}请求码. CAMERA权限相关通知
     */
    public static final int RC_CAMERA = 0x01;
    /**
     * 读取相册权限请求码
     */
    public static final int RC_READ_PHOTO = 0x02;
    /**
     * Extra key for the scan page title, set in startScan.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    public static final String KEY_IS_QR_CODE = "key_code";
    /**
     * Request code sent with the scan intent in startScan.
     */
    public static final int REQUEST_CODE_SCAN = 0x03;

    //onClick 的切点信息, 供 SingleClickAspect 使用
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageFragment.java", MessageFragment.class);
        // Describes the public onClick(View) execution; every click reuses it to build its
        // JoinPoint.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.message.MessageFragment",
                        "android.view.View", "v", "", "void"), 369);
    }

    /**
     * Attaches an empty Bundle as arguments.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        //初始化Conversation
        mConversationLayout.initDefault();
        mAdapter = mConversationLayout.getAdapter();
        // The unread reset goes through the adapter's item at the clicked position, and
        // notifyItemChanged redraws that row after the chat has been launched.
        mConversationLayout.getConversationList().setOnItemClickListener((view, position, messageInfo) -> {
            mAdapter.getItem(position).setUnRead(0);
            startChat(messageInfo);
            mAdapter.notifyItemChanged(position);
        });

        // All six views set here share this fragment as listener; onClick_aroundBody0 tells them
        // apart by view id.
        mConversationLayout.getAdd().setOnClickListener(this);

        mConversationLayout.getSearchText().setOnClickListener(this);
        mConversationLayout.getTvSystem().setOnClickListener(this);
        mConversationLayout.getTvLogistics().setOnClickListener(this);
        mConversationLayout.getTvFans().setOnClickListener(this);
        mConversationLayout.getTvFlyer().setOnClickListener(this);
        initPop();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        Log.d(MessageFragment.class.getSimpleName(), "11111: " + requestCode);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The listener is registered only on the first visible transition and removed in
        // onDestroy. Refresh and new-message events both reload the whole list and filter it
        // again, each through its own buffer.
        if (isFirst) {
            isFirst = false;
            // Assigning the field inline keeps the handle needed for removal in onDestroy.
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
                // Reloads the whole conversation list instead of using the passed conversations;
                // on error nothing happens and the current list stays.
                ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ConversationProvider provider = (ConversationProvider) data;
                        resetShowRefresh(provider);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });

            }

            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                super.onNewMessages(msgs);
                // Same full reload as the refresh case, filtered into the new-message buffer
                // instead.
                ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ConversationProvider provider = (ConversationProvider) data;
                        resetShowNew(provider);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }

            @Override
            public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                super.onGroupTipsEvent(elem);
            }
            });
        }
        // Runs on every visible transition, including the first, so returning to the tab always
        // rebuilds the list.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                resetShowLoad(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops IM events from reaching this fragment after it is destroyed.
        TUIKit.removeIMEventListener(mIMEventListener);
        super.onDestroy();
    }

    /**
     * Rebuilds the list after a fresh load. Group conversations are always kept, one-to-one ones
     * only when requestData finds the id among friends, and those with an empty id are dropped,
     * all in source order. For example, [group G, friend F, stranger S, group H] becomes [G, F,
     * H]. The loadDate buffer becomes the provider's data source, the provider goes to the
     * adapter, and the buffer is then cleared so the next load starts empty.
     */
    private void resetShowLoad(ConversationProvider provider) {
        for (int i = 0; i < provider.getDataSource().size(); i++) {
            if (!provider.getDataSource().get(i).isGroup()) {
                if (!TextUtils.isEmpty(provider.getDataSource().get(i).getId())) {
                    requestData(provider.getDataSource().get(i).getId(), provider, i, 1);
                }
            } else {
                // Groups skip the friend check.
                loadDate.add(provider.getDataSource().get(i));
            }
        }
        provider.setDataSource(loadDate);
        mAdapter.setDataProvider(provider);
        loadDate.clear();
    }

    /**
     * Same filter as resetShowLoad for the new-message reload, collected in newDate so it cannot
     * mix with a load or refresh pass.
     */
    private void resetShowNew(ConversationProvider provider) {
        for (int i = 0; i < provider.getDataSource().size(); i++) {
            if (!provider.getDataSource().get(i).isGroup()) {
                if (!TextUtils.isEmpty(provider.getDataSource().get(i).getId())) {
                    requestData(provider.getDataSource().get(i).getId(), provider, i, 2);
                }
            } else {
                newDate.add(provider.getDataSource().get(i));
            }
        }
        provider.setDataSource(newDate);
        mAdapter.setDataProvider(provider);
        newDate.clear();
    }

    /**
     * Same filter for the conversation-refresh event, using refreshDate.
     */
    private void resetShowRefresh(ConversationProvider provider) {
        for (int i = 0; i < provider.getDataSource().size(); i++) {
            if (!provider.getDataSource().get(i).isGroup()) {
                if (!TextUtils.isEmpty(provider.getDataSource().get(i).getId())) {
                    requestData(provider.getDataSource().get(i).getId(), provider, i, 3);
                }
            } else {
                refreshDate.add(provider.getDataSource().get(i));
            }
        }
        provider.setDataSource(refreshDate);
        mAdapter.setDataProvider(provider);
        refreshDate.clear();
    }

    /**
     * Appends the conversation at position to the buffer chosen by type (1 load, 2 new messages, 3
     * refresh) when queryFriend returns a result; any other type adds nothing. The check returns
     * directly, so the caller's loop keeps source order.
     */
    private void requestData(String id, ConversationProvider provider, int position, int type) {
        //首先检查当前会话对象是否为好友关系
        if (TIMFriendshipManager.getInstance().queryFriend(id) != null) {
            if (type == 1) {
                loadDate.add(provider.getDataSource().get(position));
            }
            if (type == 2) {
                newDate.add(provider.getDataSource().get(position));
            }
            if (type == 3) {
                refreshDate.add(provider.getDataSource().get(position));
            }
        }
    }

    /**
     * Group conversations first fetch group details, which decide the page to open. One-to-one
     * ones open ChatFragment as a C2C chat named after the conversation title.
     */
    private void startChat(ConversationInfo conversationInfo) {
        if (conversationInfo.isGroup()) {
            getGroupDetail(conversationInfo.getId());
        } else {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(conversationInfo.getId());
            chatInfo.setChatName(conversationInfo.getTitle());
            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(ChatFragment.newInstance(chatInfo))));
        }

    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // The data for this code is unboxed to int, so it must be a non-null Integer; only
        // positive values refresh the layout.
        if (event.getCode() == EventCode.AA && ((int) event.getData()) > 0) {
            mConversationLayout.refreshData();
        }
    }

    /**
     * Builds the top-right popup once from init; showPop only positions and shows it.
     */
    private void initPop() {
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_message_right_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((contentView1, mEasyPopup) -> {
                    // Uses an upward-pointing black triangle as the popup's arrow.
                    contentView1.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(TriangleDrawable.TOP, R.color.black));
                    // Both actions dismiss through the popup handed to this callback, whose
                    // parameter name shadows the field.
                    contentView1.findViewById(R.id.tv_scan).setOnClickListener(v -> {
                        openScanPage();
                        mEasyPopup.dismiss();
                    });
                    contentView1.findViewById(R.id.tv_add_friends).setOnClickListener(v -> {
                        EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(SearchFriendsFragment.newInstance())));
                        mEasyPopup.dismiss();
                    });

                })
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * Static body of onClick, reached only through MessageFragment$AjcClosure1.run, so the
     * fragment comes in as a parameter. It routes by view id to the popup, a search toast, or one
     * of four message pages opened via StartBrotherEvent.
     */
    static final void onClick_aroundBody0(MessageFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_add:
                fragment.showPop(view);
                break;
            case R.id.et_search:
                ToastUtils.showShort("搜索用户");
                break;
            case R.id.tv_system:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(SystemMessageHtmlFragment.newInstance())));
                break;
            case R.id.tv_logistics:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(LogisticsMessageHtmlFragment.newInstance())));
                break;
            case R.id.tv_fans:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(FansMessageFragment.newInstance())));
                break;
            case R.id.tv_flyer:
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(LeafletMessageHtmlFragment.newInstance())));
                break;
            default:
                ToastUtils.showShort("");
        }
    }

    //点击交给 SingleClickAspect 处理, 防止重复点击
    @Override
    public void onClick(View view) {
        try {
            // The fragment is both this and target; the clicked view is the only argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the casts in MessageFragment$AjcClosure1.run.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new MessageFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void showPop(View view) {
        int marginXDp = SizeUtils.dp2px(20);
        // xOff is 20 dp minus half the anchor width; at 3x density 20 dp is 60 px, so a 90 px wide
        // view gives 60 - 45 = 15.
        int xOff = marginXDp - view.getWidth() / 2;

        int topHeight = mConversationLayout.getTitle().getHeight();
        // With a 150 px title bar and a 90 px view, yOff = (150 - 90) / 2 = 30; integer division
        // drops an odd half pixel.
        int yOff = (topHeight - view.getHeight()) / 2;//垂直居中
        mEasyPopup.showAtAnchorView(view, 2, 4, xOff, yOff);
    }

    /**
     * Loads group details with the access token and the live,user include. An isOwner of "1" opens
     * PublishFragment, any other value opens LiveFragment, and a failure shows the error message
     * as a toast.
     */
    private void getGroupDetail(String groupId) {
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetail(MyApplication.getAccessToken(), groupId, "live,user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        if (StringUtils.equals(data.getIsOwner(), "1")) {
                            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(PublishFragment.newInstance(data))));
                        } else {
                            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(LiveFragment.newInstance(data))));
                        }
                    }
                });
    }

    /**
     * 是否注册eventbus
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        if (event == null) {
            return;
        }
        // Scan results carry the scanned text as a String in the event data.
        if (event.getCode() == EventCode.SCAN_RESULT) {
            String result = (String) event.getData();
            addFriendOrEnterGroup(result);
        }
    }

    /**
     * Parses the scanned JSON into ScanResultBean and lets its action pick the flow. Malformed
     * JSON shows an invalid-code toast, while null text or a null bean does nothing. The merchant
     * flow receives the raw JSON rather than the parsed bean.
     */
    private void addFriendOrEnterGroup(String json) {
        if (json == null) {
            return;
        }
        ScanResultBean resultBean;
        try {
            resultBean = GsonUtils.fromJson(json, ScanResultBean.class);
        } catch (Exception e) {
            ToastUtils.showLong("无效的二维码");
            return;
        }
        if (resultBean == null) {
            return;
        }
        switch (resultBean.getAction()) {
            case FRIEND:
                addFriend(resultBean);
                break;
            case GROUP:
                enterGroup(resultBean);
                break;
            case MERCHANT:
                openMerchantApplyPage(json);
                break;
            default:
        }
    }

    /**
     * Asks for confirmation before joining. Confirm passes the scan's IM group id to
     * openGroupDetail; cancel only dismisses the dialog.
     */
    private void enterGroup(ScanResultBean resultBean) {
        if (resultBean == null) {
            return;
        }
        String id = resultBean.getId();
        String imGroupId = resultBean.getImGroupId();
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定进入群组吗?")
                .setNegativeButton("取消", new EnterGroupCancelListener(this))
                .setPositiveButton("确定", new EnterGroupConfirmListener(this, imGroupId))
                .create();
        alertDialog.show();
    }

    /**
     * Same request and routing as getGroupDetail, but package-visible for
     * EnterGroupConfirmListener and keyed by the scanned IM group id.
     */
    final void openGroupDetail(String imGroupId) {
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupDetail(MyApplication.getAccessToken(), imGroupId, "live,user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CategoryModel data) {
                        if (StringUtils.equals(data.getIsOwner(), "1")) {
                            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(PublishFragment.newInstance(data))));
                        } else {
                            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(LiveFragment.newInstance(data))));
                        }
                    }
                });
    }

    /**
     * Checks the scanned user id against the friend list. If the check fails, AddFriendFragment
     * opens for that id. A first result of type 3, or an empty or missing list, shows the
     * already-friends toast. Otherwise FriendProfileFragment opens with the scanned id and name.
     */
    private void addFriend(ScanResultBean scanResultBean) {
        List<String> users = new ArrayList<>();
        users.add(scanResultBean.getId());
        TIMFriendCheckInfo info = new TIMFriendCheckInfo();
        info.setUsers(users);
        info.setCheckType(2);
        TIMFriendshipManager.getInstance().checkFriends(info, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(AddFriendFragment.newInstance(scanResultBean.getId()))));
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> rst) {
                if (rst == null || rst.isEmpty() || rst.get(0).getResultType() == 3) {
                    ToastUtils.showLong("你们已经是好友了");
                } else {
                    ContactItemBean contactItemBean = new ContactItemBean();
                    contactItemBean.setId(scanResultBean.getId());
                    contactItemBean.setNickname(scanResultBean.getName());
                    EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(FriendProfileFragment.newInstance(contactItemBean))));
                }
            }
        });
    }

    private void openMerchantApplyPage(String json) {
        // Only an isMerchant value of exactly "1" counts as already a merchant; anything else
        // opens CreateShopFragment with the scanned JSON.
        boolean openMerchant = StringUtils.equals("1", MyApplication.getUserInfo().getIsMerchant());
        if (!openMerchant) {
            //前往开通商户页面
            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(CreateShopFragment.newInstance(json))));
        } else {
            ToastUtils.showShort("您已经开通了商户");
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME holds the previous press. A press at 10000 ms arms it; a press at 11500 ms
        // (1500 < 2000) finishes the activity and ends the process, while one at 12500 ms only
        // re-arms it. Returning true consumes every back press.
        if (System.currentTimeMillis() - TOUCH_TIME < 2000L) {
            _mActivity.finish();
            System.exit(0);
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Starts scanning at once if the camera permission is held, otherwise asks for it under
     * RC_CAMERA.
     */
    private void openScanPage() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            startScan();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.scan_permission_request_text), RC_CAMERA, perms);
        }
    }

    private void startScan() {
        Intent intent = new Intent(getActivity(), CaptureCustomActivity.class);
        intent.putExtra(KEY_TITLE, "扫码");
        intent.putExtra(KEY_IS_CONTINUOUS, true);
        // Started on the activity, so the scan result goes to the activity's onActivityResult, not
        // to this fragment.
        ActivityCompat.startActivityForResult(getActivity(), intent, REQUEST_CODE_SCAN, null);
    }

    //把受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred RuntimeException lets checked throwables from the
        // advice leave onClick unwrapped.
        throw (T) thrown;
    }

}
