/*
 * Listener for ComplianceUtil's two-button prompt, bound to a NewPayEntryActivity. The accept
 * click and the deny click each pass this listener to x.v under different numeric keys.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.velvilor.wallet.framework.utils.ComplianceUtil;
import com.security.inner.c8a7b1c.x;

class NewPayEntryActivity$2 implements ComplianceUtil.ClickBtnListener {
    final NewPayEntryActivity this$0;

    NewPayEntryActivity$2(NewPayEntryActivity newPayEntryActivity) {
        this.this$0 = newPayEntryActivity;
    }

    @Override // com.velvilor.wallet.framework.utils.ComplianceUtil.ClickBtnListener
    public void onItemClick() {
        x.v(7141, this);
    }

    @Override // com.velvilor.wallet.framework.utils.ComplianceUtil.ClickBtnListener
    public void onItemDenyClick() {
        x.v(7142, this);
    }
}
