/*
 * Wraps a MeFragment click so SingleClickAspect can run around it: the aspect calls run, which
 * unpacks the stored fragment, view and join point and invokes onClick_aroundBody0.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeFragment$AjcClosure1 extends AroundClosure {
    public MeFragment$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        MeFragment.onClick_aroundBody0((MeFragment) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
