/*
 * Wraps one intercepted click on the new-friend profile screen so the around advice can run it
 * later; `run` unpacks the stored state and calls the fragment's click body.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewFriendProfileFragment$AjcClosure1 extends AroundClosure {
    public NewFriendProfileFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The fragment, view and join point are read at indices 0, 1 and 2, the order in which
        // `onClick` packs them.
        NewFriendProfileFragment.onClick_aroundBody0((NewFriendProfileFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
