/*
 * A StringCallback that sends its SuperActivity to the superclass and keeps its owning
 * BankManageEntity in this$0; the Object and String onResponse overloads pass this and their
 * arguments to x.v under indexes 510 and 511.
 */
package com.velvilor.wallet.bankmanager.presenter;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class BankManageEntity$1 extends StringCallback {
	final BankManageEntity this$0;

	BankManageEntity$1(BankManageEntity entity, SuperActivity activity) {
		super(activity);
		this.this$0 = entity;
	}

	@Override
	public void onResponse(Object response, Call call, int id) {
        x.v(510, this, response, call, id);
	}

	@Override
	public void onResponse(String response, Call call, int id) {
        x.v(511, this, response, call, id);
	}
}
