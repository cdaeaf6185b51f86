/*
 * Holds a pending ForgetFragment click for SingleClickAspect; run unpacks the stored fragment,
 * view and join point and calls ForgetFragment.handleOnClick.
 */
package com.wellera.lvzhou.ui.fragment.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetFragment$AjcClosure1 extends AroundClosure {
    public ForgetFragment$AjcClosure1(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ForgetFragment.handleOnClick((ForgetFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
