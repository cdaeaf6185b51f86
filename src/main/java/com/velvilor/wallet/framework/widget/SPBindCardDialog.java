package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog of the given size and style showing a view the caller inflated (the bind-card tips).
 */
public class SPBindCardDialog extends Dialog {

    public SPBindCardDialog(Context context, int width, int height, View layout, int style, boolean cancelTouchOutside) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout, new ViewGroup.LayoutParams(width, height));
        setCanceledOnTouchOutside(cancelTouchOutside);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
