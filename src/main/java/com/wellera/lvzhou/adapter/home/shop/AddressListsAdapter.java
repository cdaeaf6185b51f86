/*
 * Binds addresses into rows showing name, phone and address, with edit and delete labels. The row
 * whose state is "1" is shown as the default address, and every other row offers a tap target that
 * makes it the default.
 */
package com.wellera.lvzhou.adapter.home.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.shopcar.AddressModel;

public class AddressListsAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {


    public AddressListsAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel orderModel) {
        // The edit and delete labels go into tv_price and tv_count and are registered as child
        // clicks. The host's child-click listener tells them apart by view id.
        helper.setText(R.id.tv_name, orderModel.getUsername())
                .setText(R.id.tv_phone, orderModel.getPhone())
                .setText(R.id.tv_address, orderModel.getAddress())
                .setText(R.id.tv_price, "编辑")
                .setText(R.id.tv_count, "删除")
                .addOnClickListener(R.id.tv_price, R.id.tv_count);
        // Any state other than "1", including null, counts as not default.
        if (orderModel.getState() != null && orderModel.getState().equals("1")) {
            helper.setImageResource(R.id.im_check, R.mipmap.ic_check_y).setText(R.id.tv_check, "默认地址");
            // Rows are recycled, so this removes any click registered on im_check when the row
            // last showed a non-default address.
            helper.getView(R.id.im_check).setOnClickListener(null);
            helper.getView(R.id.im_check).setClickable(false);
        } else {
            helper.setImageResource(R.id.im_check, R.mipmap.ic_check_n).setText(R.id.tv_check, "设为默认地址").addOnClickListener(R.id.im_check);
        }


    }
}
