/*
 * A click listener bound to a BankManageEntity; onClick passes this and the view to x.v under
 * index 517.
 */
package com.velvilor.wallet.bankmanager.presenter;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class BankManageEntity$4 implements View.OnClickListener {
	final BankManageEntity this$0;

	BankManageEntity$4(BankManageEntity entity) {
		this.this$0 = entity;
	}

	@Override
	public void onClick(View view) {
        x.v(517, this, view);
	}
}
