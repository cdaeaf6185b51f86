/*
 * Feeds VoucherBO entries to an Android list view through the BaseAdapter contract. The
 * constructor keeps the context and the caller's list. Each of the four adapter callbacks passes
 * its own integer key, this instance and its arguments to x, and returns what comes back.
 */
package com.velvilor.wallet.pay.newpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.framework.widget.WPImageView;
import com.velvilor.wallet.pay.newpay.bean.VoucherBO;
import com.security.inner.c8a7b1c.x;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

	/**
	 * Holds the list passed to the constructor as the same reference, so later changes the caller
	 * makes to that list are seen through this field.
	 */
	private List<VoucherBO> data;
	private Context context;

	public CouponAdapter(Context ctx, List<VoucherBO> data) {
		context = ctx;
		this.data = data;
	}

	@Override
	public int getCount() {
        return x.i(6956, this);
	}

	@Override
	public Object getItem(int position) {
         return x.l(6957, this, position);
	}

	@Override
	public long getItemId(int position) {
        return x.j(6958, this, position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
        // The result of x.l is cast to View; a result of any other type throws ClassCastException
        // here, inside the list's layout pass.
        return  (View)x.l(6959, this, position,convertView,parent);
	}

	/**
	 * Holds the four TextViews and the WPImageView of one coupon row.
	 */
	private class ViewHolder {
		TextView tv_amount, tv_validity_data, tv_use_condition, tv_coupon;
		WPImageView wifipay_coupon_item_btn;
	}

}
