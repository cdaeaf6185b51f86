/*
 * Binds a goods row: title, cost price, review count, praise percentage, an optional coupon label
 * and a cover image.
 */
package com.wellera.lvzhou.adapter.home;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.GoodsModel;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    public GoodsListAdapter(List<GoodsModel> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        // Suffixes are appended to the raw numbers, e.g. a praise_num of 12 and a
        // praise_percentage of 98 show as "12评价" and "98%好评".
        helper.setText(R.id.tv_title,item.getName())
        .setText(R.id.tv_price,item.getCost_price())
        .setText(R.id.tv_evaluate_num,item.getPraise_num()+"评价")
        .setText(R.id.tv_applause_rate,item.getPraise_percentage()+"%好评");
        // A null, empty or blank coupon hides the label. Both branches set visibility so that a
        // recycled row never keeps an earlier row's coupon.
        if(StringUtils.isTrimEmpty(item.getCoupon())){
            helper.setVisible(R.id.tv_ticket,false);
        }else{
            helper.setVisible(R.id.tv_ticket,true).setText(R.id.tv_ticket,item.getCoupon());
        }

        GlideLoader.loadUrlImage(mContext,item.getCover_picture(),(ImageView) helper.getView(R.id.iv_cover));


    }


}
