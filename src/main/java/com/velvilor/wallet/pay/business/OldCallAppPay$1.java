/*
 * StringCallback owned by an OldCallAppPay, built like the first CallAppPay callback: the activity
 * goes to StringCallback, and both onResponse overloads forward this callback and the call details
 * to x.v.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class OldCallAppPay$1 extends StringCallback {
   final OldCallAppPay this$0;

   OldCallAppPay$1(OldCallAppPay pay, SuperActivity activity) {
      super(activity);
      this.this$0 = pay;
	}

   @Override
   public void onResponse(Object response, Call call, int id) {
		x.v(6810, this, response, call, id);
	}

   @Override
   public void onResponse(String response, Call call, int id) {
		x.v(6811, this, response, call, id);
	}
}
