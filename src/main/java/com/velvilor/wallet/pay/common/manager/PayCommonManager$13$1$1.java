/*
 * Withdraw confirm handler that keeps its enclosing $13$1 and a PreWithdrawResp. On a string
 * response it dismisses progress on $13's activity, parses the body and reports it, with the fee
 * and real amount, to $13's callback.
 */
package com.velvilor.wallet.pay.common.manager;

import com.velvilor.wallet.charge_transfer_withdraw.bean.NewWithdrawConfirmResp;
import com.velvilor.wallet.charge_transfer_withdraw.bean.PreWithdrawResp;
import com.velvilor.wallet.framework.okhttp.callback.StringCallback;
import com.velvilor.wallet.framework.okhttp.utils.GsonUtil;

import okhttp3.Call;

class PayCommonManager$13$1$1 extends StringCallback {
	final PayCommonManager$13$1 outer;
	final PreWithdrawResp preWithdrawResp;

	PayCommonManager$13$1$1(PayCommonManager$13$1 outer, PreWithdrawResp preWithdrawResp) {
		this.outer = outer;
		this.preWithdrawResp = preWithdrawResp;
	}

	public void onResponse(String response, Call call, int id) {
		// Runs the base StringCallback handling before the progress dialog is closed.
		super.onResponse(response, call, id);
		this.outer.this$0.val$activity.dismissProgress();
		// Malformed JSON makes Gson throw here after progress is already dismissed, so
		// handleWithdraw is skipped.
		NewWithdrawConfirmResp confirmResp = GsonUtil.getGson().fromJson(response, NewWithdrawConfirmResp.class);
		this.outer.this$0.val$callBack.handleWithdraw(confirmResp,
				this.preWithdrawResp.getResultObject().getPaymentFee(),
				this.preWithdrawResp.getResultObject().getRealityWithdrawAmount());
	}
}
