/*
 * A CheckBox whose listener is a one-method interface that receives only the new checked state.
 * The listener is wired through the platform's single checked-change slot.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The wallet's check box (agreements): the listener hears each change of the checked state.
 */
public class SPCheckBox extends CheckBox {

    public interface OnCheckListener {
        void onChecked(boolean isCheck);
    }

    public SPCheckBox(Context context) {
        super(context);
    }

    public SPCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(final OnCheckListener listener) {
        // Null clears the listener. There is only one slot, so a later call here, or to the
        // subclass's setListenerEvent, replaces the current listener.
        setOnCheckedChangeListener(listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onChecked(isChecked);
            }
        });
    }

    public void setCheckStatus(boolean checked) {
        // The platform's setChecked calls the listener only when the state actually changes.
        setChecked(checked);
    }
}
