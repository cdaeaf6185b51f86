/*
 * Renders a mixed order list in which each CommodityModel's item type picks both the row layout
 * and the buttons that report taps. The constructor registers five layouts for types 0 to 4, and
 * convert registers the matching set of child-click views for the same type. The two mappings must
 * be changed together, or a row can show buttons that report nothing.
 */
package com.wellera.lvzhou.adapter.me.order;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.CommodityModel;

import java.util.List;

/**
 * 订单中心全部
 */
public class OrderChildAdapter extends BaseMultiItemQuickAdapter<CommodityModel, BaseViewHolder> {

    public OrderChildAdapter(List<CommodityModel> data) {
        super(data);
        addItemType(0, R.layout.item_order_child_payment);//付款
        addItemType(1, R.layout.item_order_child_shipments);//待发货
        addItemType(2, R.layout.item_order_child_delivery);//已发货
        addItemType(3, R.layout.item_order_child_accomplish);//完成
        addItemType(4, R.layout.item_order_child_cancel);//取消
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityModel item) {
        // Some view ids appear under more than one type, such as tv_cancel in types 0 and 1 or
        // tv_buy and iv_delete in types 3 and 4, so a child-click listener must check the item
        // type to know which action was tapped. A type outside 0 to 4 matches no case and gets no
        // child clicks.
        switch (item.getItemType()) {
            case 0:
                helper.addOnClickListener(R.id.tv_payment)
                        .addOnClickListener(R.id.tv_cancel);
                break;
            case 1:
                helper.addOnClickListener(R.id.tv_hasten)
                        .addOnClickListener(R.id.tv_cancel);
                break;
            case 2:
                helper.addOnClickListener(R.id.tv_affirm)
                        .addOnClickListener(R.id.tv_logistics);
                break;
            case 3:
                helper.addOnClickListener(R.id.tv_evaluate)
                        .addOnClickListener(R.id.iv_delete)
                        .addOnClickListener(R.id.tv_buy);
                break;
            case 4:
                helper.addOnClickListener(R.id.tv_buy)
                        .addOnClickListener(R.id.iv_delete);
                break;
        }
    }
}
