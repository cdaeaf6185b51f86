/*
 * Binds goods like the plain classify adapter but on another layout, with coupon text and a sales
 * count instead of the SKU label. A tap opens CommodityDetailActivity with the constructor's type
 * and the goods id.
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

public class GoodsClassifyOneAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    private Activity mActivity;
    private int mType;

    public GoodsClassifyOneAdapter(List<GoodsModel> data, Activity activity, int type) {
        super(R.layout.item_goods_classify_one, data);
        mActivity = activity;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsModel goodsModel) {
        GlideLoader.loadUrlImage(mContext, goodsModel.getCover_picture(), (ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, goodsModel.getName());
        holder.setText(R.id.tv_price, "¥ " + goodsModel.getCost_price());

        // The coupon text is shown exactly as the model returns it, with no prefix.
        holder.setText(R.id.tv_coupons, goodsModel.getCost_oupons());
        // Sales read as "已售: N件", so 5 sales gives "已售: 5件".
        holder.setText(R.id.tv_sell, "已售: " + goodsModel.getSales_volumes() + "件");
        holder.itemView.setOnClickListener(v -> {
            CommodityDetailActivity.startActivity(mActivity, mType, goodsModel.getId(), null);
        });
    }

}
