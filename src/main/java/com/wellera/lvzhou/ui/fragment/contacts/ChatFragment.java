package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.helper.ChatLayoutHelper;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.im.bean.ImCardBean;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;

/**
 * One-to-one chat: the conversation of the given ChatInfo with the app's input actions (red
 * envelope, invite, card). The title bar's back part closes the chat, its right part opens the
 * chat info; a card chosen through the card action is sent into the chat.
 */
public class ChatFragment extends BaseDefFragment {
    /** Request code of the card action (ImUtils.addCardAction). */
    private static final int REQUEST_CARD = 257;

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    private ChatInfo mChatInfo;

    public static ChatFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        mChatLayout.initDefault();
        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.getTitleBar().setOnLeftClickListener(v -> pop());
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            mChatLayout.getTitleBar().setTitle(getString(R.string.chat_info_title), ITitleBarLayout.POSITION.RIGHT);
            mChatLayout.getTitleBar().setOnRightClickListener(v -> start(ChatInfoFragment.newInstance(mChatInfo)));
        }
        ChatLayoutHelper.customizeChatLayout(_mActivity, mChatLayout);
        // cards sent with the card action are drawn as cards, other custom messages as red envelopes
        ChatLayoutHelper.CustomMessageDraw envelopeDraw = new ChatLayoutHelper.CustomMessageDraw();
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener((parent, info) -> {
            ImCardBean card = ImUtils.cardOf(info);
            if (card != null) {
                ImUtils.drawCard(parent, card);
            } else {
                envelopeDraw.onDraw(parent, info);
            }
        });
        ImUtils.addCardAction(this, mChatLayout);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CARD || data == null) {
            return;
        }
        ImCardDialogBean card = data.getParcelable("data");
        if (card == null) {
            return;
        }
        ImCardBean imCardBean = new ImCardBean();
        imCardBean.type = ImUtils.MESSAGE_TYPE_CARD;
        imCardBean.imgUrl = card.cardUserFaceUrl;
        imCardBean.userId = card.cardUserId;
        imCardBean.nickname = card.cardNickname;
        imCardBean.leaveWord = card.remark;
        MessageInfo msg = ImUtils.buildCustomMessage(GsonUtils.toJson(imCardBean), false);
        mChatLayout.sendMessage(msg, false);
    }
}
