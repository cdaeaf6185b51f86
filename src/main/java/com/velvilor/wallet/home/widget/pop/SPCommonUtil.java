package com.velvilor.wallet.home.widget.pop;

import android.view.View;

/**
 * Measures a view not yet laid out, so its measured size can size a popup.
 */
public final class SPCommonUtil {
    private SPCommonUtil() {
    }

    public static void measureWidthAndHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
