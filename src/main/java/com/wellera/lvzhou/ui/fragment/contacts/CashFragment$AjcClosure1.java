/*
 * Keeps the state array built in CashFragment.onClick; run casts index 0 to the fragment and index
 * 1 to the join point, and returns null for the void method.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that runs the original CashFragment.onClick body.
 */
public class CashFragment$AjcClosure1 extends AroundClosure {

    public CashFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CashFragment.onClick_aroundBody0((CashFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
