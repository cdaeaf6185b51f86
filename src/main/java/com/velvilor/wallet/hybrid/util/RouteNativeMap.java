/*
 * Holds a fixed table from three action strings to activity classes, filled once when the class is
 * initialized. Actions are resolved by handing the string to x.l under 6501 and casting the result
 * to Class.
 */
package com.velvilor.wallet.hybrid.util;

import com.velvilor.wallet.home.activity.HomeActivity;
import com.velvilor.wallet.home.activity.SPRemainActivity;
import com.velvilor.wallet.home.activity.SPWalletBillActivity;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

public class RouteNativeMap {
    private final static HashMap<String, Class> map = new HashMap<>();
    
    // Route actions to their native activities
    static {
        map.put("g_home", HomeActivity.class);
        map.put("g_bill", SPWalletBillActivity.class);
        map.put("g_remain", SPRemainActivity.class);
    }
    
    public static Class getNativeClass(String action) {
        return (Class) x.l(6501, action);
    }
}
