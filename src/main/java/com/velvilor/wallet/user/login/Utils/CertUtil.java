/*
 * Static certificate helpers: storing and clearing an out-ticket and salt, and fetching a
 * certificate whose result reaches the caller through CertListener. Going by the getCert Javadoc,
 * a ticket number is obtained first and then used to get the certificate. Each method body
 * forwards to x.v.
 */
package com.velvilor.wallet.user.login.Utils;

import android.content.Context;

import com.velvilor.wallet.common.bean.OutTicketResultBean;
import com.security.inner.c8a7b1c.x;

public class CertUtil {
    public static void storeOutTicketAndSalt(OutTicketResultBean resultBean) {
        x.v(7882, resultBean);
    }

    public static void clearOutTicketAndSalt() {
        x.v(7878);
    }

    /**
     * 获取证书
     * 一般是先获取出票号，再用出票号获取证书
     */
    public static void getCert(Context context, CertListener listener) {
        x.v(7879, context, listener);
    }

    /**
     * Synchronized on the CertUtil class, so only one thread at a time can run this method.
     */
    private static synchronized void getOutTicket(final CertListener listener) {
        x.v(7880, listener);
    }

    private static void getcert(CertListener listener) {
        x.v(7881, listener);
    }

    /**
     * Callback for getCert; onFail carries the error text as a string.
     */
    public interface CertListener {
        void onSuccess();

        void onFail(String errorMessage);
    }
}
