/*
 * Deposit entry point built on AbstractPayPlugin. execute and the afterQueryDigitPwd override both
 * forward this and their arguments to x.v. afterQueryDigitPwd receives a result code and a
 * password string.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.business.AbstractPayPlugin;
import com.velvilor.wallet.common.business.PayListener;
import com.security.inner.c8a7b1c.x;

public class DepositPlugin extends AbstractPayPlugin {

    public DepositPlugin(SuperActivity context, PayListener listener) {
        super(context, listener);
    }

    @Override
    public void execute() {
        x.v(773, this);
    }

    @Override
    protected void afterQueryDigitPwd(int resCode, String resPwd) {
        x.v(772, this, resCode, resPwd);
    }
}
