/*
 * Wraps a navigation tap as an AspectJ around-closure; run unpacks the stored listener, view and
 * join point and calls NaviClickListener.handleClick.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NaviClickClosure extends AroundClosure {
    public NaviClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        NaviClickListener.handleClick((NaviClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
