/*
 * Raw Comparator for SubApp items. The Object overload is the one the Comparator contract invokes,
 * and each overload returns x.i's int for both operands under its own id.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.common.bean.SubApp;
import com.security.inner.c8a7b1c.x;

import java.util.Comparator;

class HomeActivity$8 implements Comparator {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$8(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    public int compare(SubApp lhs, SubApp rhs) {
        return x.i(5048, this, lhs, rhs);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return x.i(5049, this, lhs, rhs);
    }
}
