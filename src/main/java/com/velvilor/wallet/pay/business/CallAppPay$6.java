/*
 * Second ComplianceUtil button listener for a CallAppPay, shaped like the first: onItemClick and
 * onItemDenyClick each hand this listener to x.v with a distinct integer.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.framework.utils.ComplianceUtil;
import com.security.inner.c8a7b1c.x;

class CallAppPay$6 implements ComplianceUtil.ClickBtnListener {
   final CallAppPay this$0;

   CallAppPay$6(CallAppPay pay) {
      this.this$0 = pay;
	}

   @Override
   public void onItemClick() {
		x.v(6787, this);
	}

   @Override
   public void onItemDenyClick() {
		x.v(6788, this);
	}
}
