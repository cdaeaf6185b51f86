/*
 * Holds a confirm-button click so SingleClickAspect can run it later: run unpacks the listener,
 * view and join point kept in state and calls the click body.
 */
package com.wellera.lvzhou.adapter.contacts;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewFriendAdapter$1$AjcClosure1 extends AroundClosure {public NewFriendAdapter$1$AjcClosure1(Object[] args) { super(args); }

@Override
public Object run(Object[] args) {
            Object[] state = this.state;
            NewFriendAdapter$1.onClick_aroundBody0((NewFriendAdapter$1)state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
}
