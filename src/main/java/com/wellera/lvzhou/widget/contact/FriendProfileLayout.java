/*
 * Builds the one-to-one chat details view in code, with no layout resource: a title bar, then a
 * row with the avatar and two text lines, then the complain row, stacked vertically. initData
 * fills the avatar and the texts from the chat info and from the IM SDK's profile and friend
 * lookups. The title bar and the complain row are handed out through getters so the owning screen
 * can attach the back and complain actions.
 */
package com.wellera.lvzhou.widget.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * The chat details page of a one-to-one chat: a title bar with back, the other user's avatar,
 * shown name (the IM remark when set) and account, and a "投诉" (complain) row.
 */
public class FriendProfileLayout extends LinearLayout {

    private final ActionBarCommon mTitleBar;
    private final ImageView mAvatar;
    private final TextView mName;
    private final TextView mAccount;
    private final TextView mChatComplainView;

    public FriendProfileLayout(Context context) {
        this(context, null);
    }

    public FriendProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16dp converted to pixels. It is used as the padding throughout and, times three, as the
        // avatar side: at density 2 that is 32 px of padding and a 96 px avatar.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        mTitleBar = new ActionBarCommon(context);
        mTitleBar.getTitleTextView().setText(R.string.chat_info);
        mTitleBar.getLeftIconView().setImageResource(R.drawable.ic_back_dark);
        // Only the back icon is set up here; what a tap on it does is left to whoever gets the bar
        // from getTitleBar.
        mTitleBar.getLeftIconView().setVisibility(VISIBLE);
        addView(mTitleBar);
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setPadding(pad, pad, pad, pad);
        mAvatar = new ImageView(context);
        // This placeholder stays in place when the profile has no face URL.
        mAvatar.setImageResource(R.drawable.ic_personal_member);
        head.addView(mAvatar, new LayoutParams(pad * 3, pad * 3));
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        names.setPadding(pad, 0, 0, 0);
        mName = new TextView(context);
        mAccount = new TextView(context);
        names.addView(mName);
        names.addView(mAccount);
        head.addView(names);
        addView(head);
        mChatComplainView = new TextView(context);
        mChatComplainView.setText(R.string.complain);
        mChatComplainView.setPadding(pad, pad, pad, pad);
        addView(mChatComplainView);
    }

    /** Shows the chat partner; with no chat info only the title bar and the complain row show. */
    public void initData(ChatInfo chatInfo) {
        if (chatInfo == null) {
            return;
        }
        // The name is chosen by priority, each step overriding the one before: the chat name, then
        // a non-empty profile nickname, then a non-empty friend remark. For example, with a
        // nickname set and an empty remark, the nickname is shown.
        String name = chatInfo.getChatName();
        // Either lookup may return null and each is checked before use, so a user with no profile
        // or friendship still gets the chat name and the id.
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(chatInfo.getId());
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getNickName())) {
                name = profile.getNickName();
            }
            if (!TextUtils.isEmpty(profile.getFaceUrl())) {
                GlideLoader.loadUrlImage(getContext(), profile.getFaceUrl(), mAvatar);
            }
        }
        TIMFriend friend = TIMFriendshipManager.getInstance().queryFriend(chatInfo.getId());
        if (friend != null && !TextUtils.isEmpty(friend.getRemark())) {
            name = friend.getRemark();
        }
        mName.setText(name);
        mAccount.setText(chatInfo.getId());
    }

    public ActionBarCommon getTitleBar() {
        return mTitleBar;
    }

    /**
     * The complain row has no listener of its own; the caller gets it here to attach one.
     */
    public View getmChatComplainView() {
        return mChatComplainView;
    }
}
