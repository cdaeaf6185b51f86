/*
 * StringCallback with the same five captured values as $9 to $11 but a different constructor
 * order: activity, payParams, map, callBack, lastCardNo. $13$1 and $13$1$1 read val$activity and
 * val$callBack from it through this$0.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.pay.common.impl.ValidatorCodeCallBack;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

import okhttp3.Call;

final class PayCommonManager$13 extends StringCallback {
	final SuperActivity val$activity;
	final StartPayParams val$payParams;
	final HashMap val$mHttpParams;
	final ValidatorCodeCallBack val$callBack;
	final String val$lastCardNo;

	/**
	 * All five parameter types differ, so a call written in the sibling order fails to compile
	 * rather than assigning the wrong fields.
	 */
	PayCommonManager$13(SuperActivity activity, StartPayParams payParams, HashMap httpParams,
			ValidatorCodeCallBack callBack, String lastCardNo) {
		this.val$activity = activity;
		this.val$payParams = payParams;
		this.val$mHttpParams = httpParams;
		this.val$callBack = callBack;
		this.val$lastCardNo = lastCardNo;
	}

	public void onResponse(Object response, Call call, int id) {
		x.v(6838, this, response, call, id);
	}

	public void onResponse(String response, Call call, int id) {
		x.v(6839, this, response, call, id);
	}
}
