/*
 * Binds group members to rows with an avatar, a nickname and a selection box drawn from each
 * member's check flag.
 */
package com.wellera.lvzhou.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;

import java.util.List;

public class JoinedAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {


    public JoinedAdapter(List<UserModel> data) {
        super(R.layout.item_join, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        // An empty or missing avatar clears the image, so a reused row does not show the previous
        // member's picture.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.group_member_icon));
        } else {
            helper.setImageDrawable(R.id.group_member_icon, null);
        }
        // The box shows only for members whose role is exactly "1", using a null-safe compare, and
        // is hidden otherwise. Its clicks go to the item-child click listener.
        helper.setText(R.id.group_member_name, item.getNickname())
                .setImageResource(R.id.group_member_del_check, item.isCheck() ? R.mipmap.check_box_selected : R.mipmap.check_box_unselected)
                .setGone(R.id.group_member_del_check,StringUtils.equals("1",item.getRole()))
                .addOnClickListener(R.id.group_member_del_check);



    }
}
