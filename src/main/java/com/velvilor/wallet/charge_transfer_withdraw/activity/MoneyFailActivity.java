/*
 * Activity holding two strings and a back button. Its creation, key, title-back and helper methods
 * each hand this and their arguments to x, each with a fixed index. MoneyFailActivity$1 is a click
 * listener that keeps an instance of this activity.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.velvilor.wallet.base.BaseActivity;
import com.security.inner.c8a7b1c.x;

public class MoneyFailActivity extends BaseActivity {
	private String mReason;
	private String mType;

	private Button wifipay_payresult_back;

	// Resolved by name from the protected runtime
	static void access$000(MoneyFailActivity activity) {
		x.v(649, activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		x.v(652, this, savedInstanceState);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return x.z(653, this, keyCode, event);

	}

	/**
	 * The boolean from x.z is what this activity reports back for the title's left-button press.
	 */
	@Override
	public boolean onTitleLeftClick() {
		return x.z(654, this);

	}

	private void goHome() {
		x.v(650, this);

	}

	private void initbundle() {
		x.v(651, this);

	}

}
