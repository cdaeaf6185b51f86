/*
 * Comparator for CategoryBean items. It implements the raw Comparator, so sorting code calls the
 * Object overload. Both overloads return the int from x.i with different ids, passing both
 * operands.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.common.bean.CategoryBean;
import com.security.inner.c8a7b1c.x;

import java.util.Comparator;

class HomeActivity$7 implements Comparator {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$7(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    public int compare(CategoryBean lhs, CategoryBean rhs) {
        return x.i(5046, this, lhs, rhs);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return x.i(5047, this, lhs, rhs);
    }
}
