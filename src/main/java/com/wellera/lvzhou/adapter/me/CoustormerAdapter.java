/*
 * Binds customer rows with the avatar, nickname, personalized text and amount. It registers child
 * clicks on the avatar and on the row container, and those clicks go to the BaseQuickAdapter
 * item-child click listener. convert never calls the select-changed listener held here.
 */
package com.wellera.lvzhou.adapter.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.coustormer.CoustormerModel;

import java.util.List;

public class CoustormerAdapter extends BaseQuickAdapter<CoustormerModel, BaseViewHolder> {
    private OnSelectChangedListener mOnSelectChangedListener;

    public CoustormerAdapter(List<CoustormerModel> data) {
        super(R.layout.item_coustormer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoustormerModel item) {
        //头像
        GlideLoader.loadUriImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_personalized, item.getPersonalized())
                .setText(R.id.tv_money, item.getAmount())
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.selectable_contact_item);
    }

    /**
     * Callback for a selection change, carrying the row's model and its new checked state. The
     * setter below stores one listener, and a later call replaces the earlier one.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(CoustormerModel model, boolean isChecked);
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        mOnSelectChangedListener = listener;
    }
}
