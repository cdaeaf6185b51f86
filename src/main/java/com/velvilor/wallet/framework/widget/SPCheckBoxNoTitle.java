/*
 * A check box that adds a second listener interface, which uses the same checked-change slot as
 * its parent.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * A check box without its own text (the agreement text is beside it).
 */
public class SPCheckBoxNoTitle extends SPCheckBox {

    public interface OnCheckListenerEvent {
        void onCheckedEvent(boolean isChecked);
    }

    public SPCheckBoxNoTitle(Context context) {
        super(context);
    }

    public SPCheckBoxNoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListenerEvent(final OnCheckListenerEvent listener) {
        // This shares the platform's single slot with setListener, so whichever setter ran last is
        // the only listener that hears changes. Passing null clears the slot.
        setOnCheckedChangeListener(listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedEvent(isChecked);
            }
        });
    }
}
