/*
 * Only forwards both constructors to SPVirtualKeyboardView, so the keyboard's keys, fields and
 * listener are all defined there.
 */
package com.velvilor.wallet.framework.widget.virtualkeyboard;

import android.content.Context;
import android.util.AttributeSet;

/** The old screens' name for SPVirtualKeyboardView. */
public class VirtualKeyboardView extends SPVirtualKeyboardView {
    public VirtualKeyboardView(Context context) {
        super(context);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
