/*
 * checkNotNull forwards the reference and the message to x and returns the result cast to T.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

final class Preconditions {


    /**
     * 增加空值判断
     */
    static <T> T checkNotNull(T reference, Object errorMessage) {
        // The cast is unchecked, so a wrong type fails where the caller uses the value rather than
        // here.
        return (T)x.l(4116,reference,errorMessage);

    }

}
