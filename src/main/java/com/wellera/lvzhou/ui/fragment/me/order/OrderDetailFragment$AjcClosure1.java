/*
 * Carries a click's arguments into SingleClickAspect and, when run, passes them on to
 * OrderDetailFragment.onClick_aroundBody0.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailFragment$AjcClosure1 extends AroundClosure {
    public OrderDetailFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is read by position as fragment, view and join point, which must match the array
        // built in OrderDetailFragment.onClick.
        Object[] state=this.state;
        OrderDetailFragment.onClick_aroundBody0((OrderDetailFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
