package com.velvilor.wallet.pay.pay.util;

import android.app.Activity;
import android.os.Bundle;

import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.pay.pay.ui.SPPayEntryActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a payment's result back to the merchant: the cashier's entry screen is brought back to
 * the top (the screens above it close) with the code (0 paid, -2 failed, -3 cancelled), the
 * message and the extras (callback_number tells the exits apart); the entry reports them to the
 * payment service's callback.
 */
public class SPSDKPayResultCallBack {

    public static void payCallBack(Activity activity, int code, String message, Map<String, String> ext) {
        Bundle bundle = new Bundle();
        bundle.putInt(SPpayConstants.SP_PAY_RESULT_CODE_KEY, code);
        bundle.putString(SPpayConstants.SP_PAY_RESULT_MESSAGE_KEY, message);
        bundle.putSerializable(SPpayConstants.SP_PAY_RESULT_EXT_KEY, ext == null ? new HashMap<String, String>() : new HashMap<>(ext));
        SPPayEntryActivity.startActivityClearTop(activity, bundle);
    }
}
