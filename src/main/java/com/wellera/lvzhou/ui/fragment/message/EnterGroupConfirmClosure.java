/*
 * Adapts a click on the enter-group dialog's confirm button into an AspectJ around-closure. When
 * the aspect proceeds, run unpacks the state array from EnterGroupConfirmListener and calls its
 * static click body.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EnterGroupConfirmClosure extends AroundClosure {
    public EnterGroupConfirmClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slots follow the array order in EnterGroupConfirmListener.onClick: listener, dialog,
        // boxed button index, join point.
        Object[] state = this.state;
        EnterGroupConfirmListener.onClick_aroundBody0((EnterGroupConfirmListener) state[0], (DialogInterface) state[1],
                Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
