/*
 * Closure handed to SingleClickAspect that calls CommentListFragment.onClickAroundBody with the
 * fragment, view and join point from state, returning null.
 */
package com.wellera.lvzhou.ui.fragment.home.commint;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentListFragment$AjcClosure1 extends AroundClosure {
    public CommentListFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentListFragment.onClickAroundBody((CommentListFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
