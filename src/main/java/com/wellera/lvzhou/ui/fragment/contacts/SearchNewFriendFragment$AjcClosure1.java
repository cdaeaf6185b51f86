/*
 * Wraps one intercepted back-button click on the friend-search screen; `run` calls the fragment's
 * click body with the fragment and join point it stored.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchNewFriendFragment$AjcClosure1 extends AroundClosure {
    public SearchNewFriendFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 holds the fragment and index 1 the join point, as packed in `onClick`.
        SearchNewFriendFragment.onClick_aroundBody0((SearchNewFriendFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
