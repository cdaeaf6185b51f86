/*
 * StringCallback holding the activity and the IUserInfoCallback for a user-info request. $1$1 and
 * $1$2 reach the callback through their outer field. Every override, onError included, passes this
 * and its arguments to x.v under a separate key.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.newpay.manager.IUserInfoCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$1 extends StringCallback {
	final SuperActivity val$activity;
	final IUserInfoCallback val$callback;

	/**
	 * context goes to the StringCallback constructor and activity is stored apart, although both
	 * are SuperActivity.
	 */
	PayCommonManager$1(SuperActivity context, SuperActivity activity,
			IUserInfoCallback callback) {
		super(context);
		this.val$activity = activity;
		this.val$callback = callback;
	}

	public void onError(Call call, Exception e, int id) {
		x.v(6844, this, call, e, id);
	}

	public void onResponse(Object response, Call call, int id) {
		x.v(6845, this, response, call, id);
	}

	public void onResponse(String response, Call call, int id) {
		x.v(6846, this, response, call, id);
	}
}
