/*
 * Holds the fragment, clicked view and join point from EvaluationSuccessFragment.onClick for
 * SingleClickAspect.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluationSuccessFragment$AjcClosure1 extends AroundClosure {

    public EvaluationSuccessFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices match the {this, view, joinPoint} array built in onClick; args are ignored and
        // null is returned because the body is void.
        EvaluationSuccessFragment.onClickAroundBody((EvaluationSuccessFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
