/*
 * Each constructor calls setSingleLine(true) once the TextView is built, so the text stays on one
 * line whether the view is made in code or inflated from layout XML.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line text of the liveness result pages. */
public class SPSinglyTextView extends TextView {
    public SPSinglyTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public SPSinglyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }
}
