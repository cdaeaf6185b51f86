/*
 * Lists voucher rows from a list given at construction. Each row shows the voucher amount inside a
 * "use ... yuan voucher" sentence and the quantity prefixed with "X".
 */
package com.wellera.lvzhou.adapter.home.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.shopcar.WelleRaBiModel;

import java.util.List;

public class WelleRaBiAdapter extends BaseQuickAdapter<WelleRaBiModel.ItemBean, BaseViewHolder> {

    public WelleRaBiAdapter(List<WelleRaBiModel.ItemBean> data) {
        super(R.layout.item_fanquanbi_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelleRaBiModel.ItemBean item) {
        // Both texts are rebuilt on each bind from the item's coupon and number, so recycled rows
        // never keep old values.
        helper.setText(R.id.tv_name, "使用" + item.getCoupon() + "元代金券")
                .setText(R.id.tv_number, "X" + item.getNumber());
    }
}
