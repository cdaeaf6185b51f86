/*
 * Static helpers that report how an older-flow payment ended, one per outcome: work, login, info
 * query, pay, unknown and payment query failures, plus completion, cancellation and a failed order
 * receipt. Each takes the calling SuperActivity and the PayReq and forwards them, with any extra
 * arguments, to x.v under its own integer. The class has no fields, so no state is kept between
 * calls.
 */
package com.velvilor.wallet.pay.oldpay.util;

import com.velvilor.wallet.base.DialogHelper;
import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.PayReq;
import com.velvilor.wallet.common.bean.PayResp;
import com.velvilor.wallet.common.bean.PayResultParms;
import com.velvilor.wallet.pay.bean.UnionOrder;
import com.security.inner.c8a7b1c.x;

public class OldPayResultCallBack {
    public static void oldWorkeFailCallBack(SuperActivity activity, PayReq payReq) {
        x.v(7305, activity, payReq);
    }

    public static void oldPayLoginFailCallBack(SuperActivity activity, PayReq payReq) {
        x.v(7301, activity, payReq);
    }

    public static void oldPayQueryInfoFailCallBack(SuperActivity activity, PayReq payReq) {
        x.v(7302, activity, payReq);
    }

    public static void oldPayFailCallBack(SuperActivity activity, PayReq payReq) {
        x.v(7300, activity, payReq);
    }

    public static void oldPayUnknownFailCallBack(SuperActivity activity, PayReq payReq) {
        x.v(7303, activity, payReq);
    }

    /**
     * Completion adds result parameters and a boolean, and cancellation adds a boolean, unlike the
     * failure helpers.
     */
    public static void oldPayCompleteCallBack(SuperActivity activity, PayReq payReq, PayResultParms resultParms, boolean result) {
        x.v(7299, activity, payReq, resultParms, result);
    }

    public static void oldPayCancelCallBack(SuperActivity activity, PayReq payReq, boolean result) {
        x.v(7298, activity, payReq, result);
    }

    public static void oldReceiveOrderFailCallBack(SuperActivity activity, UnionOrder unionOrder, PayReq payReq, DialogHelper dialogHelper) {
        x.v(7304, activity, unionOrder, payReq, dialogHelper);
    }

    public static void queryPaymentFailCallBack(SuperActivity activity, PayReq payReq) {
        x.v(7306, activity, payReq);
    }

    /**
     * This method is private and takes only a PayResp, so only methods of this class can call it.
     */
    private static void sendPayResultMsg2Web(PayResp payResp) {
        x.v(7307, payResp);
    }
}
