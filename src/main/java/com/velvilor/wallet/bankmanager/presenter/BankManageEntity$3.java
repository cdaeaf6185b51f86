/*
 * A list item click listener bound to a BankManageEntity; onItemClick passes this with parent,
 * view, position and id to x.v under index 516.
 */
package com.velvilor.wallet.bankmanager.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.security.inner.c8a7b1c.x;

class BankManageEntity$3 implements AdapterView.OnItemClickListener {
	final BankManageEntity this$0;

	BankManageEntity$3(BankManageEntity entity) {
		this.this$0 = entity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		x.v(516, this, parent, view, position, id);
	}
}
