/*
 * Positive-button listener that, unlike its siblings, captures only the SPComplianceUtil and no
 * ClickBtnListener. On a click it passes itself to x.v under index 224.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class SPComplianceUtil$9 implements SPAlertDialog.onPositiveListener {
    final /* synthetic */ SPComplianceUtil this$0;

    SPComplianceUtil$9(SPComplianceUtil complianceUtil) {
        this.this$0 = complianceUtil;
    }

    public void onPositive() {
        x.v(224, this);
    }
}
