/*
 * Shows each helper who claimed a share of an order's red packet as one item_red_package row,
 * filled from the list given to the constructor.
 */
package com.wellera.lvzhou.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.im.UserShareModel;

import java.util.List;

/**
 * The helpers who claimed a share of an order's red packet: avatar, nickname and amount.
 */
public class RedPackageAdapter extends BaseQuickAdapter<UserShareModel.user_help, BaseViewHolder> {

    public RedPackageAdapter(List<UserShareModel.user_help> data) {
        super(R.layout.item_red_package, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserShareModel.user_help item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // The amount is appended to the yuan sign by string concatenation with no formatting, so
        // an amount of 1.5 shows as ￥1.5.
        helper.setText(R.id.tv_number, "￥" + item.getAmount());
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        GlideLoader.loadUrlImage(mContext, item.getAvatar(), iv_avatar);
    }
}
