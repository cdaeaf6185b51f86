/*
 * A pay listener for a PayConfirmDialog that stores the activity, order, StartPayParams and
 * isBindNewCard flag, the same four values showOrderConfirmDialog takes. onPay forwards only this,
 * so the handler reads all of them from these fields.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.widget.PayConfirmDialog;
import com.security.inner.c8a7b1c.x;

final class OldPayDispatchPayListener implements PayConfirmDialog.onPayListener {
    final SuperActivity activity;
    final PreOrderRespone mOrderInfo;
    final StartPayParams mPayParams;
    final boolean isBindNewCard;

    /**
     * The parameter mPayReq is stored as mPayParams.
     */
    OldPayDispatchPayListener(SuperActivity activity, PreOrderRespone orderInfo, StartPayParams mPayReq, boolean isBindNewCard) {
        this.activity = activity;
        this.mOrderInfo = orderInfo;
        this.mPayParams = mPayReq;
        this.isBindNewCard = isBindNewCard;
    }

    @Override
    public void onPay() {
        x.v(7221, this);
    }
}
