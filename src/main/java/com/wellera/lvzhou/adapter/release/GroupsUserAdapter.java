/*
 * Shows a list of users as avatar images only, loading each avatar through
 * GlideLoader.loadUriImage into the row's iv_avatar view.
 */
package com.wellera.lvzhou.adapter.release;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;

import java.util.List;

/**
 * description ：选择圈子成员圈子列表适配器
 */
public class GroupsUserAdapter extends BaseQuickAdapter<UserFriendsInfoBean, BaseViewHolder> {

    public GroupsUserAdapter(List<UserFriendsInfoBean> data) {
        super(R.layout.item_uset_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFriendsInfoBean item) {
        // Only the avatar is bound; no other user fields or click handlers are set here.
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
