/*
 * Runs the click body for AccountPasswordFragment when SingleClickAspect proceeds, by unpacking
 * the fragment and join point held in its state array.
 */
package com.wellera.lvzhou.ui.fragment.me;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountPasswordFragment$AjcClosure1 extends AroundClosure {
    public AccountPasswordFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on onClick building the state array as {fragment, point}, in that order.
        AccountPasswordFragment.onClick_aroundBody0((AccountPasswordFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
