package com.wellera.lvzhou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog showing a view built by the caller, in the given style.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View view, int style) {
        super(context, style);
        setContentView(view);
    }
}
