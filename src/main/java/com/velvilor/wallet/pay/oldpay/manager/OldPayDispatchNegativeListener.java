/*
 * A negative-button listener for a WPAlertDialog that keeps an activity and a PayReq. onNegative
 * passes only this to x.v, so these two fields are all the handler is given.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

final class OldPayDispatchNegativeListener implements WPAlertDialog.onNegativeListener {
    final SuperActivity activity;
    final PayReq payReq;

    OldPayDispatchNegativeListener(SuperActivity activity, PayReq payReq) {
        this.activity = activity;
        this.payReq = payReq;
    }

    @Override
    public void onNegative() {
        x.v(7220, this);
    }
}
