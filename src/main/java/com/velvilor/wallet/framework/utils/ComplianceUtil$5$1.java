/*
 * Positive-button listener nested in ComplianceUtil$5. It keeps only that Runnable, whose fields
 * hold the ComplianceUtil and ClickBtnListener.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class ComplianceUtil$5$1 implements WPAlertDialog.onPositiveListener {
    final ComplianceUtil$5 this$1;

    ComplianceUtil$5$1(ComplianceUtil$5 complianceUtil$5) {
        this.this$1 = complianceUtil$5;
    }

    @Override
    public void onPositive() {
        x.v(3930,this);
    }
}
