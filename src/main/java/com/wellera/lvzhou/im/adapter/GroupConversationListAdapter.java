/*
 * Replaces the RongIM conversation list rows with an item_group layout holding only an avatar and
 * a title. newView inflates the row and stores its looked-up children in a ViewHolder tag;
 * bindView reads that tag back and fills in the conversation's title and icon.
 */
package com.wellera.lvzhou.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellera.lvzhou.R;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class GroupConversationListAdapter extends ConversationListAdapter {

    Context mContext;

    LayoutInflater mInflater;

    public GroupConversationListAdapter(Context context) {
        super(context);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View result = mInflater.inflate(R.layout.item_group, null);
        ViewHolder holder = new ViewHolder();
        holder.iv_avatar = (AsyncImageView) this.findViewById(result, R.id.iv_avatar);
        holder.tv_name = (TextView) this.findViewById(result, R.id.tv_name);
        // The tag lets bindView reuse the found children instead of searching the row on each
        // bind.
        result.setTag(holder);
        return result;
    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {
        // The cast assumes the row came from newView and carries its holder tag.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (null == data) {
            // A null conversation leaves the row's earlier content in place.
            return;
        }
        int defaultId = R.mipmap.ic_wellera;
        holder.tv_name.setText(data.getUIConversationTitle());
        // Without an icon URL, the view falls back to ic_wellera.
        if (data.getIconUrl() != null) {
            // The icon Uri is handed to the view as a string.
            holder.iv_avatar.setAvatar(data.getIconUrl().toString(), defaultId);
        } else {
            holder.iv_avatar.setAvatar(null, defaultId);
        }

    }

    protected class ViewHolder {
        public AsyncImageView iv_avatar;
        public TextView tv_name;
    }
}
