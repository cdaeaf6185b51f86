/*
 * Binds goods into a row and opens the goods' detail screen on tap. The type given to the
 * constructor is used twice: type 2 shows the SKU label, and the same type goes to
 * CommodityDetailActivity.startActivity together with the goods id.
 */
package com.wellera.lvzhou.adapter.shop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.GoodsModel;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;

import java.util.List;

public class GoodsClassifyAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    private Activity mActivity;
    private int mType;

    public GoodsClassifyAdapter(List<GoodsModel> data, Activity activity, int type) {
        super(R.layout.item_goods_classify, data);
        mActivity = activity;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsModel goodsModel) {
        GlideLoader.loadUrlImage(mContext, goodsModel.getCover_picture(), (ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, goodsModel.getName());
        // The price is the cost price after a "¥ " prefix, e.g. "¥ 9.9".
        holder.setText(R.id.tv_price, "¥ " + goodsModel.getCost_price());

        // Both branches set the visibility, so a recycled row never keeps the state from another
        // binding.
        if (mType == 2) {
            holder.getView(R.id.tv_sku).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_sku).setVisibility(View.GONE);
        }

        // The detail screen is started from the activity given to the constructor; the last
        // argument is null.
        holder.itemView.setOnClickListener(v -> {
            CommodityDetailActivity.startActivity(mActivity, mType, goodsModel.getId(), null);
        });
    }

}
