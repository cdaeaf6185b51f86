/*
 * Positive-button listener capturing an SPComplianceUtil and a ClickBtnListener, both fixed at
 * construction. Its click handler passes only itself to x.v under index 214.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class SPComplianceUtil$3 implements SPAlertDialog.onPositiveListener {
    final /* synthetic */ SPComplianceUtil this$0;
    final /* synthetic */ SPComplianceUtil.ClickBtnListener val$clickBtnListener;

    SPComplianceUtil$3(SPComplianceUtil complianceUtil, SPComplianceUtil.ClickBtnListener clickBtnListener) {
        this.this$0 = complianceUtil;
        this.val$clickBtnListener = clickBtnListener;
    }

    public void onPositive() {
        x.v(214, this);
    }
}
