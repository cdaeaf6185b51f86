/*
 * Stores the listener, view and join point of one clear-all click, and calls
 * ClearAllClickListener.handleClearAllClick with them when the click aspect proceeds.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearAllClickClosure extends AroundClosure {
    public ClearAllClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearAllClickListener.handleClearAllClick((ClearAllClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
