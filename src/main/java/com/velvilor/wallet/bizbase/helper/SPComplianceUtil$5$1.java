/*
 * Positive-button listener owned by an SPComplianceUtil$5, which it stores as this$1. On a click
 * it passes itself to x.v under index 217.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class SPComplianceUtil$5$1 implements SPAlertDialog.onPositiveListener {
    final /* synthetic */ SPComplianceUtil$5 this$1;

    SPComplianceUtil$5$1(SPComplianceUtil$5 outer) {
        this.this$1 = outer;
    }

    public void onPositive() {
        x.v(217, this);
    }
}
