/*
 * StringCallback that captures only a ValidatorCodeCallBack. Its two onResponse overloads forward
 * this, response, call and id to x.v, each under its own key, and $15 has the same shape.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$12 extends StringCallback {
	final ValidatorCodeCallBack val$callBack;

	PayCommonManager$12(ValidatorCodeCallBack callBack) {
		this.val$callBack = callBack;
	}

	public void onResponse(Object response, Call call, int id) {
		x.v(6834, this, response, call, id);
	}

	public void onResponse(String response, Call call, int id) {
		x.v(6835, this, response, call, id);
	}
}
