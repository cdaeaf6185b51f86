/*
 * An OkHttp string-response handler tied to one SecretFreeActivity. The constructor hands
 * superActivity to StringCallback and keeps the activity, and onResponse forwards itself with the
 * response string, Call and id to x.v.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class SecretFreeActivityCallback extends StringCallback {
	final SecretFreeActivity secretFreeActivity;

	/**
	 * superActivity goes to the base class, while secretFreeActivity is kept for the response
	 * handler.
	 */
	SecretFreeActivityCallback(SecretFreeActivity secretFreeActivity, SuperActivity superActivity) {
		super(superActivity);
		this.secretFreeActivity = secretFreeActivity;
	}

	@Override
	public void onResponse(String response, Call call, int id) {
		x.v(7186, this, response, call, id);
	}
}
