/*
 * Runnable that keeps the ComplianceUtil instance and the caller's ClickBtnListener. run passes
 * itself to x, and the $5$1 and $5$2 listeners point back to it through this$1.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

class ComplianceUtil$5 implements Runnable {
    final ComplianceUtil this$0;
    final ComplianceUtil.ClickBtnListener val$clickBtnListener;

    ComplianceUtil$5(ComplianceUtil complianceUtil, ComplianceUtil.ClickBtnListener clickBtnListener) {
        this.this$0 = complianceUtil;
        this.val$clickBtnListener = clickBtnListener;
    }

    @Override
    public void run() {
        x.v(3932,this);
    }
}
