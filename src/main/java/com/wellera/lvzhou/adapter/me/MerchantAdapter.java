/*
 * Binds merchant rows with the avatar, nickname, personalized text and amount. Child clicks on the
 * avatar and on the row container are registered, so the BaseQuickAdapter item-child click
 * listener handles them rather than this adapter.
 */
package com.wellera.lvzhou.adapter.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.fans.FansModel;
import com.wellera.lvzhou.model.me.merchant.MerchantFriendModel;

import java.util.List;

/**
 * 商家列表
 */
public class MerchantAdapter extends BaseQuickAdapter<MerchantFriendModel, BaseViewHolder> {
    private OnSelectChangedListener mOnSelectChangedListener;

    public MerchantAdapter(List<MerchantFriendModel> data) {
        super(R.layout.item_merchant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantFriendModel item) {
        //头像
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_personalized, item.getPersonalized())
                .setText(R.id.tv_money, item.getAmount())
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.selectable_contact_item);
    }

    /**
     * The listener receives a FansModel and a checked flag. setOnSelectChangedListener keeps a
     * single listener, and a later call replaces it.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(FansModel model, boolean isChecked);
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mOnSelectChangedListener = listener;
    }
}
