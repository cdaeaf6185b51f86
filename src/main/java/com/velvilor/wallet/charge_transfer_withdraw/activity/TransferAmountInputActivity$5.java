/*
 * A ComplianceUtil.ClickBtnListener bound to one TransferAmountInputActivity. onItemClick and
 * onItemDenyClick each pass the listener to x.v, under different numbers, so the two buttons are
 * handled apart.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.framework.utils.ComplianceUtil;
import com.security.inner.c8a7b1c.x;

class TransferAmountInputActivity$5 implements ComplianceUtil.ClickBtnListener {
    final /* synthetic */ TransferAmountInputActivity this$0;

    TransferAmountInputActivity$5(TransferAmountInputActivity transferAmountInputActivity) {
        this.this$0 = transferAmountInputActivity;
    }

    @Override
    public void onItemClick() {
        x.v(693, this);
    }

    @Override
    public void onItemDenyClick() {
        x.v(694, this);
    }
}
