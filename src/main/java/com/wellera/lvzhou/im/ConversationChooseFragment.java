/*
 * Lets the user pick a one-to-one conversation as the target of a share. It works in one of three
 * modes chosen by shareType: a group invitation, a user card, or a help-assistance share carried
 * as JSON. Each factory packs its arguments into a Bundle. init reads that Bundle before
 * initDefault loads the conversations and wires the list, the back icon and the contact row. A tap
 * either confirms and sends the assistance message at once, or builds an ImCardDialogBean and
 * opens a confirm dialog; bus events then close the page, return the bean as a fragment result, or
 * send a group invitation.
 */
package com.wellera.lvzhou.im;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.im.bean.GroupInvitBean;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.model.ShareModel;
import com.wellera.lvzhou.widget.conversation.ConversationListAdapter;
import com.wellera.lvzhou.widget.conversation.ConversationListLayout;
import com.wellera.lvzhou.widget.conversation.ConversationManagerKit;
import com.wellera.lvzhou.widget.conversation.ConversationProvider;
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
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.constant.Constants;

public class ConversationChooseFragment extends BaseDefFragment {
    private ConversationListLayout mConversationList;
    private ConversationListAdapter mAdapter;
    /**
     * Holds one of the three SHARE_TYPE constants, read from the arguments in init.
     */
    int shareType;
    /**
     * Holds the recipient: a group id when isGroup is true, otherwise a friend's user id. The
     * group-invite path also uses it as the group being invited to.
     */
    String id;
    boolean isGroup = false;
    ActionBarCommon toolbar;
    LinearLayout contactLayout;
    /**
     * Stays null unless the one-argument factory supplied the "shareModel" JSON; sendAssistance
     * does nothing while it is null.
     */
    ShareModel shareModel;
    /**
     * showDialog checks only GROUP_INVIT and HELP_ASSISTANCE explicitly, so any other value,
     * USER_CARD included, takes the card path.
     */
    public final static int SHARE_TYPE_GROUP_INVIT = 0;
    public final static int SHARE_TYPE_USER_CARD = 1;
    public final static int SHARE_TYPE_HELP_ASSISTANCE = 2;

    /**
     * Used for the invite and card modes; no "shareModel" key is stored, so init leaves shareModel
     * null.
     */
    public static ConversationChooseFragment newInstance(String id , boolean isGroup, int shareType) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("shareType", shareType);
        args.putBoolean("isGroup", isGroup);
        ConversationChooseFragment fragment = new ConversationChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for assistance mode; no "id" is stored, so getString("id") in init yields null and id
     * stays unused on this path.
     */
    public static ConversationChooseFragment newInstance(String shareModel) {
        Bundle args = new Bundle();
        args.putInt("shareType", SHARE_TYPE_HELP_ASSISTANCE);
        args.putString("shareModel", shareModel);
        args.putBoolean("isGroup", false);
        ConversationChooseFragment fragment = new ConversationChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        mConversationList = getView().findViewById(R.id.im_conversation_list);
        toolbar = getView().findViewById(R.id.im_conversation_toolbar);
        contactLayout = getView().findViewById(R.id.im_conversation_new_layout);
        id = getArguments().getString("id");
        shareType = getArguments().getInt("shareType");
        isGroup = getArguments().getBoolean("isGroup");
        String shareJsonStr = getArguments().getString("shareModel");
        // The null check is needed because only the assistance factory stores this key.
        if (shareJsonStr != null) {
            shareModel = GsonUtils.fromJson(shareJsonStr, ShareModel.class);
        }
        // Runs after the views are found, because it attaches the adapter and listeners to them.
        initDefault();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_conversation_layout;
    }

    public void initDefault() {
        mAdapter = new ConversationListAdapter();
        mConversationList.setAdapter(mAdapter);
        // Loading is asynchronous: the adapter is attached empty first and receives the provider
        // only on success. On error the list simply stays empty.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                // keep only one-to-one conversations
                List<ConversationInfo> conversationInfoList = new ArrayList<>();
                for(ConversationInfo conversationInfo : provider.getDataSource()){
                    if (!conversationInfo.isGroup()){
                        conversationInfoList.add(conversationInfo);
                    }
                }
                // Replaces the provider's own list with the filtered one, so group conversations
                // are removed from that provider itself. For example, 5 loaded conversations with
                // 2 groups leave 3 rows.
                provider.setDataSource(conversationInfoList);
                mAdapter.setDataProvider(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage( "加载消息失败");
            }
        });
        mConversationList.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                showDialog(conversationInfo);
            }
        });
        toolbar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Assistance mode starts the contact picker with the shareModel JSON and does not
               // wait for a result. The other modes pass id, isGroup and shareType along and
               // expect a result under IM_CARD_CHOOSE_CONTACT.
               if (SHARE_TYPE_HELP_ASSISTANCE == shareType) {
                   start(ContactsChooseFragment.newInstance(GsonUtils.toJson(shareModel)));
               } else {
                   startForResult(ContactsChooseFragment.newInstance(id , isGroup , shareType) , Constants.IM_CARD_CHOOSE_CONTACT);
               }
            }
        });
    }

    void showDialog(ConversationInfo conversationInfo) {
        // Assistance mode confirms with a plain AlertDialog naming the conversation title, then
        // returns before any card bean is built. Only the positive button sends; cancelling just
        // dismisses.
        if (SHARE_TYPE_HELP_ASSISTANCE == shareType) {
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("确定分享给" + conversationInfo.getTitle() + "吗?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendAssistance(conversationInfo);
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
            return;
        }
        // In the bean, the "to" fields describe the recipient looked up from id, as a group or a
        // friend, and the "card" fields describe the tapped conversation.
        ImCardDialogBean bean = new ImCardDialogBean();
        if (isGroup){
            TIMGroupManager timGroupManager = TIMGroupManager.getInstance();
            TIMGroupDetailInfo timGroupDetailInfo = timGroupManager.queryGroupInfo(id);
            bean.toUserId = id;
            bean.toNickname = timGroupDetailInfo.getGroupName();
            bean.toUserAvatar = timGroupDetailInfo.getFaceUrl();
        }else {
            TIMFriendshipManager timFriendshipManager = TIMFriendshipManager.getInstance();
            TIMFriend timFriend = timFriendshipManager.queryFriend(id);
            bean.toUserId =  id;
            bean.toNickname = timFriend.getTimUserProfile().getNickName();
            bean.toUserAvatar = timFriend.getTimUserProfile().getFaceUrl();
        }
        bean.cardNickname = conversationInfo.getTitle();
        bean.cardUserId = conversationInfo.getId();
        bean.cardUserFaceUrl = conversationInfo.getIconUrl();
        // Both dialogs are shown with their class simple name as the fragment tag.
        if (shareType == SHARE_TYPE_GROUP_INVIT){
            SendGroupInvitDialog sendCardConfirmDialog = SendGroupInvitDialog.newInstance(bean);
            sendCardConfirmDialog.show(getFragmentManager() , SendGroupInvitDialog.class.getSimpleName());
        }else {
            SendCardConfirmDialog sendCardConfirmDialog = SendCardConfirmDialog.newInstance(bean);
            sendCardConfirmDialog.show(getFragmentManager() , SendCardConfirmDialog.class.getSimpleName());
        }

    }

    /**
     * Returns silently when shareModel is null, which is the case whenever the three-argument
     * factory created the fragment.
     */
    final void sendAssistance(ConversationInfo conversationInfo) {
        if (shareModel == null) {
            return;
        }
        sendFriendAssistance2User(conversationInfo);
    }

    /**
     * Opts in to event-bus registration, which receiveEvent depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Codes other than the three handled here are ignored.
        switch (event.getCode()){
            // This event only closes this screen.
            case EventCode.CLOSE_CONVERSATION_CHOOSE_PAGE:{
                pop();
                break;
            }
            // This event hands the bean back as a result with RESULT_OK, then closes.
            case EventCode.CARD_SHARE_INFO:{
                // The cast assumes the event data is an ImCardDialogBean. The result is stored
                // under the key "data" for whoever started this fragment.
                ImCardDialogBean bean = (ImCardDialogBean) event.getData();
                Bundle data = new Bundle();
                data.putParcelable("data" , bean);
                setFragmentResult(RESULT_OK, data);
                pop();
                break;
            }
            // This event sends the invite for the group in id to the card user in the bean.
            case EventCode.CARD_SHARE_GROUP_INVIT:{
                ImCardDialogBean bean = (ImCardDialogBean) event.getData();
                sendGroupInfo2User(bean);
                break;
            }
        }

    }

    /**
     * Looks the group up again from id, so this only makes sense when id is a group id. The
     * invitation goes to the card user, and the page pops whether sending succeeds or fails.
     */
    private void sendGroupInfo2User(ImCardDialogBean bean) {
        TIMGroupManager timGroupManager = TIMGroupManager.getInstance();
        TIMGroupDetailInfo timGroupDetailInfo = timGroupManager.queryGroupInfo(id);

        GroupInvitBean groupInvitBean = new GroupInvitBean();
        GroupInvitBean.GroupInvitInfoBean bean1 = new GroupInvitBean.GroupInvitInfoBean();
        bean1.groupId = id;
        bean1.groupName = timGroupDetailInfo.getGroupName();
        bean1.groupAvatar = timGroupDetailInfo.getFaceUrl();
        groupInvitBean.data = bean1;
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        // The chat id and chat name are both set to the card user id. setCurrentChatInfo must come
        // before sendMessage so the message is addressed to that user.
        chatInfo.setId(bean.cardUserId);
        chatInfo.setChatName(bean.cardUserId);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().sendMessage(buildGroupInvitMessageInfo(groupInvitBean), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("邀请发送成功");
                pop();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort("邀请发送失败");
                pop();
            }
        });


    }

    /**
     * Builds a custom C2C message sent by the logged-in user, with the GroupInvitBean JSON as its
     * payload. String.getBytes() here uses the platform default charset, which is UTF-8 on
     * Android.
     */
    private MessageInfo buildGroupInvitMessageInfo(GroupInvitBean groupInvitBean) {
        MessageInfo messageInfo = new MessageInfo();
        TIMMessage msg = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(GsonUtils.toJson(groupInvitBean).getBytes());
        msg.addElement(customElem);
        messageInfo.setGroup(false);
        messageInfo.setSelf(true);
        messageInfo.setTIMMessage(msg);
        // The message time is stored in whole seconds, so 12_345 ms becomes 12.
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
        messageInfo.setElement(customElem);
        messageInfo.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        messageInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        return messageInfo;
    }

    /**
     * Sends the assistance payload to the tapped conversation. Here the chat name is the
     * conversation title, while the group-invite path uses the user id.
     */
    private void sendFriendAssistance2User(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().sendMessage(buildFriendAssistanceMessageInfo(shareModel), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort("助力邀请发送成功");
                // On success the pop is delayed by 200 ms through contactLayout's handler; on
                // failure it happens at once.
                contactLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pop();
                    }
                } , 200);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort("助力邀请发送失败");
                pop();
            }
        });
    }

    /**
     * Has the same shape as buildGroupInvitMessageInfo, but the payload is the ShareModel JSON.
     * The parameter shadows the field, and the caller passes that field, which sendAssistance has
     * already checked for null.
     */
    private MessageInfo buildFriendAssistanceMessageInfo(ShareModel shareModel) {
        MessageInfo messageInfo = new MessageInfo();
        TIMMessage msg = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(GsonUtils.toJson(shareModel).getBytes());
        msg.addElement(customElem);
        messageInfo.setGroup(false);
        messageInfo.setSelf(true);
        messageInfo.setTIMMessage(msg);
        messageInfo.setMsgTime(System.currentTimeMillis() / 1000);
        messageInfo.setElement(customElem);
        messageInfo.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        messageInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        return messageInfo;
    }
}
