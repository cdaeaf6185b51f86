/*
 * Runnable that hands the parsed HomeCztInfoResp and the user-state string to the
 * IUserInfoCallback held by its enclosing $1. It switches no threads, so it runs wherever it is
 * posted.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.home.bean.HomeCztInfoResp;

class PayCommonManager$1$1 implements Runnable {
	final PayCommonManager$1 outer;
	final HomeCztInfoResp userInfo;
	final String finalUserState;

	PayCommonManager$1$1(PayCommonManager$1 outer, HomeCztInfoResp userInfo, String finalUserState) {
		this.outer = outer;
		this.userInfo = userInfo;
		this.finalUserState = finalUserState;
	}

	public void run() {
		this.outer.val$callback.handleUserInfo(this.userInfo, this.finalUserState);
	}
}
