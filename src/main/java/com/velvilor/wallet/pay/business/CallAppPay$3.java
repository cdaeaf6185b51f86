/*
 * StringCallback tied to a CallAppPay and its activity; its two onResponse overloads, one taking
 * Object and one taking String, each forward this callback and the call details to x.v.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class CallAppPay$3 extends StringCallback {
   final CallAppPay this$0;

   CallAppPay$3(CallAppPay pay, SuperActivity activity) {
      super(activity);
      this.this$0 = pay;
	}

   @Override
   public void onResponse(Object response, Call call, int id) {
		x.v(6780, this, response, call, id);
	}

   @Override
   public void onResponse(String response, Call call, int id) {
		x.v(6781, this, response, call, id);
	}
}
