/*
 * Holds a ConfirmPayFragment and its JoinPoint as positional state, and run calls
 * ConfirmPayFragment.onClickAroundBody with them, ignoring run's own args.
 */
package com.wellera.lvzhou.ui.fragment.me.pay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmPayFragment.onClickAroundBody((ConfirmPayFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
