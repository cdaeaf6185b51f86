// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SPPickerView extends View {
    public SPPickerView(Context context) {
        super(context);
    }

    public SPPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
