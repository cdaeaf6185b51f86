package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.velvilor.core.util.SPDeviceUtil;

/**
 * Device facts the analysis events carry: the SIM operator and the screen size.
 */
public final class SPInfoProvider {
    private SPInfoProvider() {
    }

    /** The operator's name by the SIM's network code, "" without a SIM. */
    public static String getOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = manager == null ? null : manager.getSimOperator();
        return SPDeviceUtil.getOperatorName(simOperator);
    }

    /** "width*height" in pixels. */
    public static String getWidthAndHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
