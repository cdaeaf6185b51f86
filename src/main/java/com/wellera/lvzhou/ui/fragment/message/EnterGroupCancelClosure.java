/*
 * Adapts a click on the enter-group dialog's cancel button into an AspectJ around-closure. When
 * the aspect proceeds, run unpacks the state array built by EnterGroupCancelListener and calls its
 * static click body.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EnterGroupCancelClosure extends AroundClosure {
    public EnterGroupCancelClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order must match the array built in EnterGroupCancelListener.onClick: listener,
        // dialog, boxed button index, join point.
        Object[] state = this.state;
        EnterGroupCancelListener.onClick_aroundBody0((EnterGroupCancelListener) state[0], (DialogInterface) state[1],
                Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
