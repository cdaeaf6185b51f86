/*
 * Positive-button listener for a WPAlertDialog. It holds the ComplianceUtil instance and the
 * caller's ClickBtnListener, and onPositive passes itself, with both, to x.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

/**
 * 同意
 */
class ComplianceUtil$1 implements WPAlertDialog.onPositiveListener {
    final ComplianceUtil this$0;
    final ComplianceUtil.ClickBtnListener val$clickBtnListener;

    ComplianceUtil$1(ComplianceUtil complianceUtil, ComplianceUtil.ClickBtnListener clickBtnListener) {
        this.this$0 = complianceUtil;
        this.val$clickBtnListener = clickBtnListener;
    }

    @Override
    public void onPositive() {
        x.v(3926,this);
    }
}
