/*
 * Shows each city name in tv_name, coloured color_EA4359 when its isChick flag is set and
 * color_1A1A1A otherwise. Taps on the name are reported through the adapter's child-click
 * listener.
 */
package com.wellera.lvzhou.adapter.home.shop;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.shopcar.CityInfo;

public class CityListsAdapter extends BaseQuickAdapter<CityInfo, BaseViewHolder> {


    public CityListsAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityInfo orderModel) {

        // The colour is set on every bind, so recycled rows always follow the current flag.
        helper.setText(R.id.tv_name, orderModel.getName()).setTextColor(R.id.tv_name,orderModel.isChick()?
                mContext.getResources().getColor(R.color.color_EA4359):
                mContext.getResources().getColor(R.color.color_1A1A1A)).addOnClickListener(R.id.tv_name);
    }
}
