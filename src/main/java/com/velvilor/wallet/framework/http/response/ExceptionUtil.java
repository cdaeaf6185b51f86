/*
 * Static helpers that build an ExceptionBean from an exception and a title. Each method hands its
 * arguments, in declaration order, to x.l and casts whatever comes back.
 */
package com.velvilor.wallet.framework.http.response;

import com.security.inner.c8a7b1c.x;

public class ExceptionUtil {


    public static ExceptionBean exceptionHandler(Exception e, String title) {
        return (ExceptionBean) x.l(2364, e, title);


    }

    private static String getExceptionAllinformation(Exception e) {
        return (String) x.l(2365, e);
    }


    /**
     * Takes five strings in the order action, errorCode, errorMessage, title, detailMsg and passes
     * them on in that same order, so swapping two of them at a call site still compiles.
     */
    private static ExceptionBean makeErrorResponse(String action, String errorCode, String errorMessage,
                                                   String title, String detailMsg) {
        return  (ExceptionBean) x.l(2366, action, errorCode,
                errorMessage, title, detailMsg);
    }


}
