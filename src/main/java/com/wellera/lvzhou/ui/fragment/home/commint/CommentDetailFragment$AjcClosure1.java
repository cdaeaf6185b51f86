/*
 * Closure handed to SingleClickAspect that calls CommentDetailFragment.onClickAroundBody with the
 * fragment, view and join point from state; the args given to run are unused.
 */
package com.wellera.lvzhou.ui.fragment.home.commint;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentDetailFragment$AjcClosure1 extends AroundClosure {
    public CommentDetailFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDetailFragment.onClickAroundBody((CommentDetailFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
