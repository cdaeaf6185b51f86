/*
 * A second ComplianceUtil.ClickBtnListener for the same activity. It is shaped like
 * TransferAmountInputActivity$5, but both of its callbacks go to x.v under numbers of their own.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.framework.utils.ComplianceUtil;
import com.security.inner.c8a7b1c.x;

class TransferAmountInputActivity$7 implements ComplianceUtil.ClickBtnListener {
    final /* synthetic */ TransferAmountInputActivity this$0;

    TransferAmountInputActivity$7(TransferAmountInputActivity transferAmountInputActivity) {
        this.this$0 = transferAmountInputActivity;
    }

    @Override
    public void onItemClick() {
        x.v(696, this);
    }

    @Override
    public void onItemDenyClick() {
        x.v(697, this);
    }
}
