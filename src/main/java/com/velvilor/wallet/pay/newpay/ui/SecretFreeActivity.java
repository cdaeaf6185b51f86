/*
 * A screen activity that serves as its own click listener and checked-change listener. It keeps
 * its views, the CashierRespone, the PreOrderRespone, the StartPayParams and the isSecret flag in
 * instance fields. Every method body passes the activity itself, plus any callback arguments, to
 * x.v or x.z. So lifecycle, listener and title-bar handling all run inside those calls against
 * this shared field state.
 */
package com.velvilor.wallet.pay.newpay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.widget.WPCheckBox;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.security.inner.c8a7b1c.x;

public class SecretFreeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private TextView tv_real_amount;

	private TextView tv_appname;

	private Button wifipay_btn_confirm;

	private TextView tv_contractTitle;

	private WPCheckBox wifipay_agree_protocol;

	private TextView tv_protocol;

	private Switch switchButton;

	private LinearLayout layout_protocol_view;

	private TextView tv_username;
	private LinearLayout layout_user_account;

	private View line_view;
	private LinearLayout layout_detail_view;
	private TextView tv_content;

	/**
	 * Like the fields after it, this is instance state, and it is reachable only because each
	 * forwarded call receives this.
	 */
	private CashierRespone respone;

	private PreOrderRespone mOrder;

	private StartPayParams mPayParams;

	/**
	 * Starts false for each new activity instance.
	 */
	private boolean isSecret = false;// 是否设置了免密

	/**
	 * Passes savedInstanceState on together with the activity, so any restore from a saved state
	 * happens inside x.v.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		x.v(7197, this, savedInstanceState);
	}

	private void getData() {
		x.v(7189, this);
	}

	private void initData() {
		x.v(7191, this);
	}

	private void initView() {
		x.v(7192, this);
	}

	private void requestService() {
		x.v(7193, this);
	}

	/**
	 * Any view given this activity as its click listener lands here, and the clicked view is
	 * passed on together with this.
	 */
	@Override
	public void onClick(View v) {
		x.v(7196, this, v);
	}

	/**
	 * Covers any CompoundButton given this activity as its listener, the Switch field among them;
	 * isChecked is passed on unchanged.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		x.v(7195, this, buttonView, isChecked);
	}


	private void hideDetailView() {
		x.v(7190, this);
	}

	private void showDetailView() {
		x.v(7194, this);
	}

	/**
	 * The boolean comes straight from x.z, with no default applied here.
	 */
	@Override
	public boolean onTitleLeftClick() {
		return x.z(7198, this);
	}
}
