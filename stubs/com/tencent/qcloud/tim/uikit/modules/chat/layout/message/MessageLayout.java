// Stand-in for TUIKit's modules.chat.layout.message.MessageLayout: the chat's message list (a RecyclerView).
// Each row has the sender's avatar, in groups the sender's name, and a bubble: text, location (tap posts a
// LocationEvent) or, for custom messages, whatever the app's IOnCustomMessageDrawListener puts there.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.events.LocationEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private int mAvatarRadius;
    private int mNameFontSize = 12;
    private int mNameFontColor = Color.GRAY;
    private Drawable mRightBubble;
    private Drawable mLeftBubble;
    private int mContentFontSize = 16;
    private int mRightContentColor = Color.BLACK;
    private int mLeftContentColor = Color.BLACK;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    /** Shows these messages, oldest first, and scrolls to the newest. */
    public void setDataSource(List<MessageInfo> messages) {
        mData.clear();
        mData.addAll(messages);
        getAdapter().notifyDataSetChanged();
        if (!mData.isEmpty()) {
            scrollToPosition(mData.size() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
    }

    public void setNameFontSize(int size) {
        mNameFontSize = size;
    }

    public void setNameFontColor(int color) {
        mNameFontColor = color;
    }

    public void setRightBubble(Drawable bubble) {
        mRightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        mLeftBubble = bubble;
    }

    public void setChatContextFontSize(int size) {
        mContentFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        mRightContentColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        mLeftContentColor = color;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private static Drawable copy(Drawable d) {
        return d == null || d.getConstantState() == null ? d : d.getConstantState().newDrawable().mutate();
    }

    private final class Holder extends ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout root;
        final LinearLayout row;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final LinearLayout column;
        final TextView name;
        final FrameLayout bubble;

        Holder(LinearLayout root) {
            super(root);
            this.root = root;
            Context c = root.getContext();
            row = new LinearLayout(c);
            row.setPadding(dp(8), dp(4), dp(8), dp(4));
            leftAvatar = avatar(c);
            rightAvatar = avatar(c);
            column = new LinearLayout(c);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(6), 0, dp(6), 0);
            name = new TextView(c);
            bubble = new FrameLayout(c);
            bubble.setPadding(dp(8), dp(6), dp(8), dp(6));
            column.addView(name);
            column.addView(bubble);
            row.addView(leftAvatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(rightAvatar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        }

        private ImageView avatar(Context c) {
            ImageView v = new ImageView(c);
            v.setBackgroundColor(Color.LTGRAY);
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return v;
        }

        @Override
        public void addMessageItemView(View view) {
            root.removeAllViews();
            root.addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            bubble.addView(view);
        }

        void bind(final MessageInfo info, final int position) {
            root.removeAllViews();
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bubble.removeAllViews();
            boolean self = info.isSelf();
            column.setGravity(self ? Gravity.END : Gravity.START);
            leftAvatar.setVisibility(self ? INVISIBLE : VISIBLE);
            rightAvatar.setVisibility(self ? VISIBLE : INVISIBLE);
            ImageView avatar = self ? rightAvatar : leftAvatar;
            final float radius = dp(mAvatarRadius);
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            avatar.setClipToOutline(true);
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(info.getFromUser());
            if (profile != null && !profile.getFaceUrl().isEmpty()) {
                Glide.with(avatar).load(profile.getFaceUrl()).into(avatar);
            } else {
                avatar.setImageDrawable(null);
            }
            avatar.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserIconClick(v, position, info);
                }
            });
            if (info.isGroup() && !self) {
                name.setVisibility(VISIBLE);
                String nick = profile == null || profile.getNickName().isEmpty() ? info.getFromUser() : profile.getNickName();
                name.setText(info.getGroupNameCard().isEmpty() ? nick : info.getGroupNameCard());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, mNameFontSize);
                name.setTextColor(mNameFontColor);
            } else {
                name.setVisibility(GONE);
            }
            bubble.setBackground(copy(self ? mRightBubble : mLeftBubble));
            bubble.setOnLongClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMessageLongClick(v, position, info);
                }
                return true;
            });
            if (info.getElement() instanceof TIMCustomElem && mOnCustomMessageDrawListener != null) {
                mOnCustomMessageDrawListener.onDraw(this, info);
                return;
            }
            TextView content = new TextView(root.getContext());
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentFontSize);
            content.setTextColor(self ? mRightContentColor : mLeftContentColor);
            if (info.getElement() instanceof TIMTextElem) {
                content.setText(((TIMTextElem) info.getElement()).getText());
            } else if (info.getElement() instanceof TIMLocationElem) {
                final TIMLocationElem loc = (TIMLocationElem) info.getElement();
                content.setText(loc.getDesc());
                content.setOnClickListener(v -> EventBus.getDefault().post(new LocationEvent(loc.getLatitude(), loc.getLongitude(), loc.getDesc())));
            } else {
                // Image, sound, video, file and other element types get no view of their own in
                // this stub; they show only the extra text. TUIKit instead draws each of these
                // types with its own message holder.
                content.setText(info.getExtra() == null ? "" : info.getExtra().toString());
            }
            bubble.addView(content);
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout root = new LinearLayout(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.bind(mData.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
