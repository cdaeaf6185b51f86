/*
 * Shows a friend's profile from a ChatInfo passed in the arguments under "chatInfo". init reads it
 * and hands it to FriendProfileLayout.initData. onLazyInitView then wires the title bar's back
 * icon to pop() and the complain view to start a ComplainFragment.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.contact.FriendProfileLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatInfoFragment extends BaseDefFragment {

    @BindView(R.id.friend_profile)
    FriendProfileLayout layout;

    private ChatInfo mChatInfo;

    public static ChatInfoFragment newInstance(ChatInfo chatInfo) {
        Bundle args = new Bundle();
        ChatInfoFragment fragment = new ChatInfoFragment();
        args.putSerializable("chatInfo", chatInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        }
        // Called even when there were no arguments, in which case mChatInfo is null.
        layout.initData(mChatInfo);

    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        layout.getTitleBar().getLeftIconView().setOnClickListener(v -> pop());
        layout.getmChatComplainView().setOnClickListener(v -> start(ComplainFragment.newInstance()));
    }

}
