/*
 * Runnable that captures an SPComplianceUtil and a ClickBtnListener. Its run method passes only
 * itself to x.v under index 219, so the captured pair travels as fields of this object rather than
 * as arguments.
 */
package com.velvilor.wallet.bizbase.helper;

import com.security.inner.e463f08.x;

class SPComplianceUtil$5 implements Runnable {
    final /* synthetic */ SPComplianceUtil this$0;
    final /* synthetic */ SPComplianceUtil.ClickBtnListener val$clickBtnListener;

    SPComplianceUtil$5(SPComplianceUtil complianceUtil, SPComplianceUtil.ClickBtnListener clickBtnListener) {
        this.this$0 = complianceUtil;
        this.val$clickBtnListener = clickBtnListener;
    }

    public void run() {
        x.v(219, this);
    }
}
