/*
 * Negative-button listener for an SPAlertDialog. It holds the enclosing SPComplianceUtil and a
 * ClickBtnListener set at construction, and on a click passes itself to x.v under index 211.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class SPComplianceUtil$10 implements SPAlertDialog.onNegativeListener {
    final /* synthetic */ SPComplianceUtil this$0;
    final /* synthetic */ SPComplianceUtil.ClickBtnListener val$clickBtnListener;

    SPComplianceUtil$10(SPComplianceUtil complianceUtil, SPComplianceUtil.ClickBtnListener clickBtnListener) {
        this.this$0 = complianceUtil;
        this.val$clickBtnListener = clickBtnListener;
    }

    public void onNegative() {
        x.v(211, this);
    }
}
