/*
 * Binds a group chat's member grid in which the nickname doubles as a marker. Rows with "0" and
 * "1" show the add and delete tiles in a second image view, and every other row shows the member's
 * avatar. Because holders are recycled, each branch sets the visibility of both image views.
 */
package com.wellera.lvzhou.adapter.association;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

/**
 * Package:com.wellera.lvzhou.adapter.association
 * FileName:GroupCategoryDetailMembersAdapter
 * Description: 群聊会话的成员
 */

public class GroupCategoryDetailMembersAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public GroupCategoryDetailMembersAdapter(List<UserModel> data) {
        super(R.layout.item_im_rightgroup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        // equals is called on the nickname, so every item must have a non-null nickname.
        if (item.getNickname().equals("0")) {
            helper.setVisible(R.id.iv_avatar, false);
            helper.setVisible(R.id.iv_avatar1, true);
            helper.setBackgroundRes(R.id.iv_avatar1, R.mipmap.im_add_to);
        } else if (item.getNickname().equals("1")) {
            helper.setVisible(R.id.iv_avatar, false);
            helper.setVisible(R.id.iv_avatar1, true);
            helper.setBackgroundRes(R.id.iv_avatar1, R.mipmap.im_delete_to);
        } else {
            helper.setVisible(R.id.iv_avatar1, false);
            helper.setVisible(R.id.iv_avatar, true);
            GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
            // The role label shows only for role codes 2, 9 or 10; any other code makes it
            // INVISIBLE, and the role must be non-null.
            helper.setVisible(R.id.tv_role, item.getRole().equals("2") || item.getRole().equals("9") || item.getRole().equals("10"));
        }
    }
}
