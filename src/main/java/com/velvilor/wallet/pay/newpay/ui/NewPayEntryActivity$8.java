/*
 * Key listener for OrderConfirmDialog that handles a key press the way a close is handled. It
 * reports a cancel through NewPayResultCallBack with the activity's PreOrderRespone, finishes the
 * activity, and then logs an analytics record when isFreeSecret is set.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.velvilor.wallet.framework.analysis_tool.AnalyUtils;
import com.velvilor.wallet.framework.utils.Util;
import com.velvilor.wallet.framework.widget.OrderConfirmDialog;
import com.velvilor.wallet.pay.newpay.bean.CashierRespone;
import com.velvilor.wallet.pay.newpay.util.NewPayResultCallBack;

class NewPayEntryActivity$8 implements OrderConfirmDialog.onKeyListener {
    final NewPayEntryActivity this$0;
    final boolean val$isFreeSecret;
    final CashierRespone val$cashierRespone;

    NewPayEntryActivity$8(NewPayEntryActivity newPayEntryActivity, boolean z, CashierRespone cashierRespone) {
        this.this$0 = newPayEntryActivity;
        this.val$isFreeSecret = z;
        this.val$cashierRespone = cashierRespone;
    }

    @Override // com.velvilor.wallet.framework.widget.OrderConfirmDialog.onKeyListener
    public void onKeyListener() {
        NewPayResultCallBack.newPayCancelCallBack(this.this$0, NewPayEntryActivity.access$200(this.this$0));
        this.this$0.finish();
        // Runs after finish(), which only asks Android to close the activity, so the activity and
        // these fields are still usable. When isFreeSecret is true, the CashierRespone and its
        // result object must be non-null.
        if (this.val$isFreeSecret) {
            AnalyUtils.addCloseFreeSecret(this.this$0, Util.formatToYMDHMS(System.currentTimeMillis()), this.val$cashierRespone.getResultObject().getOutTradeNo(), this.val$cashierRespone.getResultObject().getMchId());
        }
    }
}
