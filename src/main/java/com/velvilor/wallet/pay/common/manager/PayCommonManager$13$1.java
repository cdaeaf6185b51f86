/*
 * SdpResultCallback that keeps its enclosing $13 as this$0, the path $13$1$1 uses to reach the
 * activity and the callback. onFail and onSuccess both defer to x.v.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.charge_transfer_withdraw.SdpResultCallback;
import com.security.inner.c8a7b1c.x;

class PayCommonManager$13$1 implements SdpResultCallback {
	final PayCommonManager$13 this$0;

	PayCommonManager$13$1(PayCommonManager$13 outer) {
		this.this$0 = outer;
	}

	public void onFail(String message) {
		x.v(6836, this, message);
	}

	public void onSuccess(Object result) {
		x.v(6837, this, result);
	}
}
