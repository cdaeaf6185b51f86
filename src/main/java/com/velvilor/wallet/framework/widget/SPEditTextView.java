package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new screens' name for WPEditTextView (the edit field with its title and line).
 */
public class SPEditTextView extends WPEditTextView {
    public SPEditTextView(Context context) {
        super(context);
    }

    public SPEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The new screens' text listener: hears this field and its text. */
    public interface ITextChangedListener {
        void onTextChanged(SPEditTextView view, String text);
    }

    /** Held here: the field keeps its listener only weakly. */
    private WPEditTextView.ITextChangedListener mBridge;

    public void setTextChangedListener(final ITextChangedListener listener) {
        mBridge = listener == null ? null : new WPEditTextView.ITextChangedListener() {
            @Override
            public void onTextChanged(WPEditTextView subject, String text) {
                listener.onTextChanged(SPEditTextView.this, text);
            }
        };
        super.setTextChangedListener(mBridge);
    }
}
