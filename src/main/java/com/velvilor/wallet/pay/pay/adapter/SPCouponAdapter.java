/*
 * Shows one row per SPVoucherBO in an AdapterView. getView inflates the coupon item layout only
 * when no recycled row is offered, caches its five child views in a ViewHolder stored on the row,
 * and then copies the voucher's discount, condition, title and expiry into the text views. It also
 * sets the button image's selected state from the voucher's default-checked flag. The list is kept
 * by reference, not copied.
 */
package com.velvilor.wallet.pay.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.widget.SPImageView;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;

import java.util.List;

public class SPCouponAdapter extends BaseAdapter {
    private List<SPVoucherBO> data;
    private Context context;

    public SPCouponAdapter(Context context, List<SPVoucherBO> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means the AdapterView has no row to recycle, so a new one is inflated
        // and its holder built once. Later calls reuse both.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.wifipay_activity_selectcoupon_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_amount = (TextView) convertView.findViewById(R.id.tv_amount);
            viewHolder.tv_use_condition = (TextView) convertView.findViewById(R.id.tv_use_condition);
            viewHolder.tv_coupon = (TextView) convertView.findViewById(R.id.tv_coupon);
            viewHolder.tv_validity_data = (TextView) convertView.findViewById(R.id.tv_validity_data);
            viewHolder.wifipay_coupon_item_btn = (SPImageView) convertView.findViewById(R.id.wifipay_coupon_item_btn);
            // The holder is stored under a resource-id key rather than the plain tag, so it cannot
            // clash with another tag set on the same view.
            convertView.setTag(R.id.wifipay_tag_1, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.wifipay_tag_1);
        }
        if (data != null) {
            SPVoucherBO voucherBO = data.get(position);
            // A null entry leaves the views unchanged, so a recycled row keeps the previous item's
            // texts and selection.
            if (voucherBO != null) {
                viewHolder.tv_amount.setText(voucherBO.getDiscount());
                viewHolder.tv_use_condition.setText(voucherBO.getCondition());
                viewHolder.tv_coupon.setText(voucherBO.getTitle());
                viewHolder.tv_validity_data.setText(voucherBO.getExpireTime());
                // Both branches set the state explicitly, because a recycled row may still be
                // selected from an earlier voucher.
                if (voucherBO.isDefaultChecked()) {
                    viewHolder.wifipay_coupon_item_btn.setSelected(true);
                } else {
                    viewHolder.wifipay_coupon_item_btn.setSelected(false);
                }
            }
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv_amount;
        TextView tv_use_condition;
        TextView tv_coupon;
        TextView tv_validity_data;
        SPImageView wifipay_coupon_item_btn;
    }
}
