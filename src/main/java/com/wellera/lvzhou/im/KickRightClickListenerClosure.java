/*
 * AroundClosure whose run unpacks the listener, view and join point from state and calls
 * KickRightClickListener.handleClick; it always returns null.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class KickRightClickListenerClosure extends AroundClosure {
    public KickRightClickListenerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        KickRightClickListener.handleClick((KickRightClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
