/*
 * StringCallback for a CallAppPay that, unlike the other CallAppPay callbacks, also overrides
 * onError; every handler passes this callback and its arguments to x.v with its own fixed integer.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class CallAppPay$4 extends StringCallback {
   final CallAppPay this$0;

   CallAppPay$4(CallAppPay pay, SuperActivity activity) {
      super(activity);
      this.this$0 = pay;
	}

   /**
    * The third argument here is an error code, while in the response handlers the same slot holds
    * the request id.
    */
   @Override
   public void onError(Call call, Exception exception, int errorCode) {
		x.v(6782, this, call, exception, errorCode);
	}

   @Override
   public void onResponse(Object response, Call call, int id) {
		x.v(6783, this, response, call, id);
	}

   @Override
   public void onResponse(String response, Call call, int id) {
		x.v(6784, this, response, call, id);
	}
}
