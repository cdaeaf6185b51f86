package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The wallet's text field (codes, names).
 */
public class SPClearEditText extends EditText {
    public SPClearEditText(Context context) {
        super(context);
    }

    public SPClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets a long press open the field's copy and paste menu (to paste a received code). */
    public void setLongClick() {
        setLongClickable(true);
    }
}
