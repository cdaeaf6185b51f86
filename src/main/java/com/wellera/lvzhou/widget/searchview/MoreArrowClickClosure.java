/*
 * Keeps the listener, view and join point of one more-arrow click, and forwards them to
 * MoreArrowClickListener.handleMoreArrowClick when the click aspect proceeds.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreArrowClickClosure extends AroundClosure {
    public MoreArrowClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MoreArrowClickListener.handleMoreArrowClick((MoreArrowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
