/*
 * Shows the user's friend list and shares something with the friend the user taps. The mode comes
 * from Bundle arguments read in init. A help-assistance shareType asks for confirmation and then
 * sends the JSON-serialized ShareModel as a custom C2C message. Any other shareType opens a
 * group-invite or card-share dialog whose recipient header is filled from group or friend info for
 * id, depending on isGroup. Each time the page becomes visible or gets EventCode.B, refreshData
 * reloads the list and installs the click listener, and both card-share events close the page.
 */
package com.wellera.lvzhou.im;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.im.bean.GroupInvitBean;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.model.ShareModel;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.widget.contact.ContactListView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import com.wellera.lvzhou.eventbus.EventCode;

public class ContactsChooseFragment extends BaseDefFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.im_contact_listview)
    ContactListView contactListView;
    /**
     * Looked up with queryGroupInfo when isGroup is true and with queryFriend otherwise; the
     * single-argument factory never sets it, so it is then null.
     */
    String id;
    /**
     * Parsed from the "shareModel" argument; it stays null when that argument is absent, and then
     * sendAssistance sends nothing.
     */
    ShareModel shareModel;
    /**
     *  分享类型：0 群邀请，2 助力分享（传递 shareModel），其它为名片分享
     */
    int shareType = 0;
    /**
     * CALL_PHONE is requested once on lazy init, and the outcome is only stored in
     * isOpenPermission, which the shown code never reads for any decision.
     */
    private String[] perms = {Manifest.permission.CALL_PHONE};
    private  boolean isOpenPermission = false;

    boolean isGroup = false;

    /**
     * Used for group-invite and card shares; the keys written here must match those read in init.
     */
    public static ContactsChooseFragment newInstance(String id, boolean isGroup, int shareType) {
        Bundle args = new Bundle();
        args.putString("id",id);
        args.putInt("shareType",shareType);
        args.putBoolean("isGroup",isGroup);
        ContactsChooseFragment fragment = new ContactsChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for help-assistance shares; shareString must be ShareModel JSON, since init parses it
     * with Gson, and no "id" key is written.
     */
    public static ContactsChooseFragment newInstance(String shareString) {
        ContactsChooseFragment fragment = new ContactsChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shareType",ConversationChooseFragment.SHARE_TYPE_HELP_ASSISTANCE);
        bundle.putString("shareModel",shareString);
        bundle.putBoolean("isGroup",false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Requires arguments to be set, which both factories do; a fragment built any other way
        // would fail here.
        id = getArguments().getString("id");
        isGroup = getArguments().getBoolean("isGroup");
        shareType = getArguments().getInt("shareType");
        String shareModelStr = getArguments().getString("shareModel");
        if (shareModelStr != null) {
            shareModel = GsonUtils.fromJson(shareModelStr, ShareModel.class);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        isOpenPermission = EasyPermissions.hasPermissions(_mActivity, perms);
        if (!isOpenPermission) {
            initPermission();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshData();
    }

    /**
     * Runs on every onSupportVisible and on EventCode.B, so the list is reloaded each time the
     * user returns to this page.
     */
    private void refreshData() {
        // 数据源 1：好友列表
        contactListView.loadDataSource(1);
        initImmersionBar();
        contactListView.setOnItemClickListener((adapter, view, position) -> {
           // Items from data source 1 are UserFriendsInfoBean; the IM identifier, nickname and
           // avatar are copied into a ContactItemBean, so the shared contact's id is the IM
           // identifier.
           UserFriendsInfoBean friend = (UserFriendsInfoBean) adapter.getItem(position);
           if (friend != null) {
               showDialog(new ContactItemBean().setId(friend.getIm_identifier()).setNickname(friend.getNickname()).setAvatarurl(friend.getAvatar()));
           }
        });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // CARD_SHARE_INFO and CARD_SHARE_GROUP_INVIT both just close this page, while EventCode.B
        // reloads the list.
        if (event.getCode() == EventCode.B) {
            refreshData();
        }else if (event.getCode() == EventCode.CARD_SHARE_INFO) {
            pop();
        } else if (event.getCode() == EventCode.CARD_SHARE_GROUP_INVIT) {
            pop();
        }
    }

    private void initPermission() {
        if (!EasyPermissions.hasPermissions(_mActivity, perms)) {  //判断是否已经拥有了权限
            // Request code 0; the result only reaches onPermissionsGranted or onPermissionsDenied
            // through the forwarding in onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this , "如果没有请求的权限，联系人功能可能无法正常工作。", 0 ,perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) { //权限申请成功
        isOpenPermission = true;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) { //权限申请失败
        isOpenPermission = false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Without the EasyPermissions call above, neither permission callback would fire and
        // isOpenPermission would keep its first value.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The tapped contact is the item being shared; in card and invite modes the recipient is the
     * fragment's id, and only the help-assistance mode sends to the tapped contact itself.
     */
    void showDialog( ContactItemBean bean){
        if(ConversationChooseFragment.SHARE_TYPE_HELP_ASSISTANCE == shareType){
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("确定分享给"+bean.getNickname()+"吗?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button sends; the negative button's empty handler
                            // just lets the dialog close.
                            sendAssistance(bean);
                        }
                    }).show();
        }else {
            ImCardDialogBean imCardDialogBean = new ImCardDialogBean();
            if (isGroup){
                // A synchronous lookup whose group name and face URL fill the recipient fields of
                // the dialog bean.
                TIMGroupDetailInfo timGroupDetailInfo = TIMGroupManager.getInstance().queryGroupInfo(id);
                imCardDialogBean.toUserId = id;
                imCardDialogBean.toNickname = timGroupDetailInfo.getGroupName();
                imCardDialogBean.toUserAvatar = timGroupDetailInfo.getFaceUrl();
            }else {
                TIMFriend timFriend = TIMFriendshipManager.getInstance().queryFriend(id);
                // Both branches use the field id as toUserId, and the nickname and avatar come
                // from the same user.
                imCardDialogBean.toUserId = id;
                imCardDialogBean.toNickname = timFriend.getTimUserProfile().getNickName();
                imCardDialogBean.toUserAvatar = timFriend.getTimUserProfile().getFaceUrl();
            }
            // The tapped contact becomes the card payload, while the to-fields above describe
            // where it will be sent.
            imCardDialogBean.cardNickname = bean.getNickname();
            imCardDialogBean.cardUserId = bean.getId();
            imCardDialogBean.cardUserFaceUrl = bean.getAvatarurl();
            // Chooses between the invite dialog and the card confirmation dialog; any other
            // shareType that reaches this branch gets the card dialog.
            if(shareType == ConversationChooseFragment.SHARE_TYPE_GROUP_INVIT){
                SendGroupInvitDialog.newInstance(imCardDialogBean).show(getFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
            }else {

                SendCardConfirmDialog.newInstance(imCardDialogBean).show(getFragmentManager(), SendCardConfirmDialog.class.getSimpleName());
            }
        }
    }

    /**
     * Sends a group invite for the group id to the user in item.cardUserId as a one-to-one
     * message, using that user id as the chat name as well; both success and failure close the
     * page after a toast.
     */
    private void sendGroupInfo2User(ImCardDialogBean item) {
        TIMGroupDetailInfo timGroupDetailInfo = TIMGroupManager.getInstance().queryGroupInfo(id);
        GroupInvitBean invitBean = new GroupInvitBean();
        GroupInvitBean.GroupInvitInfoBean groupInvitInfoBean = new GroupInvitBean.GroupInvitInfoBean();
        groupInvitInfoBean.groupId = id;
        groupInvitInfoBean.groupName = timGroupDetailInfo.getGroupName();
        groupInvitInfoBean.groupAvatar = timGroupDetailInfo.getFaceUrl();
        invitBean.data = groupInvitInfoBean;
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(item.cardUserId);
        chatInfo.setChatName(item.cardUserId);
        // sendMessage gets no recipient argument, so the current chat must be set to the target
        // user first.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().sendMessage(buildGroupInvitMessageInfo(invitBean), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("邀请发送成功");
                pop();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort("邀请发送失败"+":"+errMsg);
                pop();
            }
        });

    }

    private MessageInfo buildGroupInvitMessageInfo(GroupInvitBean invitBean) {
        MessageInfo messageInfo = new MessageInfo();
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem timCustomElem = new TIMCustomElem();
        // The whole bean is sent as JSON bytes in a single custom element, and getBytes uses the
        // platform default charset, which is UTF-8 on Android.
        timCustomElem.setData(GsonUtils.toJson(invitBean).getBytes());
        timMessage.addElement(timCustomElem);
        messageInfo.setGroup(false);
        messageInfo.setSelf(true);
        messageInfo.setTIMMessage(timMessage);
        // IM message time is kept in seconds, so milliseconds are divided by 1000.
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
        messageInfo.setElement(timCustomElem);
        // 自定义消息类型
        messageInfo.setMsgType(128);
        messageInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        return messageInfo;
    }

    /**
     * With no ShareModel this returns silently, so the confirm dialog closes without any message
     * or toast.
     */
    final void sendAssistance(ContactItemBean bean) {
        if (this.shareModel == null) {
            return;
        }
        sendFriendAssistance2User(bean);
    }


    /**
     * Unlike the invite path, the chat name here is the contact's nickname rather than its id.
     */
    private void sendFriendAssistance2User(ContactItemBean item) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(item.getId());
        chatInfo.setChatName(item.getNickname());
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().sendMessage(buildFriendAssistanceMessageInfo(shareModel), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("助力邀请发送成功");
                // Posting through the list view runs the close on the main thread 200 ms later,
                // leaving the toast visible; the broadcast event also closes the
                // conversation-choose page, and pop then closes this one.
                contactListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusUtil.sendEvent(new Event<>(EventCode.CLOSE_CONVERSATION_CHOOSE_PAGE,"closePage"));
                        pop();
                    }
                }, 200L);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure only this page closes; the conversation-choose page stays open.
                ToastUtils.showShort("助力邀请发送失败"+":"+errMsg);
                pop();
            }
        });
    }

    /**
     * Builds the message exactly like buildGroupInvitMessageInfo, but the payload is the
     * serialized ShareModel instead of an invite bean.
     */
    private MessageInfo buildFriendAssistanceMessageInfo(ShareModel invitBean) {
        MessageInfo messageInfo = new MessageInfo();
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem timCustomElem = new TIMCustomElem();
        timCustomElem.setData(GsonUtils.toJson(invitBean).getBytes());
        timMessage.addElement(timCustomElem);
        messageInfo.setGroup(false);
        messageInfo.setSelf(true);
        messageInfo.setTIMMessage(timMessage);
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
        messageInfo.setElement(timCustomElem);
        // 自定义消息类型
        messageInfo.setMsgType(128);
        messageInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        return messageInfo;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_contacts_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
