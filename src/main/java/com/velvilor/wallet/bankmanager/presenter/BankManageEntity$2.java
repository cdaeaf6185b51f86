/*
 * A WifiLoginUtil.LoginWalletAdapter bound to a BankManageEntity through this$0; onLoginFail
 * passes this and the message to x.v under 514, and onLoginSuccess passes this under 515.
 */
package com.velvilor.wallet.bankmanager.presenter;

import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

class BankManageEntity$2 extends WifiLoginUtil.LoginWalletAdapter {
	final BankManageEntity this$0;

	BankManageEntity$2(BankManageEntity entity) {
		this.this$0 = entity;
	}

	@Override
	public void onLoginFail(String message) {
        x.v(514, this, message);
	}

	@Override
	public void onLoginSuccess() {
        x.v(515, this);
	}
}
