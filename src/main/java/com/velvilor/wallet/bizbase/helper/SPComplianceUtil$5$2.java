/*
 * Negative-button listener owned by an SPComplianceUtil$5, kept as this$1. On a click it passes
 * itself to x.v under index 218.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class SPComplianceUtil$5$2 implements SPAlertDialog.onNegativeListener {
    final /* synthetic */ SPComplianceUtil$5 this$1;

    SPComplianceUtil$5$2(SPComplianceUtil$5 outer) {
        this.this$1 = outer;
    }

    public void onNegative() {
        x.v(218, this);
    }
}
