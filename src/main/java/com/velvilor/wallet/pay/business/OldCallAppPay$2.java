/*
 * StringCallback for an OldCallAppPay that also stores a request-time string fixed at
 * construction; because both onResponse overloads pass this to x.v, that string and the enclosing
 * payment travel with every response.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class OldCallAppPay$2 extends StringCallback {
   final OldCallAppPay this$0;
   final String val$mRequestTime;

   OldCallAppPay$2(OldCallAppPay pay, SuperActivity activity, String requestTime) {
      super(activity);
      this.this$0 = pay;
      this.val$mRequestTime = requestTime;
	}

   @Override
   public void onResponse(Object response, Call call, int id) {
		x.v(6812, this, response, call, id);
	}

   @Override
   public void onResponse(String response, Call call, int id) {
		x.v(6813, this, response, call, id);
	}
}
