/*
 * Binds each member entry to an item_administrator row showing avatar, nickname, sex and role. It
 * also registers the row's ll_linear view as a child click target so the fragment's listener gets
 * the tap.
 */
package com.wellera.lvzhou.im.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.AdministratorEntity;

public class AddAdministratorAdapter extends BaseQuickAdapter<AdministratorEntity.ItemsBean, BaseViewHolder> {

    public AddAdministratorAdapter() {
        super(R.layout.item_administrator);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdministratorEntity.ItemsBean item) {
        helper.addOnClickListener(R.id.ll_linear);
        GlideLoader.loadUrlImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.getNickname());
        // Only 1 shows 男; every other value shows 女.
        if (item.getSex() == 1) {
            helper.setText(R.id.tv_sex, "男");
        } else {
            helper.setText(R.id.tv_sex, "女");
        }
        // isManager 1 shows 管理员, anything else 达人; the fragment flips this flag after its server
        // calls.
        if (item.getIsManager() == 1) {
            helper.setText(R.id.tv_manager, "管理员");
        } else {
            helper.setText(R.id.tv_manager, "达人");
        }

    }
}
