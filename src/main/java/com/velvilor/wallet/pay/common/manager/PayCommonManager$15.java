/*
 * Same shape as $12: only a ValidatorCodeCallBack is captured, and the Object and String
 * onResponse overloads pass this, response, call and id to x.v under separate keys.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

final class PayCommonManager$15 extends StringCallback {
	final ValidatorCodeCallBack val$callBack;

	PayCommonManager$15(ValidatorCodeCallBack callBack) {
		this.val$callBack = callBack;
	}

	public void onResponse(Object response, Call call, int id) {
		x.v(6842, this, response, call, id);
	}

	public void onResponse(String response, Call call, int id) {
		x.v(6843, this, response, call, id);
	}
}
