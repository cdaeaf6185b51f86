/*
 * Static entry points that each take a SuperActivity plus the order, request or result objects
 * they need, forwarding all of them unchanged to x.v. The listener classes in this package carry
 * matching values. OldPayDispatchPayListener's constructor takes exactly showOrderConfirmDialog's
 * four parameters, and OldPayDispatchNegativeListener takes noSettingPayPassword's two.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.pay.bean.NewResultResp;
import com.velvilor.wallet.pay.bean.UnionOrder;
import com.security.inner.c8a7b1c.x;

public class OldPayDispatchManager {

    public static void showOrderConfirmDialog(SuperActivity activity, PreOrderRespone orderInfo, StartPayParams mPayReq, boolean isBindNewCard) {
        x.v(7227, activity, orderInfo, mPayReq, isBindNewCard);
    }

    /**
     * Same argument types as showOrderConfirmDialog, with isFreezeCard in place of isBindNewCard.
     */
    public static void toBindCardActivity(SuperActivity activity, PreOrderRespone orderInfo, StartPayParams mPayParams, boolean isFreezeCard) {
        x.v(7228, activity, orderInfo, mPayParams, isFreezeCard);
    }

    /**
     * Works on PayReq and UnionOrder rather than PreOrderRespone and StartPayParams.
     */
    public static void goWifiPayAct(SuperActivity activity, PayReq payReq, UnionOrder unionOrder) {
        x.v(7225, activity, payReq, unionOrder);
    }

    public static void noSettingPayPassword(SuperActivity activity, PayReq payReq) {
        x.v(7226, activity, payReq);
    }

    /**
     * Needs only the activity.
     */
    public static void goToValidatorIDCardActivity(SuperActivity activity) {
        x.v(7224, activity);
    }

    /**
     * Takes the NewResultResp with StartPayParams, here under the name payReq.
     */
    public static void toPayResultActivity(SuperActivity activity, NewResultResp newResultResp, StartPayParams payReq) {
        x.v(7230, activity, newResultResp, payReq);
    }

    public static void toPassWordActivity(SuperActivity activity) {
        x.v(7229, activity);
    }
}
