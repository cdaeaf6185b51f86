/*
 * Single static entry point that passes a HomeActivity maintain callback straight to x.
 */
package com.velvilor.wallet.home.manager;

import com.velvilor.wallet.home.activity.HomeActivity;
import com.security.inner.c8a7b1c.x;

public class HomeCommonManager {
    public static void initMaintain(final HomeActivity.HomeMaintainCallBack callBack) {
        x.v(6097, callBack);
    }
}
