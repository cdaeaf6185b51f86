/*
 * Failure counterpart to $1$1: it logs under PAY_COMMON_TAG, then gives the same callback a null
 * user with a fixed state string, so handleUserInfo must accept null.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.core.appertizers.SPLog;

class PayCommonManager$1$2 implements Runnable {
	final PayCommonManager$1 outer;

	PayCommonManager$1$2(PayCommonManager$1 outer) {
		this.outer = outer;
	}

	public void run() {
		SPLog.d("PAY_COMMON_TAG", "queryUserInfoAndPayTool()方法接口解析异常");
		this.outer.val$callback.handleUserInfo(null, "未知");
	}
}
