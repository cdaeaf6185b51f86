/*
 * ComplianceUtil button listener for an OldCallAppPay; the accept and deny clicks each pass this
 * listener to x.v with a distinct integer.
 */
package com.velvilor.wallet.pay.business;

import com.velvilor.wallet.framework.utils.ComplianceUtil;
import com.security.inner.c8a7b1c.x;

class OldCallAppPay$3 implements ComplianceUtil.ClickBtnListener {
   final OldCallAppPay this$0;

   OldCallAppPay$3(OldCallAppPay pay) {
      this.this$0 = pay;
	}

   @Override
   public void onItemClick() {
		x.v(6814, this);
	}

   @Override
   public void onItemDenyClick() {
		x.v(6815, this);
	}
}
