/*
 * Binds conversation rows from a ConversationProvider into item_conversation views. The provider
 * is the only data source: getItemCount and getItem read its list directly, and setDataProvider
 * registers this adapter with it so that replacing the data redraws. ConversationListLayout pushes
 * in the text sizes, the unread badge setting and the click listener, and each setter redraws all
 * rows so the change shows at once.
 */
package com.wellera.lvzhou.widget.conversation;

import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;

import java.util.Date;

/**
 * Rows of a ConversationListLayout: avatar, title, last message, its time and the unread count
 * (hidden at 0), taken from the provider set last.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private ConversationProvider mProvider;
    private ConversationListLayout.OnItemClickListener mOnItemClickListener;
    /**
     * Text sizes are in sp and are applied on every bind. These defaults hold until setTextSizes
     * is called.
     */
    private int mTopTextSize = 16;
    private int mBottomTextSize = 12;
    private int mDateTextSize = 10;
    private boolean mUnreadDotHidden;

    public void setDataProvider(ConversationProvider provider) {
        mProvider = provider;
        // Registering here lets the provider call notifyDataSetChanged when its list is replaced.
        // The provider keeps only the last adapter attached.
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        // Returns null before any provider is set. While there is no provider the count is 0, so
        // binding never gets here without one.
        return mProvider == null ? null : mProvider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return mProvider == null ? 0 : mProvider.getDataSource().size();
    }

    void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    void setTextSizes(int top, int bottom, int date) {
        mTopTextSize = top;
        mBottomTextSize = bottom;
        mDateTextSize = date;
        notifyDataSetChanged();
    }

    void setUnreadDotHidden(boolean hidden) {
        mUnreadDotHidden = hidden;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationInfo info = getItem(position);
        GlideLoader.loadUriImage(holder.itemView.getContext(), info.getIconUrl(), holder.icon);
        holder.title.setText(info.getTitle());
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTopTextSize);
        MessageInfo last = info.getLastMessage();
        // The preview is the last message's extra parsed as HTML, so markup in it is rendered
        // rather than printed. A missing message or extra gives an empty line.
        holder.message.setText(last == null || last.getExtra() == null ? "" : Html.fromHtml(last.getExtra().toString()));
        holder.message.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBottomTextSize);
        // The last message time is read as seconds and multiplied by 1000 because Date takes
        // milliseconds; 90 seconds becomes 90000 ms.
        holder.time.setText(last == null ? "" : DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000)));
        holder.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, mDateTextSize);
        // The badge shows only with at least one unread message and the badge not hidden. The
        // count text is set either way.
        holder.unread.setVisibility(info.getUnRead() > 0 && !mUnreadDotHidden ? View.VISIBLE : View.GONE);
        holder.unread.setText(String.valueOf(info.getUnRead()));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because rows can move
            // after binding. NO_POSITION means the row is gone or being rebound, and the tap is
            // dropped.
            int at = holder.getAdapterPosition();
            if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, at, getItem(at));
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.conversation_icon);
            title = view.findViewById(R.id.conversation_title);
            message = view.findViewById(R.id.conversation_last_msg);
            time = view.findViewById(R.id.conversation_time);
            unread = view.findViewById(R.id.conversation_unread);
        }
    }
}
