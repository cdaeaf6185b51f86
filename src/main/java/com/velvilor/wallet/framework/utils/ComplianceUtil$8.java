/*
 * Positive-button listener carrying the ComplianceUtil instance and the caller's ClickBtnListener.
 * onPositive forwards itself to x with a fixed id.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class ComplianceUtil$8 implements WPAlertDialog.onPositiveListener {
    final ComplianceUtil this$0;
    final ComplianceUtil.ClickBtnListener val$clickBtnListener;

    ComplianceUtil$8(ComplianceUtil complianceUtil, ComplianceUtil.ClickBtnListener clickBtnListener) {
        this.this$0 = complianceUtil;
        this.val$clickBtnListener = clickBtnListener;
    }

    @Override
    public void onPositive() {
        x.v(3935,this);
    }
}
