/*
 * Comparator over PayCodeInfo whose result comes from x.i. Sorting relies on that result being
 * consistent and following Comparator's negative, zero or positive sign convention.
 */
package com.velvilor.wallet.home.code.manager;

import com.velvilor.wallet.home.code.bean.PayCodeInfo;
import com.security.inner.c8a7b1c.x;

import java.util.Comparator;

final class PayCodeManager$4 implements Comparator<PayCodeInfo> {
    PayCodeManager$4() {
    }

    public int compare(PayCodeInfo info, PayCodeInfo otherInfo) {
        return x.i(5655, this, info, otherInfo);
    }
}
