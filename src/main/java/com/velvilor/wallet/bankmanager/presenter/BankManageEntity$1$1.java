/*
 * A Runnable that holds the BankManageEntity$1 that created it and a QueryHpsCardResp; run passes
 * itself, and so both fields, to x.v under index 509.
 */
package com.velvilor.wallet.bankmanager.presenter;

import com.velvilor.wallet.user.bean.QueryHpsCardResp;
import com.security.inner.c8a7b1c.x;

class BankManageEntity$1$1 implements Runnable {
	final BankManageEntity$1 this$1;
	final QueryHpsCardResp val$queryHpsCardResp;

	BankManageEntity$1$1(BankManageEntity$1 callback, QueryHpsCardResp resp) {
		this.this$1 = callback;
		this.val$queryHpsCardResp = resp;
	}

	@Override
	public void run() {
        x.v(509, this);
	}
}
