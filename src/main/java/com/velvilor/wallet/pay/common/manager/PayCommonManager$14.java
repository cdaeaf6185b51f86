/*
 * StringCallback capturing the activity, the parameter map, the pay params, the last card number,
 * a ValidatorCodeCallBack and a request-time string. It is the only one of these callbacks that
 * keeps a request time, matching validatorCode's requestTime argument. Both onResponse overloads
 * go to x.v.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

import okhttp3.Call;

final class PayCommonManager$14 extends StringCallback {
	final SuperActivity val$activity;
	final HashMap val$mHttpParams;
	final StartPayParams val$payParams;
	final String val$lastCardNo;
	final ValidatorCodeCallBack val$callBack;
	final String val$mRequestTime;

	/**
	 * lastCardNo and requestTime are both String, so swapping them at the call site still compiles
	 * but stores each value in the other's field.
	 */
	PayCommonManager$14(SuperActivity activity, HashMap httpParams, StartPayParams payParams,
			String lastCardNo, ValidatorCodeCallBack callBack, String requestTime) {
		this.val$activity = activity;
		this.val$mHttpParams = httpParams;
		this.val$payParams = payParams;
		this.val$lastCardNo = lastCardNo;
		this.val$callBack = callBack;
		this.val$mRequestTime = requestTime;
	}

	public void onResponse(Object response, Call call, int id) {
		x.v(6840, this, response, call, id);
	}

	public void onResponse(String response, Call call, int id) {
		x.v(6841, this, response, call, id);
	}
}
