/*
 * Wraps a mute-layout title-bar click so SingleClickAspect can run it later. run unpacks the
 * listener, view and join point from state and calls onClick_aroundBody0.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupMemberMuteLayout$1$AjcClosure1 extends AroundClosure {
    public GroupMemberMuteLayout$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupMemberMuteLayout$1.onClick_aroundBody0((GroupMemberMuteLayout$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
