/*
 * Shows each member of a group as a grid cell with an avatar and a nickname, filled from the list
 * given to the constructor.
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
 * 社群详情成员: one cell per member, avatar and nickname.
 */
public class CategoryDetailGroupMembersAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public CategoryDetailGroupMembersAdapter(List<UserModel> data) {
        super(R.layout.item_category_detail_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        // The avatar goes through loadUriImage, not loadUrlImage as in the red packet and
        // blacklist rows.
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
    }
}
