/*
 * StringCallback that captures the activity, a ValidatorCodeCallBack, a parameter map,
 * StartPayParams and the last card number. Both onResponse overloads hand this and their arguments
 * to x.v, each under its own key. Its constructor order matches $9 and $11.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

import okhttp3.Call;

final class PayCommonManager$10 extends StringCallback {
	final SuperActivity val$activity;
	final ValidatorCodeCallBack val$callBack;
	/**
	 * Raw HashMap with no type arguments, so any value read from it needs a cast.
	 */
	final HashMap val$mHttpParams;
	final StartPayParams val$payParams;
	final String val$lastCardNo;

	/**
	 * Only field assignment happens here and nothing is copied, so later changes to the map or the
	 * params object show through these fields.
	 */
	PayCommonManager$10(SuperActivity activity, ValidatorCodeCallBack callBack,
			HashMap httpParams, StartPayParams payParams, String lastCardNo) {
		this.val$activity = activity;
		this.val$callBack = callBack;
		this.val$mHttpParams = httpParams;
		this.val$payParams = payParams;
		this.val$lastCardNo = lastCardNo;
	}

	public void onResponse(Object response, Call call, int id) {
		x.v(6830, this, response, call, id);
	}

	public void onResponse(String response, Call call, int id) {
		x.v(6831, this, response, call, id);
	}
}
