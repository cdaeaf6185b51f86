/*
 * Wraps the members screen's left title-bar click so SingleClickAspect can run it later. run
 * unpacks the listener, view and join point from state and calls onClick_aroundBody0.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupMembersFragment$2$AjcClosure1 extends AroundClosure {
    public GroupMembersFragment$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupMembersFragment$2.onClick_aroundBody0((GroupMembersFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
