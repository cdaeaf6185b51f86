/*
 * Lists product parameters, with each row showing the parameter name and all its values joined on
 * one line.
 */
package com.wellera.lvzhou.adapter.home;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.goods.GoodsSpuModel;

import java.util.List;

public class CommodityParametersAdapter extends BaseQuickAdapter<GoodsSpuModel, BaseViewHolder> {

    public CommodityParametersAdapter(List<GoodsSpuModel> data) {
        super(R.layout.item_commodity_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpuModel item) {
        helper.setText(R.id.tv_title, StringUtils.isEmpty(item.getName()) ? "": item.getName());
        List<String> val = item.getVal();
        // Each value is followed by a space, so values a and b show as "a b " with a trailing
        // space; a null list gives empty text, and an empty list does too.
        if (val != null){
            StringBuffer buffer = new StringBuffer();
            for (String s : val){
                buffer.append(s);
                buffer.append(" ");
            }
            helper.setText(R.id.tv_content, buffer);
        } else {
            helper.setText(R.id.tv_content, "");
        }
    }

}
