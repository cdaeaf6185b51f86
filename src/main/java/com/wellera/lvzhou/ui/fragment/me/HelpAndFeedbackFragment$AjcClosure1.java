/*
 * Holds the fragment and join point from HelpAndFeedbackFragment.onClick; when SingleClickAspect
 * proceeds, run calls onClickAroundBody with them and returns null.
 */
package com.wellera.lvzhou.ui.fragment.me;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpAndFeedbackFragment$AjcClosure1 extends AroundClosure {

    public HelpAndFeedbackFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelpAndFeedbackFragment.onClickAroundBody((HelpAndFeedbackFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
