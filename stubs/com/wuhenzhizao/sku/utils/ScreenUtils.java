// Stand-in for the SKU selector library (com.wuhenzhizao.sku): utils.ScreenUtils, unit conversion.
package com.wuhenzhizao.sku.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dp2PxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
