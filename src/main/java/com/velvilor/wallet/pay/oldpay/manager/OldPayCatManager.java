/*
 * Static helpers that take a Context and StartPayParams, plus per-call extras such as a pay
 * channel, an error message or a WPSixInputBox. Each forwards all of them to x.v.
 */
package com.velvilor.wallet.pay.oldpay.manager;

import android.content.Context;

import com.velvilor.wallet.common.bean.StartPayParams;
import com.velvilor.wallet.framework.widget.WPSixInputBox;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

public class OldPayCatManager {

    public static void catLoadingNative(Context context, StartPayParams mPayParams) {
        x.v(7218, context, mPayParams);
    }

    /**
     * payChannel and pErrorMsg are forwarded unchanged, null included.
     */
    public static void catDoPay(Context pContext, StartPayParams mPayParams, String payChannel, String pErrorMsg) {
        x.v(7217, pContext, mPayParams, payChannel, pErrorMsg);
    }

    public static void catClose(Context pContext, StartPayParams mPayParams, WPSixInputBox wpSixInputBox) {
        x.v(7215, pContext, mPayParams, wpSixInputBox);
    }

    /**
     * The only helper taking a String-to-String HashMap, and the only one without a Context.
     */
    private static void catCommon(StartPayParams mPayParams, HashMap<String, String> map) {
        x.v(7216, mPayParams, map);
    }
}
