/*
 * Lists a category's administrator entries with avatar and nickname. The operation view is shown
 * only for entries whose isManager flag is 1. Avatar taps are registered as child clicks so the
 * host can react per item.
 */
package com.wellera.lvzhou.adapter.association;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.AdministratorEntity;

import java.util.List;

/**
 * Package:com.wellera.lvzhou.adapter.association
 * FileName:CategoryAdministratorMembersAdapter
 * Description: 类目超管成员
 */

public class CategoryAdministratorMembersAdapter extends BaseQuickAdapter<AdministratorEntity.ItemsBean, BaseViewHolder> {

    public CategoryAdministratorMembersAdapter(List<AdministratorEntity.ItemsBean> data) {
        super(R.layout.item_administrator_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdministratorEntity.ItemsBean item) {
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        // Any isManager value other than 1 sets the operation view to GONE, so it takes no space
        // in the row.
        helper.setText(R.id.tv_name, item.getNickname())
                .setGone(R.id.tv_operation, item.getIsManager() == 1)
                .addOnClickListener(R.id.iv_avatar);
    }
}
