/*
 * Holds a pending BindingPhoneFragment click for SingleClickAspect's around advice; run unpacks
 * the stored fragment, view and join point and passes them to handleOnClick.
 */
package com.wellera.lvzhou.ui.fragment.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindingPhoneFragment$AjcClosure1 extends AroundClosure {
    public BindingPhoneFragment$AjcClosure1(Object[] args){
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BindingPhoneFragment.handleOnClick((BindingPhoneFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
