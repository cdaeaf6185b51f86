/*
 * Adds entries to the chat input's "more" panel and builds outgoing IM messages for the Tencent
 * UIKit chat screen. The location, card and group-invite actions open picker fragments from the
 * hosting BaseDefFragment, and the picked results come back to that fragment rather than to this
 * class. Outgoing messages are wrapped in MessageInfo marked as sent by the logged-in user and
 * stamped with the current time in seconds. Card messages travel as JSON in a custom element,
 * which cardOf parses and drawCard renders. QR payloads are JSON of ScanResultBean for either a
 * friend or a group.
 */
package com.wellera.lvzhou.im;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.im.bean.ImCardBean;
import com.wellera.lvzhou.im.bean.ImLocationBean;
import com.wellera.lvzhou.im.bean.ScanResultBean;
import com.wellera.lvzhou.ui.fragment.contacts.FriendProfileFragment;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.constant.Constants;

/**
 * Static helpers that add chat input actions, build IM messages, draw card messages and build QR code
 * payloads.
 */
public class ImUtils {

    public static final String MESSAGE_TYPE_CARD = "shareCard";
    public static final String MESSAGE_TYPE_LOCATION = "message_type_location";
    public static final String MESSAGE_EXT_CARD = "message_ext_CARD";


    /**
     * 添加地理位置action
     */
    public static void addLocationAction(final BaseDefFragment fragment, final InputLayout layout) {
        if (layout == null) {
            return;
        }
        // Each call adds a new unit, so calling this twice for one layout shows the action twice.
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.im_ic_chat_location);
        action.setTitleId(R.string.im_action_location);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker first, then closes the keyboard so it does not stay up behind
                // the new screen.
                fragment.start(WebViewFragment.newInstance("locationPicker"));
                layout.hideSoftInput();
            }
        });
        layout.addAction(action);
    }

    /**
     * 添加名片action
     */
    public static void addCardAction(final BaseDefFragment fragment, final ChatLayout layout) {
        if (layout == null) {
            return;
        }
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.im_ic_chat_card);
        action.setTitleId(R.string.im_action_card);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current conversation id is passed to the chooser along with the card share
                // type.
                ChatInfo chatInfo = layout.getChatManager().getCurrentChatInfo();
                // This uses request code IM_CARD_CHOOSE, the same code as the group invite action,
                // so both results arrive under one code.
                fragment.startForResult(ConversationChooseFragment.newInstance(chatInfo.getId(),false,ConversationChooseFragment.SHARE_TYPE_USER_CARD), Constants.IM_CARD_CHOOSE);
                layout.getInputLayout().hideSoftInput();
            }
        });
        layout.getInputLayout().addAction(action);
    }

    /**
     * 添加邀请群聊action
     */
    public static void addGroupInvitAction(final BaseDefFragment fragment, final ChatLayout layout) {
        if (layout == null) {
            return;
        }
        InputMoreActionUnit action = new InputMoreActionUnit();
        action.setIconResId(R.drawable.im_ic_chat_invite);
        action.setTitleId(R.string.im_action_group_invit);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatInfo chatInfo = layout.getChatManager().getCurrentChatInfo();
                // Differs from the card action only in the boolean flag and the share type.
                fragment.startForResult(ConversationChooseFragment.newInstance(chatInfo.getId(),true,ConversationChooseFragment.SHARE_TYPE_GROUP_INVIT), Constants.IM_CARD_CHOOSE);
                layout.getInputLayout().hideSoftInput();
            }
        });
        layout.getInputLayout().addAction(action);
    }

    /**
     * 生成腾讯位置消息
     */
    public static MessageInfo buildLocationMessage(ImLocationBean location) {
        MessageInfo locationInfo = new MessageInfo();
        TIMMessage timMessage = new TIMMessage();
        //将要发送的位置类型消息的Element，保存到TIMMessage中
        TIMLocationElem e = new TIMLocationElem();
        //设置纬度
        e.setLatitude(location.lat);
        //设置经度
        e.setLongitude(location.lng);
        // The description holds two lines: the place name, a newline, then the address.
        e.setDesc(location.name+"\n"+location.address);

        // A non-zero result from addElement means the element was rejected, so callers must handle
        // a null result.
        if (timMessage.addElement(e) != 0) {
            Log.d("ImUtils", "addElement failed");
            return null;
        }
        // Seconds, not milliseconds: 12345 ms gives 12.
        locationInfo.setMsgTime(System.currentTimeMillis()/1000);
        locationInfo.setElement(e);
        locationInfo.setSelf(true);
        locationInfo.setTIMMessage(timMessage);
        locationInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        // The type value is set here by hand, alongside the element set above.
        locationInfo.setMsgType(96);
        return locationInfo;
    }



    /**
     * 生成自定义消息
     */
    public static MessageInfo buildCustomMessage(String customData,boolean isGroup) {
        // A null payload gives null instead of an empty message.
        if(customData==null){
            return null;
        }

        MessageInfo mCustomInfo = new MessageInfo();

        TIMMessage timMessage = new TIMMessage();
        //将要发送的自定义消息的Element，保存到TIMMessage中
        TIMCustomElem customElem = new TIMCustomElem();
        // The string becomes bytes in the platform default charset; cardOf turns them back into a
        // string the same way.
        customElem.setData(customData.getBytes());
        timMessage.addElement(customElem);

        mCustomInfo.setGroup(isGroup);
        mCustomInfo.setSelf(true);
        mCustomInfo.setTIMMessage(timMessage);
        mCustomInfo.setMsgTime(System.currentTimeMillis()/1000);
        mCustomInfo.setElement(customElem);
        // The custom type is set by hand; the isGroup flag is copied as given.
        mCustomInfo.setMsgType(128);
        mCustomInfo.setFromUser(TIMManager.getInstance().getLoginUser());
        return mCustomInfo;
    }

    /**
     * The card of a "shareCard" custom message; null for any other message.
     */
    public static ImCardBean cardOf(MessageInfo info) {
        // Text, image and location messages return null here before any parsing.
        if (!(info.getElement() instanceof TIMCustomElem)) {
            return null;
        }
        try {
            // The whole custom data is read as one JSON object; malformed JSON ends in the catch
            // below.
            ImCardBean card = GsonUtils.fromJson(new String(((TIMCustomElem) info.getElement()).getData()),
                    ImCardBean.class);
            // The type check ignores case, so "ShareCard" and "SHARECARD" are both accepted as
            // cards.
            return card != null && MESSAGE_TYPE_CARD.equalsIgnoreCase(card.type) ? card : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 名片消息: the card's name and avatar in the message bubble; a tap opens the card user's profile
     * through the event bus code EventCode.A.
     */
    public static void drawCard(ICustomMessageViewGroup parent, final ImCardBean cardBean) {
        // Inflated with the application context and no parent, then handed to the message group to
        // host.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.im_message_card, null, false);
        parent.addMessageContentView(view);
        TextView tv_name = view.findViewById(R.id.im_message_card_name_tv);
        ImageView imageView = view.findViewById(R.id.im_message_card_avatar_iv);
        tv_name.setText(cardBean.nickname);
        // The avatar is loaded with the inflated view's context into the card's image view.
        GlideLoader.loadUriImage(view.getContext(), cardBean.imgUrl, imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Only the id and nickname are filled in, which is all the profile fragment
                // receives.
                ContactItemBean contactItemBean = new ContactItemBean();
                contactItemBean.setId(cardBean.userId);
                contactItemBean.setNickname(cardBean.nickname);
                // Navigation is not done here: the new fragment is posted on the event bus for a
                // receiver to start.
                EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(FriendProfileFragment.newInstance(contactItemBean))));
            }
        });
    }

    /**
     * 群自定义消息
     */
    public static TIMMessage buildGroupCustomMessage(String ext, String data) {
        // Unlike buildCustomMessage, this returns a bare TIMMessage with no MessageInfo wrapper,
        // time or sender.
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(data.getBytes());
        // Both ext and data must be non-null, since getBytes is called on each.
        customElem.setExt(ext.getBytes());
        timMessage.addElement(customElem);
        return timMessage;
    }

    /**
     *  删除好友
     */
    public static boolean deleteFriend(String id, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        // Only a null id is refused; true means the request was handed to the SDK, and the outcome
        // arrives through callBack.
        if(id==null){
            return false;
        }
        List<String> identify = new ArrayList<>();
        identify.add(id);
        // A one-item list is built because the SDK call takes a list of ids.
        TIMFriendshipManager.getInstance().deleteFriends(identify, 1, callBack);
        return true;
    }

    /**
     * 生成二维码内容
     */
    public static String generateQrCode(String id) {
        // The name comes from the current user's profile, so user info must already be loaded.
        ScanResultBean result =new ScanResultBean();
        result.setAction(ScanResultBean.QrCodeType.FRIEND);
        result.setName(MyApplication.getUserInfo().getNickname());
        result.setId(id);
        return GsonUtils.toJson(result);
    }

    /**
     * The group QR holds both ids: the id passed in and the IM group id.
     */
    public static String generateQrCode(String id,String imGroupId,String name) {
        ScanResultBean result =new ScanResultBean();
        result.setAction(ScanResultBean.QrCodeType.GROUP);
        // The lookup may return null; the check below covers that.
        TIMGroupDetailInfo groupDetailInfo = TIMGroupManager.getInstance().queryGroupInfo(imGroupId);
        // The group's own name is used only when the lookup found the group and the passed name is
        // empty. For example, an empty name with a found group gives the group's name, while a
        // name "Team" always gives "Team". An empty name with no group found keeps the empty name.
        if(groupDetailInfo!=null&&StringUtils.isEmpty(name)){
            result.setName(groupDetailInfo.getGroupName());
        }else {
            result.setName(name);
        }
        result.setId(id);
        result.setImGroupId(imGroupId);
        return GsonUtils.toJson(result);
    }
}
