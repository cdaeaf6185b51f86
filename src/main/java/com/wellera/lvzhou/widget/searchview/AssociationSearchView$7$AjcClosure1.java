/*
 * Wraps the expand-arrow click body for SingleClickAspect: run takes the listener, view and join
 * point stored in state and calls onClick_aroundBody0.
 */
package com.wellera.lvzhou.widget.searchview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AssociationSearchView$7$AjcClosure1 extends AroundClosure { public AssociationSearchView$7$AjcClosure1(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) { Object[] state = this.state;
        AssociationSearchView$7.onClick_aroundBody0(((AssociationSearchView$7)state[0]), ((View)state[1]), ((JoinPoint)state[2]));
        return null; } }
