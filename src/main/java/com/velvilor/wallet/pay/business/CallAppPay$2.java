/*
 * StringCallback like the first CallAppPay callback, but it also keeps a request-time string given
 * at construction, so the response handlers, which pass this to x.v, carry it along with the
 * enclosing CallAppPay.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class CallAppPay$2 extends StringCallback {
   final CallAppPay this$0;
   final String val$mRequestTime;

   CallAppPay$2(CallAppPay pay, SuperActivity activity, String requestTime) {
      super(activity);
      this.this$0 = pay;
      this.val$mRequestTime = requestTime;
	}

   @Override
   public void onResponse(Object response, Call call, int id) {
		x.v(6778, this, response, call, id);
	}

   @Override
   public void onResponse(String response, Call call, int id) {
		x.v(6779, this, response, call, id);
	}
}
