/*
 * Negative-button listener nested in ComplianceUtil$5. It keeps only that Runnable, whose fields
 * hold the ComplianceUtil and ClickBtnListener.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class ComplianceUtil$5$2 implements WPAlertDialog.onNegativeListener {
    final ComplianceUtil$5 this$1;

    ComplianceUtil$5$2(ComplianceUtil$5 complianceUtil$5) {
        this.this$1 = complianceUtil$5;
    }

    @Override
    public void onNegative() {
        x.v(3931,this);
    }
}
