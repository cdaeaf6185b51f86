/*
 * Comparator over PayCard whose ordering comes entirely from x.i. For sorting, the returned int
 * must follow Comparator's sign convention.
 */
package com.velvilor.wallet.home.code.manager;

import com.velvilor.wallet.common.bean.PayCard;
import com.security.inner.c8a7b1c.x;

import java.util.Comparator;

final class PayCodeManager$3 implements Comparator<PayCard> {
    PayCodeManager$3() {
    }

    public int compare(PayCard onePayWay, PayCard twoPayWay) {
        return x.i(5653, this, onePayWay, twoPayWay);
    }
}
