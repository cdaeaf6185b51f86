/*
 * Close listener for OrderConfirmDialog that treats closing as cancelling the payment. It logs an
 * analytics record when isFreeSecret is set, reports a cancel through NewPayResultCallBack with
 * the activity's PreOrderRespone, and finishes the activity.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.velvilor.wallet.framework.analysis_tool.AnalyUtils;
import com.velvilor.wallet.framework.utils.Util;
import com.velvilor.wallet.framework.widget.OrderConfirmDialog;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.velvilor.wallet.pay.newpay.util.NewPayResultCallBack;

class NewPayEntryActivity$7 implements OrderConfirmDialog.onCloseListener {
    final NewPayEntryActivity this$0;
    final boolean val$isFreeSecret;
    final CashierRespone val$cashierRespone;

    NewPayEntryActivity$7(NewPayEntryActivity newPayEntryActivity, boolean z, CashierRespone cashierRespone) {
        this.this$0 = newPayEntryActivity;
        this.val$isFreeSecret = z;
        this.val$cashierRespone = cashierRespone;
    }

    @Override // com.velvilor.wallet.framework.widget.OrderConfirmDialog.onCloseListener
    public void onClose() {
        // When isFreeSecret is true, the CashierRespone and its result object must be non-null or
        // this line throws NullPointerException. The record carries the current time from
        // formatToYMDHMS, the out-trade number and the merchant id.
        if (this.val$isFreeSecret) {
            AnalyUtils.addCloseFreeSecret(this.this$0, Util.formatToYMDHMS(System.currentTimeMillis()), this.val$cashierRespone.getResultObject().getOutTradeNo(), this.val$cashierRespone.getResultObject().getMchId());
        }
        // Here logging comes before the cancel report and finish, the reverse of the order in
        // NewPayEntryActivity$8.
        NewPayResultCallBack.newPayCancelCallBack(this.this$0, NewPayEntryActivity.access$200(this.this$0));
        this.this$0.finish();
    }
}
