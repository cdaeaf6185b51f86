/*
 * Negative-button listener that keeps the ComplianceUtil instance and the caller's
 * ClickBtnListener as final fields. onNegative hands itself to x under its own id.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class ComplianceUtil$4 implements WPAlertDialog.onNegativeListener {
    final ComplianceUtil this$0;
    final ComplianceUtil.ClickBtnListener val$clickBtnListener;

    ComplianceUtil$4(ComplianceUtil complianceUtil, ComplianceUtil.ClickBtnListener clickBtnListener) {
        this.this$0 = complianceUtil;
        this.val$clickBtnListener = clickBtnListener;
    }

    @Override
    public void onNegative() {
        x.v(3929,this);
    }
}
