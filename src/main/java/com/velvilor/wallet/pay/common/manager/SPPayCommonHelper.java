package com.velvilor.wallet.pay.common.manager;

import android.content.Context;

import com.velvilor.wallet.api.SPBindCardParam;

/** Small rules of the payment screens. */
public class SPPayCommonHelper {

    /** Whether a card of that type ("CR" credit, "DR" debit) is a credit card. */
    public static boolean isCreditCard(String cardType) {
        return "CR".equals(cardType);
    }

    /** The business a card is bound for, as the SMS page names it (deposit, withdraw, transfer, else binding). */
    public static String getTypeName(Context context, SPBindCardParam param) {
        String bizCode = param == null ? null : param.getBizCode();
        if ("deposit".equals(bizCode)) {
            return "充值";
        } else if ("withdraw".equals(bizCode)) {
            return "提现";
        } else if ("transfer".equals(bizCode)) {
            return "转账";
        }
        return "绑卡";
    }
}
