/*
 * Runnable that ends a failed payment screen: it reports the failure for the CallAppPay's
 * activity, closes that activity, then sets its exit animation.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.R;
import com.velvilor.wallet.pay.newpay.util.NewPayResultCallBack;

class CallAppPay$4$1 implements Runnable {
   final CallAppPay$4 this$1;

   CallAppPay$4$1(CallAppPay$4 callback) {
      this.this$1 = callback;
	}

   @Override
   public void run() {
      NewPayResultCallBack.newPayFailCallBack(CallAppPay.access$200(this$1.this$0));
      CallAppPay.access$200(this$1.this$0).finish();
      // Called after finish so the close animation replaces the default exit transition; 0 means
      // no enter animation.
      CallAppPay.access$200(this$1.this$0).overridePendingTransition(0, R.anim.wifipay_activity_close_exit);
	}
}
