/*
 * Device helpers. The two network queries read the connectivity service through the application
 * held by SPContextProvider, and the other two are independent. Before a context is attached, the
 * network counts as unavailable and is described as "NONE".
 */
package com.velvilor.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.velvilor.core.other.SPContextProvider;

public final class SPDeviceUtil {
    private SPDeviceUtil() {
    }

    /**
     * Null when no context is attached, when the service is missing, or when no network is active;
     * callers treat every one of these as offline.
     */
    private static NetworkInfo activeNetwork() {
        Context context = SPContextProvider.getInstance().getApplication();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" (the network's type name) or "NONE". */
    public static String getNetworkStateDesc() {
        NetworkInfo info = activeNetwork();
        // A network that exists but is not connected also reports "NONE".
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /** The operator of an IMSI by its network code (460 00/02/07 mobile, 01/06 unicom, 03/05/11 telecom). */
    public static String getOperatorName(String imsi) {
        // Fewer than five characters cannot hold the country and network codes, so the result is
        // empty.
        if (imsi == null || imsi.length() < 5) {
            return "";
        }
        // The first five digits are the three-digit country code plus the two-digit network code,
        // for example "46001…" → "46001", which falls in the second group.
        String code = imsi.substring(0, 5);
        if (code.equals("46000") || code.equals("46002") || code.equals("46007")) {
            return "中国移动";
        } else if (code.equals("46001") || code.equals("46006")) {
            return "中国联通";
        } else if (code.equals("46003") || code.equals("46005") || code.equals("46011")) {
            return "中国电信";
        }
        // Any other prefix, including another country's, gives an empty name.
        return "";
    }

    /** Opens the dialer with the number (the user places the call). */
    public static void startPhoneCall(String number, Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // The request code returns the dialer's result to the activity's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }
}
