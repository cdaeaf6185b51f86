/*
 * Transfer entry point built on AbstractPayPlugin. execute, the afterQueryDigitPwd and
 * onBindCardEvent overrides, and the private newAfterConfirmTrans3 each pass this and their
 * arguments to x.v with their own integers. access$000 takes the plugin explicitly so package
 * classes such as TransferPlugin$1 can pass in a TransConfirm3Resp without calling the private
 * method.
 */
package com.velvilor.wallet.charge_transfer_withdraw.business;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.TransConfirm3Resp;
import com.velvilor.wallet.common.business.AbstractPayPlugin;
import com.velvilor.wallet.common.business.PayListener;
import com.security.inner.c8a7b1c.x;

public class TransferPlugin extends AbstractPayPlugin {
    /**
     * Explicitly null at construction.
     */
    private String mPWDBuffer = null;

    public TransferPlugin(SuperActivity context, PayListener listener) {
        super(context, listener);
    }

    static void access$000(TransferPlugin plugin, TransConfirm3Resp transConfirm3Resp) {
        x.v(798, plugin, transConfirm3Resp);
    }

    @Override
    public void execute() {
        x.v(801, this);
    }

    @Override
    protected void afterQueryDigitPwd(int resCode, String resPwd) {
        x.v(800, this, resCode, resPwd);
    }

    /**
     * Receives a bind-card result code, its message and the new card number, and forwards all
     * three with this to x.v.
     */
    @Override
    protected void onBindCardEvent(String resCode, String resMsg, String newBankcardNo) {
        x.v(802, this, resCode, resMsg, newBankcardNo);
    }

    private void newAfterConfirmTrans3(TransConfirm3Resp transConfirm3Resp) {
        x.v(799, this, transConfirm3Resp);
    }
}
