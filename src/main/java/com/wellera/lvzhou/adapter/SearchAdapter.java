/*
 * Binds friend or group search results to rows with a display name and an avatar.
 */
package com.wellera.lvzhou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<UserFriendsInfoBean, BaseViewHolder> {


    public SearchAdapter(List<UserFriendsInfoBean> data) {
        super(R.layout.item_search_selecable, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFriendsInfoBean item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // The name falls back from remark to nickname to id, taking the first non-empty one: an
        // empty remark and nickname "x" shows "x".
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(R.id.tv_name, item.getRemark());
        } else if (!TextUtils.isEmpty(item.getNickname())) {
            helper.setText(R.id.tv_name, item.getNickname());
        } else {
            helper.setText(R.id.tv_name, item.getId());
        }
        // With no avatar URL, a built-in group or personal icon is picked by isGroup; otherwise
        // the URL is loaded.
        if (TextUtils.isEmpty(item.getAvatar())) {
            if (item.isGroup()) {
                iv_avatar.setImageResource(R.drawable.conversation_group);
            } else {
                iv_avatar.setImageResource(R.drawable.ic_personal_member);
            }
        } else {
            GlideLoader.loadUriImage(mContext, item.getAvatar(), iv_avatar);
        }

    }
}
